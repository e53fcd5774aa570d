package com.sybase.djc.deploy.application.dd;

/**
 * Holder of the document-type bytes shared by every element class in this package.
 */
public class $DocType
{
    /**
     * Null: the descriptor is read only, never written back with a DOCTYPE.
     */
    public static final byte[] BYTES = null;
}
