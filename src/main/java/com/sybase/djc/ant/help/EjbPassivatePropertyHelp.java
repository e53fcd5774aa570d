package com.sybase.djc.ant.help;

import com.sybase.djc.properties.IntProperty;

/**
 * Properties are used to configure per-method runtime Stateful EJB Passivation.
 */
public class EjbPassivatePropertyHelp
{
    /**
     * Defaults to 60.
     */
    public static final IntProperty timeoutProperty           = new IntProperty(EjbPassivatePropertyHelp.class,"timeout")
                                                                      .displayName("Timeout")
                                                                      .defaultValue(60);
}
