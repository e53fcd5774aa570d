/*
 * Describes a version field with two string properties, "field" (required) and "column". Both are
 * registered under PersistentFieldPropertyHelp.class, not this class, with the same keys that
 * class uses for its own field and column properties.
 */
package com.sybase.djc.ant.help;

import com.sybase.djc.properties.StringProperty;

public class AddVersionFieldPropertyHelp
{
    public static final StringProperty fieldProperty          = new StringProperty(PersistentFieldPropertyHelp.class,"field")
                                                                        .displayName("Field")
                                                                        .required();

    public static final StringProperty columnProperty         = new StringProperty(PersistentFieldPropertyHelp.class,"column")
                                                                        .displayName("Column");

}
