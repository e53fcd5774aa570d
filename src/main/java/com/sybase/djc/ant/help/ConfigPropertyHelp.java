/*
 * Describes a configuration name/value pair as two string properties keyed "name" and "value"
 * under this class, each marked required and given a display name but no default.
 */
package com.sybase.djc.ant.help;

import com.sybase.djc.properties.StringProperty;

public class ConfigPropertyHelp
{

    public static final StringProperty nameProperty            = new StringProperty(ConfigPropertyHelp.class, "name")
                                                                       .displayName("Name")
                                                                       .required();

    public static final StringProperty valueProperty           = new StringProperty(ConfigPropertyHelp.class, "value")
                                                                       .displayName("Value")
                                                                       .required();
}
