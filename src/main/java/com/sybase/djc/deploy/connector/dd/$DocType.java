/*
 * Holds the Connector 1.0 document type declaration as UTF-8 bytes, which every element class here
 * returns from docTypeBytes.
 */
package com.sybase.djc.deploy.connector.dd;

import com.sybase.djc.util.UTF8;

public class $DocType {
    public static final byte[] BYTES = UTF8.fromString("connector PUBLIC \"-//Sun Microsystems, Inc.//DTD Connector 1.0//EN\" \"http://java.sun.com/dtd/connector_1_0.dtd\"");
}
