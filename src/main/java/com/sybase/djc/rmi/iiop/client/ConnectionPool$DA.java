package com.sybase.djc.rmi.iiop.client;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

/**
 * Data attributes for {@link com.sybase.djc.rmi.iiop.client.ConnectionPool}.<p>
 *
 */
public class ConnectionPool$DA extends AttributeFactory {

    /** The generated list of attributes for this class. */
    public static final Attribute[] attributes = {
    };

}
