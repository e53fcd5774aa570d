package com.sybase.djc.util;

import java.util.IdentityHashMap;

/**
 * @comment This is a subclass of
 *          {@link java.util.IdentityHashMap}.
 */

public class SimpleIdentityHashMap extends IdentityHashMap {

	//@constructor=int
    public SimpleIdentityHashMap(int expectedMaxSize)
    {
		// This passes the expected size straight through to IdentityHashMap, whose keys compare by
		// reference rather than by equals.
		super(expectedMaxSize);
    }
}
