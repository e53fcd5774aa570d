package com.sybase.jms.cache;

/**
 * Plain integer lock levels; the class is abstract only so nobody instantiates it.
 */
public abstract class LockMode {

    // a few modes to hold a lock on a resource
    public static final int NO_LOCK = 0;
    public static final int READ_LOCK = 1;
    public static final int WRITE_LOCK = 2;
}
