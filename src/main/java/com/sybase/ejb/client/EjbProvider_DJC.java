package com.sybase.ejb.client;

/**
 * Carries no members of its own; all behaviour comes from EjbProvider.
 */
public final class EjbProvider_DJC extends EjbProvider
{
}
