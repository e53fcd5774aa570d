/*
 * Supplies a one-element attribute list, built by SharedObject(), through an AttributeFactory
 * subclass.
 */
package com.sybase.djc.rmi.iiop.server;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class IiopStatsManager$SA extends AttributeFactory
{
    public static final Attribute[] attributes = {
	SharedObject(),
    };
}
