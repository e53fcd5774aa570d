/*
 * AttributeFactory subclass whose public attributes array is declared with no elements.
 */
package com.sybase.djc.deploy;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class PackageInfo$SA extends AttributeFactory 
{
    public static final Attribute[] attributes = new Attribute[] {

    };

}
