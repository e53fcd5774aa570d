/*
 * Declares one string descriptor, module, labelled Module, with no default or allowed values.
 */
package com.sybase.djc.ant.help;

import com.sybase.djc.properties.StringProperty;

public class UnloadTaskHelp
{
    public static final StringProperty moduleProperty = new StringProperty( RefreshTaskHelp.class, "module" )
                    .displayName( "Module" );
}
