/*
 * Holds a single boolean property keyed "enable" under this class, displayed as "Enable" and
 * defaulting to true.
 */
package com.sybase.djc.ant.help;

import com.sybase.djc.properties.BooleanProperty;

public class LogExceptionsPropertyHelp
{
    public static final BooleanProperty enableProperty        = new BooleanProperty(LogExceptionsPropertyHelp.class,"enable")
                                                                      .displayName("Enable")
                                                                      .defaultValue(true);

}
