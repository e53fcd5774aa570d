/*
 * Thread subclass that adds no members of its own.
 */
package com.sybase.djc.util;

public class FastThread extends Thread {
}
