package com.sybase.djc.deploy.ejbjar;

/**
 * Final and empty, so it adds nothing to EjbCompiler.
 */
public final class EjbCompiler_DJC
    extends EjbCompiler
{
}
