/*
 * Declares two string descriptors, component and partition, each with a label only and no default,
 * allowed values or required marker.
 */
package com.sybase.djc.ant.help;

import com.sybase.djc.properties.StringProperty;

public class StartPropertyHelp
{
    public static final StringProperty componentProperty = new StringProperty( StartPropertyHelp.class, "component" )
                    .displayName( "Component" );

    public static final StringProperty partitionProperty = new StringProperty( StartPropertyHelp.class, "partition" )
                    .displayName( "Partition" );
}
