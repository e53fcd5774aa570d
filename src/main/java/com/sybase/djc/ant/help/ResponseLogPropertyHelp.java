/*
 * Declares one boolean descriptor, enable, labelled Enable and defaulting to true, separate from
 * the request log descriptor.
 */
package com.sybase.djc.ant.help;

import com.sybase.djc.properties.BooleanProperty;

public class ResponseLogPropertyHelp
{
    public static final BooleanProperty enableProperty = new BooleanProperty( ResponseLogPropertyHelp.class, "enable" )
                    .displayName( "Enable" ).defaultValue( true );
}
