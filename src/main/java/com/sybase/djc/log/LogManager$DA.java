/*
 * Holds an empty Attribute array, so this factory declares no attributes at all.
 */
package com.sybase.djc.log;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class LogManager$DA extends AttributeFactory {
    static public final Attribute[] attributes = new Attribute[0];
}
