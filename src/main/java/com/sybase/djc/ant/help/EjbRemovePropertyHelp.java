package com.sybase.djc.ant.help;

import com.sybase.djc.properties.IntProperty;

/**
 * Properties are used to configure per-method runtime Stateful EJB Remove Timeout.
 */
public class EjbRemovePropertyHelp
{
    /**
     * Defaults to 600, ten times the passivation default.
     */
    public static final IntProperty timeoutProperty = new IntProperty(EjbRemovePropertyHelp.class,"timeout")
                                                                      .displayName("Timeout")
                                                                      .defaultValue(600);
}
