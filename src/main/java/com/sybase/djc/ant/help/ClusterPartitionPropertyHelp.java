/*
 * Holds one string property keyed "name" under this class, displayed as "Name", with neither a
 * default nor a required mark.
 */
package com.sybase.djc.ant.help;

import com.sybase.djc.properties.StringProperty;

public class ClusterPartitionPropertyHelp
{

    public static final StringProperty nameProperty             = new StringProperty(ClusterPartitionPropertyHelp.class,"name")
                                                                    	.displayName("Name");
}
