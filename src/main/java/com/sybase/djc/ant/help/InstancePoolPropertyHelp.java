/*
 * Describes an instance pool with a hidden name, a manager defaulting to "default", a singleton
 * flag and an integer timeout, all keyed under this class.
 */
package com.sybase.djc.ant.help;

import com.sybase.djc.properties.BooleanProperty;
import com.sybase.djc.properties.IntProperty;
import com.sybase.djc.properties.StringProperty;

public class InstancePoolPropertyHelp
{
    /**
     * visible(false) is chained here, as it is on transactedSession in the message listener
     * metadata; the property still gets a display name.
     */
    public static final StringProperty nameProperty           = new StringProperty(InstancePoolPropertyHelp.class,"name")
                                                                    	.displayName("Name")
                                                                    	.visible(false);

    public static final StringProperty managerProperty        = new StringProperty(InstancePoolPropertyHelp.class,"manager")
                                                                    	.defaultValue("default")
                                                                    	.displayName("Manager");

    public static final BooleanProperty singletonProperty     = new BooleanProperty(InstancePoolPropertyHelp.class,"singleton")
                                                                    	.displayName("Singleton");

    /**
     * The field and key are both named timeout, while the display name reads Idle Timeout; no
     * default is set.
     */
    public static final IntProperty timeoutProperty           = new IntProperty(InstancePoolPropertyHelp.class,"timeout")
                                                                    	.displayName("Idle Timeout");

}
