/*
 * Final concrete subclass of JaguarJarCompiler that adds only a public no-argument constructor.
 */
package com.sybase.djc.deploy.jaguarjar;

public final class JaguarJarCompiler_DJC
    extends JaguarJarCompiler
{

    public JaguarJarCompiler_DJC()
    {
    }
}
