/*
 * Declares help metadata for loading components: a package string and booleans for creating
 * tables, dropping tables and SQL compilation. All four are registered under DjcTaskHelp.class,
 * not this class, and the "package" key matches the one DjcTaskHelp declares itself.
 */
package com.sybase.djc.ant.help;

import com.sybase.djc.properties.BooleanProperty;
import com.sybase.djc.properties.StringProperty;

public class LoadComponentsTaskHelp
{
    public static final StringProperty packageProperty        = new StringProperty(DjcTaskHelp.class,"package")
                                                                      .displayName("Package");

    /**
     * Neither createTables nor dropTables has a default, and nothing here rules out setting both.
     */
    public static final BooleanProperty createTablesProperty        = new BooleanProperty(DjcTaskHelp.class,"createTables")
                                                                          .displayName("Create Tables");

    public static final BooleanProperty dropTablesProperty          = new BooleanProperty(DjcTaskHelp.class,"dropTables")
                                                                          .displayName("Drop Tables");

    public static final BooleanProperty sqlCompileProperty          = new BooleanProperty(DjcTaskHelp.class,"sqlCompile")
                                                                          .displayName("SQL Compile");
}
