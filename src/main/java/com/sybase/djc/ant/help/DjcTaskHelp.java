/*
 * Holds one string property keyed "package" under this class; LoadComponentsTaskHelp also
 * registers its properties under this class.
 */
package com.sybase.djc.ant.help;

import com.sybase.djc.properties.StringProperty;

public class DjcTaskHelp
{

    public static final StringProperty packageProperty        = new StringProperty(DjcTaskHelp.class,"package")
                                                                      .displayName("Package");

}
