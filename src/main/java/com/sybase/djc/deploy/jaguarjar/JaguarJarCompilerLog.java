/*
 * Abstract logging facade for the jar compiler: three methods report warning or info events and
 * three return fixed message strings. Callers get an instance through getInstance, which delegates
 * to a Component built for this class.
 */
package com.sybase.djc.deploy.jaguarjar;

import com.sybase.djc.Component;

public abstract class JaguarJarCompilerLog
{

    public static final Component component;

    public JaguarJarCompilerLog()
    {
    }

    public static final JaguarJarCompilerLog getInstance()
    {
        // The cast throws ClassCastException if the Component yields an object of another type.
        return (JaguarJarCompilerLog)component.getInstance();
    }

    public abstract void warningNotSupportedType(String type, String name);

    public abstract void warningEJBComponent(String name);

    public abstract void infoWriteConfigXml(String filename);

    public abstract String formatNoPkgPropFile();

    public abstract String formatNotHandlingPkgs();

    public abstract String formatNSComponentInPkg();

    /**
     * Runs when the class is initialized, so component is set before getInstance can be reached.
     */
    static
    {
        component = new Component(com.sybase.djc.deploy.jaguarjar.JaguarJarCompilerLog.class);
    }
}
