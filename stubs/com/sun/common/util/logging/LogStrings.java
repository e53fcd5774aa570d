// Stand-in for the GlassFish logging resource bundle (com.sun.common.util.logging.LogStrings) that Jasper's LogDomains names and its jar does not carry: no messages.
package com.sun.common.util.logging;

public class LogStrings extends java.util.ListResourceBundle
{
    protected Object[][] getContents()
    {
        // Every key lookup throws MissingResourceException.
        return new Object[0][];
    }
}
