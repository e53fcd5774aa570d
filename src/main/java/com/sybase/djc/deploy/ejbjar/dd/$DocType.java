package com.sybase.djc.deploy.ejbjar.dd;


public class $DocType
{

    /**
     * UTF-8 bytes of the DOCTYPE text. It starts at the root name "ejb-jar", without the
     * surrounding markup.
     */
    public static final byte[] BYTES = com.sybase.djc.util.UTF8.fromString("ejb-jar PUBLIC \"-//Sun Microsystems, Inc.//DTD Enterprise JavaBeans 2.0//EN\" \"http://java.sun.com/dtd/ejb-jar_2_0.dtd\"");
}
