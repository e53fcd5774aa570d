package com.sybase.ejb.attributes;

/**
 * The factory of the attributes that "@ejb." tags of a component give: they name the same
 * attributes as "@djc." tags.
 */
public class AttributeFactory extends com.sybase.djc.attributes.AttributeFactory
{
}
