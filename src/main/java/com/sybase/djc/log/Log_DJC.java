/*
 * Declares a final, empty subclass of Log that adds no members.
 */
package com.sybase.djc.log;

public final class Log_DJC extends Log {

}
