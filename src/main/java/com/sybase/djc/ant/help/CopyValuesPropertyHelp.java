/*
 * Holds one boolean property keyed "enable" under this class, displayed as "Enable" and defaulting
 * to true.
 */
package com.sybase.djc.ant.help;

import com.sybase.djc.properties.BooleanProperty;

public class CopyValuesPropertyHelp
{
    public static final BooleanProperty enableProperty      = new BooleanProperty(CopyValuesPropertyHelp.class, "enable")
                                                                    .defaultValue(true)
                                                                    .displayName("Enable");
}
