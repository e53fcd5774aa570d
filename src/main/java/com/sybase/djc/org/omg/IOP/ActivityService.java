/*
 * Declares one compile-time int constant, ActivityService.value, equal to 16.
 */
package com.sybase.djc.org.omg.IOP;

public interface ActivityService {
    final static int value = 16;
} // interface ActivityService
