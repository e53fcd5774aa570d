/*
 * Supplies one attribute, built by AttributeFactory.DelegateAbstractMethods() and directed to
 * getConnection().
 */
package com.sybase.djc.sql;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class ConnectionWrapper$SA extends AttributeFactory
{
    public static final Attribute[] attributes = {
        AttributeFactory.DelegateAbstractMethods().to("getConnection()"),
    };
}
