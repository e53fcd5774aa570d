/*
 * Holds one string property keyed "name" under this class, displayed as "Name", with no default or
 * required mark.
 */
package com.sybase.djc.ant.help;

import com.sybase.djc.properties.StringProperty;

public class ClassLoaderPropertyHelp
{

    public static final StringProperty nameProperty            = new StringProperty(ClassLoaderPropertyHelp.class,"name")
                                                                    	.displayName("Name");
}
