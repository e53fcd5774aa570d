package com.sybase.djc.rmi.iiop;

/**
 * This class specifies GIOP version numbers.
 */
public class GiopVersion {
    /**
     * GIOP 1.0 Version specifier
     */
    public final static int VERSION_1_0 = 0;

    /**
     * GIOP 1.1 Version specifier
     */
    public final static int VERSION_1_1 = 1;

    /**
     * GIOP 1.2 Version specifier
     */
    public final static int VERSION_1_2 = 2;
}
