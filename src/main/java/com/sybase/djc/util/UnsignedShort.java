package com.sybase.djc.util;

/**
 * UnsignedShort utility.
 */
public class UnsignedShort
{
	/**
	 * Convert a 16 bit short value to an int that will have 
	 * the same value as the unsigned value in the 
	 * incoming parameter. For example, 
	 * the short (0xFFFF as unsigned) will be changed to 65535 
	 * within the int value. 
	 * @param s a short value
	 * @return the int value (0-65535)
	 */
	public static int intValue(short s)
	{
		// Same method with 16 bits: -1 becomes 65535, and -32768 becomes 32768.
		return (s + 65536) & 0xFFFF;
	}
}
