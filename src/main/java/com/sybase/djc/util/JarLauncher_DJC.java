/*
 * Concrete final subclass of JarLauncher, adding only a public no-argument constructor.
 */
package com.sybase.djc.util;

public final class JarLauncher_DJC extends JarLauncher 
{
	public JarLauncher_DJC() {}
}
