/*
 * Declares an empty array of default attributes for the connection, so no default attributes are
 * added.
 */
package com.sybase.djc.sql.jit;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

/**
 * Default attributes used by OracleConnection.
 */
public class OracleConnection$DA extends AttributeFactory
{
    static public final Attribute[] attributes =
    {};
}
