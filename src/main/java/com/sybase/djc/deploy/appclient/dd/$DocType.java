package com.sybase.djc.deploy.appclient.dd;

import com.sybase.djc.util.UTF8;

/**
 * Java representation of an element of type: DOCTYPE. It represents the general structure of the
 * deployment descriptor DOCTYPE declaration.
 * 
 */

public class $DocType {
	/**
	 * Shared by every element class in this package as the DOCTYPE bytes written for the document;
	 * changing it changes every output.
	 */
	public static final byte[] BYTES = UTF8.fromString("j2ee-ri-specific-information PUBLIC " + '"' + "-//DTD Sun Microsystems, Inc.//J2EE Reference Implementation 1.4//EN" + '"' + ' ' + '"'
			+ "http://java.sun.com/dtd/application-client_1_4.dtd" + '"');
} // $DocType
