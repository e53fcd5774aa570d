package com.sybase.djc.util;

/**
 * UnsignedByte utility.
 */
public class UnsignedByte
{
	
	/**
	 * Convert a byte value to an int that will have 
	 * the same value as the unsigned value in the 
	 * incoming parameter. For example, 
	 * the byte (0xFF as unsigned) will be changed to 255 
	 * within the int value. 
	 * @param s a byte value
	 * @return the int value (0-255)
	 */
	public static int intValue(byte s)
	{
		// Adding 256 and masking the low 8 bits maps negatives to 128-255. For example, -1 becomes
		// 255 and 127 stays 127.
		return (s + 256) & 0xFF;
	}
}
