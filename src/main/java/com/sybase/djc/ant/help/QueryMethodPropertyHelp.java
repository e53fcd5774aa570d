/*
 * Declares descriptors for a query method: the method name, the query text as EJB-QL or SQL,
 * caching, a row limit, remoteness, versions and cache preloading. The preload settings form a
 * two-level chain of displayOnlyIf conditions. forPartition, preloadUsing and preloadWhere depend
 * on preloadCacheProperty being "true". Batch size and thread count depend on preloadUsingProperty
 * being NOT_EMPTY. Each conditioned field must stay declared after the field it names, or the
 * static initializer will not compile.
 */
package com.sybase.djc.ant.help;

import com.sybase.djc.properties.BooleanProperty;
import com.sybase.djc.properties.IntProperty;
import com.sybase.djc.properties.StringProperty;
import com.sybase.jms.cache.DistributedCache;

public class QueryMethodPropertyHelp
{
    /**
     * The only required descriptor in this class, marked by required() after its label.
     */
    public final static StringProperty methodProperty = new StringProperty( SynchronizedPropertyHelp.class, "method" )
                    .displayName( "Method" ).required();

    public static final IntProperty cacheSizeProperty = new IntProperty( QueryMethodPropertyHelp.class, "cacheSize" )
                    .displayName( "Cache Size" ).defaultValue( 1000 );

    public static final IntProperty cacheTimeoutProperty = new IntProperty( QueryMethodPropertyHelp.class,
                    "cacheTimeout" ).displayName( "Cache Timeout" );

    /**
     * Allowed values come from the DistributedCache class, as for the descriptor of the same name
     * in PersistentObjectPropertyHelp; here no other setting is conditioned on it.
     */
    public static final StringProperty distributedCacheProperty = new StringProperty( QueryMethodPropertyHelp.class,
                    "distributedCache" ).legalValues( DistributedCache.class ).displayName( "Distributed Cache" );

    public static final StringProperty ejbqlProperty = new StringProperty( QueryMethodPropertyHelp.class, "ejbql" )
                    .displayName( "EJB-QL Query" );

    public static final StringProperty isolationLevelProperty = new StringProperty( QueryMethodPropertyHelp.class,
                    "isolationLevel" ).displayName( "Isolation Level" );

    /**
     * No default, so this descriptor supplies no row limit of its own.
     */
    public static final IntProperty maxRowsProperty = new IntProperty( QueryMethodPropertyHelp.class, "maxRows" )
                    .displayName( "Maximum Rows" );

    /**
     * Default false; forPartition, preloadUsing and preloadWhere below are conditioned on this
     * field holding the string "true".
     */
    public static final BooleanProperty preloadCacheProperty = new BooleanProperty( QueryMethodPropertyHelp.class,
                    "preloadCache" ).displayName( "Preload Cache" ).defaultValue( false );

    /**
     * The only preload setting with a string default, the literal default.
     */
    public static final StringProperty forPartitionProperty = new StringProperty( QueryMethodPropertyHelp.class,
                    "forPartition" ).displayOnlyIf( preloadCacheProperty, "true" ).defaultValue( "default" )
                    .displayName( "For Partition" );

    public static final StringProperty preloadUsingProperty = new StringProperty( QueryMethodPropertyHelp.class,
                    "preloadUsing" ).displayOnlyIf( preloadCacheProperty, "true" ).displayName( "Preload Using" );

    public static final StringProperty preloadWhereProperty = new StringProperty( QueryMethodPropertyHelp.class,
                    "preloadWhere" ).displayOnlyIf( preloadCacheProperty, "true" ).displayName( "Preload Where" );

    /**
     * Second level of the chain: conditioned on preloadUsingProperty being NOT_EMPTY, which is
     * itself conditioned on preloadCacheProperty. Default 1, the same as the thread count below.
     */
    public static final IntProperty preloadBatchSizeProperty = new IntProperty( QueryMethodPropertyHelp.class,
                    "preloadBatchSize" ).displayOnlyIf( preloadUsingProperty, "NOT_EMPTY" ).defaultValue( 1 )
                    .displayName( "Preload Batch Size" );

    public static final IntProperty preloadThreadCountProperty = new IntProperty( QueryMethodPropertyHelp.class,
                    "preloadThreadCount" ).displayOnlyIf( preloadUsingProperty, "NOT_EMPTY" ).defaultValue( 1 )
                    .displayName( "Preload Thread Count" );

    /**
     * Defaults to false.
     */
    public static final BooleanProperty remoteProperty = new BooleanProperty( QueryMethodPropertyHelp.class, "remote" )
                    .displayName( "Remote" ).defaultValue( false );

    public static final StringProperty sqlProperty = new StringProperty( QueryMethodPropertyHelp.class, "sql" )
                    .displayName( "SQL Query" );

    /**
     * parentVersion and tableVersion match the same-named strings in PersistentObjectPropertyHelp
     * but are separate objects owned by this class.
     */
    public static final StringProperty parentVersionProperty = new StringProperty( QueryMethodPropertyHelp.class,
                    "parentVersion" ).displayName( "Parent Version" );

    public final static StringProperty tableVersionProperty = new StringProperty( QueryMethodPropertyHelp.class,
                    "tableVersion" ).displayName( "Table Version" );

}
