/*
 * Gives display names for host, port and timeout settings as three string properties keyed "host",
 * "port" and "timeout" under this class. Port and timeout are strings here, not integers. The
 * field names sqlProperty, srcProperty and dataSourceProperty do not match these keys, so look
 * entries up by key.
 */
package com.sybase.djc.ant.help;

import com.sybase.djc.properties.StringProperty;

public class AntEasPingHelp
{
    public static final StringProperty sqlProperty           = new StringProperty(AntEasPingHelp.class,"host")
                                                                      .displayName("EAServer Host Name");

    public static final StringProperty srcProperty           = new StringProperty(AntEasPingHelp.class,"port")
                                                                      .displayName("EAServer IIOP Port Number");

    public static final StringProperty dataSourceProperty    = new StringProperty(AntEasPingHelp.class,"timeout")
                                                                      .displayName("Ping Timeout");
}
