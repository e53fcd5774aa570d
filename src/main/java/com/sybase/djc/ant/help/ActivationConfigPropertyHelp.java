/*
 * Holds a name/value pair as two string properties keyed "name" and "value" under this class, both
 * marked required and neither given a default.
 */
package com.sybase.djc.ant.help;

import com.sybase.djc.properties.StringProperty;

public class ActivationConfigPropertyHelp
{
    public static final StringProperty nameProperty            = new StringProperty(ActivationConfigPropertyHelp.class,"name")
                                                                        .displayName("Name")
                                                                        .required();

    public static final StringProperty valueProperty           = new StringProperty(ActivationConfigPropertyHelp.class,"value")
                                                                        .displayName("Value")
                                                                        .required();
}
