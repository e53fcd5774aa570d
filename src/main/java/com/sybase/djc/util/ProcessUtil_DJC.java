/*
 * Declares a final subclass of ProcessUtil that inherits its behavior unchanged and adds no
 * members.
 */
package com.sybase.djc.util;

final public class ProcessUtil_DJC extends ProcessUtil
{

}
