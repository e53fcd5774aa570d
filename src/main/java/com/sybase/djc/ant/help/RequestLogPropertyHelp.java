/*
 * Declares one boolean descriptor, enable, labelled Enable, with a default of true.
 */
package com.sybase.djc.ant.help;

import com.sybase.djc.properties.BooleanProperty;

public class RequestLogPropertyHelp
{
    public static final BooleanProperty enableProperty = new BooleanProperty( RequestLogPropertyHelp.class, "enable" )
                    .displayName( "Enable" ).defaultValue( true );
}
