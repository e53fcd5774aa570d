/*
 * Holds a single short constant, 256, exposed as value.
 */
package com.sybase.djc.org.omg.CSIIOP;

/**
* com/sybase/djc/org/omg/CSIIOP/SimpleDelegation.java
*/

public interface SimpleDelegation {

    final public static short value = (short) (256);
}
