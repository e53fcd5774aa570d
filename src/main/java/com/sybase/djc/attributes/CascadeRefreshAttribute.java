package com.sybase.djc.attributes;

/**
 * Annotation for the CascadeRefresh attribute, implemented by
 * CascadeRefreshCompiler.
 */
public class CascadeRefreshAttribute extends AttributeWithCompiler
{
}
