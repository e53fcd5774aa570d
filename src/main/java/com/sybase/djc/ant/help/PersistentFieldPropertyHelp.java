/*
 * Describes how a persistent field maps to storage: the field name, its column and table, type
 * details and not-null, join-table and read-only flags. Only "field" is marked required, and no
 * entry has a default. AddVersionFieldPropertyHelp also registers "field" and "column" keys under
 * this class.
 */
package com.sybase.djc.ant.help;

import com.sybase.djc.properties.BooleanProperty;
import com.sybase.djc.properties.IntProperty;
import com.sybase.djc.properties.StringProperty;

public class PersistentFieldPropertyHelp
{
    /**
     * The only required entry in this class.
     */
    public static final StringProperty fieldProperty          = new StringProperty(PersistentFieldPropertyHelp.class,"field")
                                                                        .displayName("Field")
                                                                        .required();

    public static final StringProperty columnProperty         = new StringProperty(PersistentFieldPropertyHelp.class,"column")
                                                                        .displayName("Column");

    public static final StringProperty jdbcTypeProperty       = new StringProperty(PersistentFieldPropertyHelp.class,"jdbcType")
                                                                        .displayName("JDBC Type");

    /**
     * maxLength is a string property, while precision and scale below are integers.
     */
    public static final StringProperty maxLengthProperty      = new StringProperty(PersistentFieldPropertyHelp.class,"maxLength")
                                                                        .displayName("Maximum Length");

    public static final BooleanProperty notNullProperty       = new BooleanProperty(PersistentFieldPropertyHelp.class,"notNull")
                                                                        .displayName("Not Null");

    /**
     * precision and scale are separate integer keys, and neither has a default.
     */
    public static final IntProperty precisionProperty         = new IntProperty(PersistentFieldPropertyHelp.class,"precision")
                                                                        .displayName("Precision");

    public static final IntProperty scaleProperty             = new IntProperty(PersistentFieldPropertyHelp.class,"scale")
                                                                        .displayName("Scale");

    public static final StringProperty sqlTypeProperty        = new StringProperty(PersistentFieldPropertyHelp.class,"sqlType")
                                                                        .displayName("SQL Type");

    public static final StringProperty tableProperty          = new StringProperty(PersistentFieldPropertyHelp.class,"table")
                                                                        .displayName("Table");

    /**
     * joinTable is a boolean flag kept apart from the table key above, which names a table as a
     * string.
     */
    public static final BooleanProperty joinTableProperty     = new BooleanProperty(PersistentFieldPropertyHelp.class,"joinTable")
                                                                        .displayName("Join Table");
    
    /**
     * readOnly, like the other booleans in this class, has no default.
     */
    public static final BooleanProperty readOnlyProperty       = new BooleanProperty(PersistentFieldPropertyHelp.class,"readOnly")
                                                                        .displayName("Read Only");

}
