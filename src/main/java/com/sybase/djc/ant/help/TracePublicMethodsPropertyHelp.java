/*
 * Declares one boolean descriptor, enable, labelled Enable and built without a default.
 */
package com.sybase.djc.ant.help;

import com.sybase.djc.properties.BooleanProperty;

public class TracePublicMethodsPropertyHelp
{
    public static final BooleanProperty enableProperty = new BooleanProperty(
                    TracePublicMethodsPropertyHelp.class, "enable" ).displayName( "Enable" );

}
