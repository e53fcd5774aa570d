/*
 * Declares descriptors for a configuration entry given by name and value, plus the operation to
 * apply, protection, hashing, resolving, duplicates and a search value; only name and value are
 * marked required.
 */
package com.sybase.djc.ant.help;

import com.sybase.djc.properties.BooleanProperty;
import com.sybase.djc.properties.StringProperty;

public class PropertyHelp
{
    public static final StringProperty nameProperty = new StringProperty( ConfigPropertyHelp.class, "name" )
                    .displayName( "Name" ).required();

    public static final StringProperty valueProperty = new StringProperty( ConfigPropertyHelp.class, "value" )
                    .displayName( "Value" ).required();

    /**
     * Defaults to set, which is the first of the five comma-separated legal values.
     */
    public static final StringProperty operationProperty = new StringProperty( ConfigPropertyHelp.class, "operation" )
                    .displayName( "Operation" ).defaultValue( "set" ).legalValues(
                                    "set,append-list,append-value,insert-value,replace-value" );

    public static final StringProperty protectedProperty = new StringProperty( ConfigPropertyHelp.class, "protected" )
                    .displayName( "Protected" );

    /**
     * Two allowed values, Base64 and RandomHash, and no default.
     */
    public static final StringProperty hashAlgProperty = new StringProperty( ConfigPropertyHelp.class, "hashAlg" )
                    .displayName( "Hash Algorithm" ).legalValues( "Base64,RandomHash" );

    /**
     * The only boolean in this class; it defaults to true.
     */
    public static final BooleanProperty resolveProperty = new BooleanProperty( ConfigPropertyHelp.class, "resolve" )
                    .displayName( "Resolve" ).defaultValue( true );

    /**
     * Held as a string rather than a boolean, with no legal values or default.
     */
    public static final StringProperty allowDuplicateProperty = new StringProperty( ConfigPropertyHelp.class,
                    "allowDuplicate" ).displayName( "Allow Duplicate" );

    public static final StringProperty searchValueProperty = new StringProperty( ConfigPropertyHelp.class,
                    "searchValue" ).displayName( "Search Value" );

}
