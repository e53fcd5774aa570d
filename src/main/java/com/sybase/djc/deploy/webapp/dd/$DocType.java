/*
 * Shared doctype bytes that each element class here returns from docTypeBytes.
 */
package com.sybase.djc.deploy.webapp.dd;

public class $DocType
{
    public static final byte[]  BYTES                           = null;
}
