/*
 * Checked exception for administration failures, built from nothing, a message or a wrapped
 * exception.
 */
package com.sybase.djc;

public class AdminException extends Exception {

    public AdminException() {
    }

    public AdminException(Exception ex) {
	super(ex);
    }

    public AdminException(String msg) {
	super(msg);
    }
}
