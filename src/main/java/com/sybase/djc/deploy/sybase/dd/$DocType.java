/*
 * Holds the UTF-8 bytes of the document type declaration that every descriptor element class in
 * this package returns from docTypeBytes.
 */
package com.sybase.djc.deploy.sybase.dd;

import com.sybase.djc.util.UTF8;

/*
    Document type definition information
*/
public class $DocType
{
    /**
     * The major and minor version numbers are left as ${...} tokens and are not filled in here.
     */
    public static final byte[] BYTES = UTF8.fromString("sybase-easerver PUBLIC \"-//Sybase, " +
    "Inc.//DTD Sybase EAServer ${eas.product.major.version}.${eas.product.minor.version}//EN\" " +
    "\"http://www.vendor.example\"");
}
