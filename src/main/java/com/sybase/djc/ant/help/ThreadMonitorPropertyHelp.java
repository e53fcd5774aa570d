/*
 * Declares one string descriptor, name, labelled Name, with no default or required marker.
 */
package com.sybase.djc.ant.help;

import com.sybase.djc.properties.StringProperty;

public class ThreadMonitorPropertyHelp
{
    public static final StringProperty nameProperty = new StringProperty( ThreadMonitorPropertyHelp.class, "name" )
                    .displayName( "Name" );
}
