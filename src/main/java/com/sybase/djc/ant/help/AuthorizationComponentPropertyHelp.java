/*
 * Carries one string property naming a component, keyed "Component" with a capital C under this
 * class and defaulting to the empty string.
 */
package com.sybase.djc.ant.help;

import com.sybase.djc.properties.StringProperty;

public class AuthorizationComponentPropertyHelp
{
    public static final StringProperty compProperty          = new StringProperty(AuthorizationComponentPropertyHelp.class,"Component")
                                                                      .displayName("Component Name")
                                                                      .defaultValue("");

}
