package com.sybase.djc.sql;

/**
 * An object that returns the next ID when asked.
 */
public interface NextID
{
	/**
	 * Return the next number in sequence.
	 * 
	 * @return The next number in the sequence.
	 */
	int getNextID();
}
