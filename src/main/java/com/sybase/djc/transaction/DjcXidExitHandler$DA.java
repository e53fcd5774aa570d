/*
 * Supplies an empty attribute array for DjcXidExitHandler, so this factory declares no attributes
 * for it.
 */
package com.sybase.djc.transaction;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class DjcXidExitHandler$DA
    extends AttributeFactory
{
    public static final Attribute[] attributes = new Attribute[] {
                                                                 };
}
