/*
 * Holds a single boolean property keyed "enable" under this class, displayed as "Enable" and
 * defaulting to true.
 */
package com.sybase.djc.ant.help;

import com.sybase.djc.properties.BooleanProperty;

public class AutomaticFailoverPropertyHelp
{

    public static final BooleanProperty enableProperty        = new BooleanProperty(AutomaticFailoverPropertyHelp.class,"enable")
                                                                      .displayName("Enable")
                                                                      .defaultValue(true);

}
