/*
 * Records listener strings in a static map, keyed and valued by the string itself; isLocalListener
 * reports whether one is currently registered.
 */
package com.sybase.djc.util;

public class ListenerUtil
{

	static ConcurrentHashMap  listenerList = new ConcurrentHashMap();
	
	public static void register (String listener){
		listenerList.put(listener, listener);
	}
	
	public static boolean isLocalListener (String listener) {
		if(listenerList.get(listener) != null)
			return true;
		return false;
	}

	public static void deRegister (String listener) {
		listenerList.remove(listener);
	}
}
