/*
 * Holds one shared int constant, PROFILE_TAG, with every byte set to 0xAF.
 */
package com.sybase.djc.rmi.iiop;

public interface AutomaticFailover {

    int PROFILE_TAG = 0xAFAFAFAF;
}
