/*
 * Lists help metadata for six settings keyed under this class: "sql", "src", "dataSource" and
 * "ifDatabaseType" as strings, and "autoCommit" and "proceedOnFail" as booleans. None has a
 * default or a required mark, so nothing here makes a choice between sql and src.
 */
package com.sybase.djc.ant.help;

import com.sybase.djc.properties.BooleanProperty;
import com.sybase.djc.properties.StringProperty;

public class IsqlTaskHelp
{

    public static final StringProperty sqlProperty           = new StringProperty(IsqlTaskHelp.class,"sql")
                                                                     .displayName("SQL Statement");

    public static final StringProperty srcProperty           = new StringProperty(IsqlTaskHelp.class,"src")
                                                                     .displayName("SQL File");

    /**
     * The "dataSource" key also appears in other help classes, but each registers it under its own
     * class.
     */
    public static final StringProperty dataSourceProperty    = new StringProperty(IsqlTaskHelp.class,"dataSource")
                                                                     .displayName("Data Source");

    public static final StringProperty ifDatabaseTypeProperty   = new StringProperty(IsqlTaskHelp.class,"ifDatabaseType")
                                                                         .displayName("If Database Type");

    public static final BooleanProperty autoCommitProperty   = new BooleanProperty(IsqlTaskHelp.class,"autoCommit")
                                                                        .displayName("Auto Commit");

    public static final BooleanProperty proceedOnFailProperty   = new BooleanProperty(IsqlTaskHelp.class,"proceedOnFail")
                                                                         .displayName("Proceed On Fail");
}
