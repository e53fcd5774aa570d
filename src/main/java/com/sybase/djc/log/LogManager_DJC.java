/*
 * Declares a final, empty subclass of LogManager that adds no members.
 */
package com.sybase.djc.log;

public final class LogManager_DJC extends LogManager {

}
