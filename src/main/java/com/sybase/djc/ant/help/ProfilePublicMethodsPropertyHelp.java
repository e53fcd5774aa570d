/*
 * Declares one boolean descriptor, enable, labelled Enable and built without a default.
 */
package com.sybase.djc.ant.help;

import com.sybase.djc.properties.BooleanProperty;

public class ProfilePublicMethodsPropertyHelp
{
    public static final BooleanProperty enableProperty = new BooleanProperty( ProfilePublicMethodsPropertyHelp.class,
                    "enable" ).displayName( "Enable" );
}
