/*
 * Declares string descriptors for a run-as setting: a method, a role and a principal. Only role is
 * marked required, and none of the three has a default.
 */
package com.sybase.djc.ant.help;

import com.sybase.djc.properties.StringProperty;

public class RunAsPropertyHelp
{
    public static final StringProperty methodProperty = new StringProperty( SynchronizedPropertyHelp.class, "method" )
                    .displayName( "Method" );

    public static final StringProperty roleProperty = new StringProperty( SynchronizedPropertyHelp.class, "role" )
                    .displayName( "Role" ).required();

    public static final StringProperty principalProperty = new StringProperty( SynchronizedPropertyHelp.class,
                    "principal" ).displayName( "Principal" );
}
