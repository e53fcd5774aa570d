/*
 * Holds the DOCTYPE declaration as UTF-8 bytes; the docTypeBytes() method of each descriptor
 * element class returns it.
 */
package com.sybase.djc.deploy.j2ee13ri.dd;

import com.sybase.djc.util.UTF8;

public class $DocType {
    public static final byte [] BYTES = UTF8.fromString("j2ee-ri-specific-information PUBLIC \"-//DTD Sun Microsystems, Inc.//J2EE Reference Implementation 1.3//EN\" \"http://localhost:8000/sun-j2ee-ri_1_3.dtd\"");
}
