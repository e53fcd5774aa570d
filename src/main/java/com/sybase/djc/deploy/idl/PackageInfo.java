/*
 * Lists the component classes of this package; IDLCompiler is its only entry.
 */
package com.sybase.djc.deploy.idl;

abstract public class PackageInfo {
    public static final Class[] components = new Class[] {
	IDLCompiler.class
    };
}
