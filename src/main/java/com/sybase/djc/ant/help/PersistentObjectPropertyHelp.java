/*
 * Declares, as public static final constants, the descriptors for the settings of a persistent
 * object: table and data source, caching, locking, deferred writes, version and timestamp columns,
 * SQL statements and creators. Each one is built from this class and a property name that equals
 * its field name without the Property suffix, then given a label and, for some, a default, a set
 * of allowed values or a displayOnlyIf condition on another descriptor. The chained calls return
 * the property itself, so each result fits the field's type. All are created once, in declaration
 * order, when the class is first initialized.
 */
package com.sybase.djc.ant.help;

import com.sybase.djc.properties.BooleanProperty;
import com.sybase.djc.properties.IntProperty;
import com.sybase.djc.properties.StringProperty;
import com.sybase.jms.cache.DistributedCache;

public class PersistentObjectPropertyHelp
{
    /**
     * The allowed values come from the DistributedCache class object rather than from a
     * comma-separated string, and no default is set.
     */
    public static final StringProperty distributedCacheProperty = new StringProperty(
                    PersistentObjectPropertyHelp.class, "distributedCache").legalValues( DistributedCache.class )
                    .displayName( "Distributed Cache" );

    /**
     * Tied to distributedCacheProperty by displayOnlyIf with the condition string NOT_EMPTY; that
     * field must stay declared above this one, because a static initializer that names a later
     * static field by its simple name is a compile-time illegal forward reference. Default false.
     */
    public static final BooleanProperty allowLocalCacheReadsProperty = new BooleanProperty(
                    PersistentObjectPropertyHelp.class, "allowLocalCacheReads" ).displayName( "Allow Local Cache Reads" )
                    .displayOnlyIf( distributedCacheProperty, "NOT_EMPTY" ).defaultValue( false );

    /**
     * Unlike allowLocalCacheReadsProperty, this flag carries no displayOnlyIf link to
     * distributedCacheProperty.
     */
    public static final BooleanProperty allowVerifyWithCacheProperty = new BooleanProperty(
                    PersistentObjectPropertyHelp.class, "allowVerifyWithCache" )
                    .displayName( "Allow Verify With Cache" ).defaultValue( false );

    /**
     * A plain string setting with a label only: no default, no allowed values and no condition.
     */
    public static final StringProperty cacheChildrenProperty = new StringProperty( PersistentObjectPropertyHelp.class,
                    "cacheChildren" ).displayName( "Cache Children" );

    /**
     * Default false; cacheLockTimeoutProperty below is conditioned on this field through the
     * string "true", so it must stay declared after this one.
     */
    public static final BooleanProperty cacheLockProperty = new BooleanProperty( PersistentObjectPropertyHelp.class,
                    "cacheLock" ).displayName( "Cache Lock" ).defaultValue( false );

    /**
     * The condition value is the literal string "true", not a boolean. displayOnlyIf comes first
     * in this chain, which works because each call returns the IntProperty. Default 10.
     */
    public static final IntProperty cacheLockTimeoutProperty = new IntProperty( PersistentObjectPropertyHelp.class,
                    "cacheLockTimeout" ).displayOnlyIf( cacheLockProperty, "true" ).defaultValue( 10 ).displayName(
                    "Cache Lock Timeout" );

    /**
     * Default 1000, the same number QueryMethodPropertyHelp uses for its own cacheSize descriptor;
     * the two are separate objects with different owner classes.
     */
    public static final IntProperty cacheSizeProperty = new IntProperty( PersistentObjectPropertyHelp.class,
                    "cacheSize" ).displayName( "Cache Size" ).defaultValue( 1000 );

    /**
     * No default is given, unlike cacheSizeProperty just above.
     */
    public static final IntProperty cacheTimeoutProperty = new IntProperty( PersistentObjectPropertyHelp.class,
                    "cacheTimeout" ).displayName( "Cache Timeout" );

    public static final StringProperty dataSourceProperty = new StringProperty( PersistentObjectPropertyHelp.class,
                    "dataSource" ).displayName( "Data Source" );

    /**
     * The three defer flags and flushOnFind all default to true, while five of the other six
     * booleans in this class default to false.
     */
    public static final BooleanProperty deferDeleteProperty = new BooleanProperty( PersistentObjectPropertyHelp.class,
                    "deferDelete" ).displayName( "Defer Delete" ).defaultValue( true );

    public static final BooleanProperty deferInsertProperty = new BooleanProperty( PersistentObjectPropertyHelp.class,
                    "deferInsert" ).displayName( "Defer Insert" ).defaultValue( true );

    public static final BooleanProperty deferUpdateProperty = new BooleanProperty( PersistentObjectPropertyHelp.class,
                    "deferUpdate" ).displayName( "Defer Update" ).defaultValue( true );

    public static final BooleanProperty flushOnFindProperty = new BooleanProperty( PersistentObjectPropertyHelp.class,
                    "flushOnFind" ).displayName( "Flush On Find" ).defaultValue( true );

    public static final StringProperty isolationLevelProperty = new StringProperty( PersistentObjectPropertyHelp.class,
                    "isolationLevel" ).displayName( "Isolation Level" );

    /**
     * The only boolean in this class built without defaultValue.
     */
    public static final BooleanProperty lockDataRowsProperty = new BooleanProperty( PersistentObjectPropertyHelp.class,
                    "lockDataRows" ).displayName( "Lock Data Rows" );

    public static final StringProperty keyGeneratorProperty = new StringProperty( PersistentObjectPropertyHelp.class,
                    "keyGenerator" ).displayName( "Key Generator" );
    public static final StringProperty selectViewProperty = new StringProperty( PersistentObjectPropertyHelp.class,
                    "selectView" ).displayName( "Select View" );

    /**
     * Both select-lock flags default to false; nothing in this class conditions one on the other.
     */
    public static final BooleanProperty selectWithSharedLockProperty = new BooleanProperty(
                    PersistentObjectPropertyHelp.class, "selectWithSharedLock" )
                    .displayName( "Select With Shared Lock" ).defaultValue( false );

    public static final BooleanProperty selectWithUpdateLockProperty = new BooleanProperty(
                    PersistentObjectPropertyHelp.class, "selectWithUpdateLock" )
                    .displayName( "Select With Update Lock" ).defaultValue( false );

    public static final StringProperty tableProperty = new StringProperty( PersistentObjectPropertyHelp.class, "table" )
                    .displayName( "Table" );

    /**
     * The touch, timestamp and version column settings are three independent strings, each with a
     * label only.
     */
    public static final StringProperty touchColumnProperty = new StringProperty( PersistentObjectPropertyHelp.class,
                    "touchColumn" ).displayName( "Touch Column" );

    public static final StringProperty timestampColumnProperty = new StringProperty( PersistentObjectPropertyHelp.class,
                    "timestampColumn" ).displayName( "Timestamp Column" );

    public static final StringProperty versionColumnProperty = new StringProperty( PersistentObjectPropertyHelp.class,
                    "versionColumn" ).displayName( "Version Column" );

    public static final StringProperty parentVersionProperty = new StringProperty( PersistentObjectPropertyHelp.class,
                    "parentVersion" ).displayName( "Parent Version" );

    public static final StringProperty tableVersionProperty = new StringProperty( PersistentObjectPropertyHelp.class,
                    "tableVersion" ).displayName( "Table Version" );

    /**
     * The four statement settings hold free text, with no default, no allowed values and no
     * condition.
     */
    public static final StringProperty deleteStatementProperty = new StringProperty(
                    PersistentObjectPropertyHelp.class, "deleteStatement" ).displayName( "Delete Statement" );

    public static final StringProperty insertStatementProperty = new StringProperty(
                    PersistentObjectPropertyHelp.class, "insertStatement" ).displayName( "Insert Statement" );

    public static final StringProperty updateStatementProperty = new StringProperty(
                    PersistentObjectPropertyHelp.class, "updateStatement" ).displayName( "Update Statement" );

    public static final StringProperty verifyStatementProperty = new StringProperty(
                    PersistentObjectPropertyHelp.class, "verifyStatement" ).displayName( "Verify Statement" );

    /**
     * The two creator settings, like most strings here, carry only a label.
     */
    public static final StringProperty indexCreatorProperty = new StringProperty( PersistentObjectPropertyHelp.class,
                    "indexCreator" ).displayName( "Index Creator" );

    public static final StringProperty tableCreatorProperty = new StringProperty( PersistentObjectPropertyHelp.class,
                    "tableCreator" ).displayName( "Table Creator" );

}
