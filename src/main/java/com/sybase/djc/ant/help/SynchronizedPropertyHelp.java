/*
 * Declares two string descriptors, method and synchronizedObject, each with a label only, with no
 * default and neither marked required.
 */
package com.sybase.djc.ant.help;

import com.sybase.djc.properties.StringProperty;

public class SynchronizedPropertyHelp
{
    public final static StringProperty methodProperty = new StringProperty( SynchronizedPropertyHelp.class, "method" )
                    .displayName( "Method" );

    public final static StringProperty synchronizedObjectProperty = new StringProperty( SynchronizedPropertyHelp.class,
                    "synchronizedObject" ).displayName( "Synchronized Object" );

}
