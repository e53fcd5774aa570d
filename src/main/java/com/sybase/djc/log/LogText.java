/*
 * Holds a shared divider string: underscores, a line end, then a blank line.
 */
package com.sybase.djc.log;

public abstract class LogText {

    public static final String DIVIDER = "_______________________________________________________________________________\n\n";

}
