/*
 * Declares descriptors for a method's transaction settings: its type, batching, prefetch, entity
 * and SQL isolation levels, read-only and retry options, and a timeout. Retry count and retry
 * delay are both conditioned on retryProperty being "true", so they must stay declared after it.
 */
package com.sybase.djc.ant.help;

import com.sybase.djc.properties.BooleanProperty;
import com.sybase.djc.properties.IntProperty;
import com.sybase.djc.properties.LongProperty;
import com.sybase.djc.properties.StringProperty;

public class TransactionPropertyHelp
{
    public static final StringProperty methodProperty = new StringProperty(
                    TransactionPropertyHelp.class, "method" ).displayName( "Method" );

    /**
     * Defaults to Required, one of the eight comma-separated legal values.
     */
    public static final StringProperty typeProperty = new StringProperty(
                    TransactionPropertyHelp.class, "type" ).displayName( "Type" ).defaultValue( "Required" )
                    .legalValues( "BeanManaged,Ignored,Mandatory,Never,NotSupported,Required,RequiresNew,Supported" );

    /**
     * Defaults to the string none; no legal values are listed.
     */
    public static final StringProperty batchProperty = new StringProperty(
                    TransactionPropertyHelp.class, "batch" ).displayName( "Batch" ).defaultValue( "none" );

    public static final StringProperty prefetchProperty = new StringProperty(
                    TransactionPropertyHelp.class, "prefetch" ).displayName( "Prefetch" );

    public static final StringProperty entityIsolationLevelProperty = new StringProperty(
                    TransactionPropertyHelp.class, "entityIsolationLevel" ).displayName( "Entity Isolation Level" );

    /**
     * Defaults to ReadCommitted, the second of four legal values; entityIsolationLevelProperty
     * above has neither a default nor a list.
     */
    public static final StringProperty sqlIsolationLevelProperty = new StringProperty(
                    TransactionPropertyHelp.class, "sqlIsolationLevel" ).displayName( "SQL Isolation Level" )
                    .defaultValue( "ReadCommitted" )
                    .legalValues( "ReadUncommitted,ReadCommitted,RepeatableRead,Serializable" );

    public static final BooleanProperty readOnlyProperty = new BooleanProperty( TransactionPropertyHelp.class,
                    "readOnly" ).displayName( "Read Only" );

    public static final BooleanProperty retryProperty = new BooleanProperty( TransactionPropertyHelp.class, "retry" )
                    .displayName( "Retry" );

    /**
     * Conditioned on retryProperty being "true", with a default of 2; retryProperty itself sets no
     * default.
     */
    public static final IntProperty retryCountProperty = new IntProperty( TransactionPropertyHelp.class, "retryCount" )
                    .displayName( "Retry Count" ).defaultValue( 2 ).displayOnlyIf( retryProperty, "true" );

    /**
     * The only LongProperty in these classes, so its default is written as the long literal 1000L.
     */
    public static final LongProperty retryDelayProperty = new LongProperty( TransactionPropertyHelp.class,
                    "retryDelay" ).displayName( "Retry Delay" ).defaultValue( 1000L ).displayOnlyIf( retryProperty,
                                    "true" );

    /**
     * The only descriptor in these classes built with visible(false), which is applied before the
     * label.
     */
    public static final IntProperty timeoutProperty = new IntProperty( TransactionPropertyHelp.class, "timeout" )
                    .visible( false ).displayName( "Timeout" );

}
