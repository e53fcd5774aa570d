package com.sybase.djc.compiler.sample;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class Invoice$SA extends AttributeFactory
{
    public static final Attribute[] attributes =
    {
        FormatMethod("formatTotal(double cost)").format("Total ${cost,number,0.00}"),
    };
}
