package com.sybase.djc.rmi.iiop;

/**
 * The transport protocols of IIOP listeners and connections, numbered 1 to 4:
 * iiop, iiops (over SSL), http and https (IIOP tunnelled in HTTP).
 */
public abstract class Protocol
{
    /**
     * Slot 0 is empty so that a protocol number is its index; getNumber starts at 1 to skip it.
     */
    private static final String[] NAMES = { null, "iiop", "iiops", "http", "https" };

    public static String getName(int protocol)
    {
        if (protocol < 1 || protocol >= NAMES.length) {
            throw new IllegalArgumentException("protocol = " + protocol);
        }
        return NAMES[protocol];
    }

    /**
     * The URL scheme with its colon, e.g. "iiops:".
     */
    public static String getScheme(int protocol)
    {
        return getName(protocol) + ":";
    }

    public static int getNumber(String name)
    {
        for (int i = 1; i < NAMES.length; i++) {
            // Names match case-insensitively, so "IIOPS" gives 2. A null name matches none and
            // throws.
            if (NAMES[i].equalsIgnoreCase(name)) {
                return i;
            }
        }
        throw new IllegalArgumentException("protocol = " + name);
    }
}
