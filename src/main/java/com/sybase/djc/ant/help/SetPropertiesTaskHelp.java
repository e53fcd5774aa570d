/*
 * Declares descriptors for setting properties on a target given as a component, a package, or a
 * cluster or server branch, plus a merge flag.
 */
package com.sybase.djc.ant.help;

import com.sybase.djc.properties.BooleanProperty;
import com.sybase.djc.properties.StringProperty;

public class SetPropertiesTaskHelp
{
    public static final StringProperty componentProperty = new StringProperty( SetPropertiesTaskHelp.class,
                    "component" ).displayName( "Component" );

    /**
     * Default true; here defaultValue comes before displayName in the chain, which works because
     * each call returns a BooleanProperty.
     */
    public static final BooleanProperty mergeProperty = new BooleanProperty( SetPropertiesTaskHelp.class, "merge" )
                    .defaultValue( true ).displayName( "Merge" );

    public static final StringProperty packageProperty = new StringProperty( SetPropertiesTaskHelp.class, "package" )
                    .displayName( "Package" );

    public static final StringProperty clusterBranchProperty = new StringProperty( SetPropertiesTaskHelp.class,
                    "clusterBranch" ).displayName( "Cluster Branch" );

    public static final StringProperty serverBranchProperty = new StringProperty( SetPropertiesTaskHelp.class,
                    "serverBranch" ).displayName( "Server Branch" );
}
