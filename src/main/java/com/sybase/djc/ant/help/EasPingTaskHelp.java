/*
 * Gives display names for host, port and timeout as three string properties keyed "host", "port"
 * and "timeout" under this class. The field names sqlProperty, srcProperty and dataSourceProperty
 * do not match these keys. The entries mirror AntEasPingHelp, but they are registered under a
 * different class.
 */
package com.sybase.djc.ant.help;

import com.sybase.djc.properties.StringProperty;

public class EasPingTaskHelp
{
    public static final StringProperty sqlProperty           = new StringProperty(EasPingTaskHelp.class,"host")
                                                                      .displayName("EAServer Host Name");

    public static final StringProperty srcProperty           = new StringProperty(EasPingTaskHelp.class,"port")
                                                                      .displayName("EAServer IIOP Port Number");

    public static final StringProperty dataSourceProperty    = new StringProperty(EasPingTaskHelp.class,"timeout")
                                                                      .displayName("Ping Timeout");
}
