package com.sybase.djc.attributes;

/**
 * Annotation for a class that is associated with an attribute compiler.
 */
public class AttributeWithCompiler extends Attribute
{
}
