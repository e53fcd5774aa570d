/*
 * Lists this package's component classes, of which there is one: EASTypeMapping.
 */
package com.sybase.djc.ws.encoding;

public abstract class PackageInfo {
    public static final Class[] components = {
	com.sybase.djc.ws.encoding.EASTypeMapping.class,
	};
}
