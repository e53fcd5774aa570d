/*
 * Supplies the doctype bytes that element classes here, such as Description, return from
 * docTypeBytes.
 */
package com.sybase.djc.deploy.ws.dd;

public class $DocType {
	/**
	 * Null, so docTypeBytes on these elements returns null.
	 */
	public static final byte [] BYTES = null;
}
