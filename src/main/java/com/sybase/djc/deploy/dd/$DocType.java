/*
 * Shared byte array each element class here returns from docTypeBytes.
 */
package com.sybase.djc.deploy.dd;

public class $DocType {
public static final byte[] BYTES = null;
}
