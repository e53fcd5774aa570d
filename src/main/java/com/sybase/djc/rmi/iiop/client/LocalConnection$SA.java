package com.sybase.djc.rmi.iiop.client;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

/**
 * Structural attributes for {@link com.sybase.djc.rmi.iiop.client.LocalConnection}.<p>
 *
 */
public class LocalConnection$SA extends AttributeFactory {

    /** The generated list of attributes for this class. */
    public static final Attribute[] attributes = {
    };

}
