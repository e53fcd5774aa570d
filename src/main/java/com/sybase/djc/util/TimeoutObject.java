package com.sybase.djc.util;

/**
 * The TimeoutObject interface. Defines an interface that an object can implement
 * when it needs to be notified on timeouts.
 */
public interface TimeoutObject
{
	/**
	 * Called when the timer which this object is associated
	 * with times out.
	 * 
	 * @param info information
	 */
	public void onTimeout(Object info);
	
	
}
