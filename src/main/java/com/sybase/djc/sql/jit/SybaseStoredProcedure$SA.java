/*
 * Declares the attributes for the stored procedure class. Instances are not initialised
 * automatically. Both init() and findOrCreate() run in a new transaction, with retries and
 * exception logging. The two info methods log a message naming the procedure and its data source.
 */
package com.sybase.djc.sql.jit;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class SybaseStoredProcedure$SA
    extends AttributeFactory
{
    /**
     * init() may retry up to Integer.MAX_VALUE times, but findOrCreate() retries only twice; both
     * use a delay of 10000. The ${dsName} and ${spName} placeholders take the values of the
     * logging methods' parameters.
     */
    public static final Attribute[] attributes = new Attribute[]
    {
        AttributeFactory.NoAutoInit(),
        
        AttributeFactory.Transaction("init()")
            .type(RequiresNew)
            .retry(true)
            .retryCount(Integer.MAX_VALUE)
            .retryDelay(10000),

        AttributeFactory.LogExceptions("init()"),

        AttributeFactory.Transaction("findOrCreate()")
            .type(RequiresNew)
            .retry(true)
            .retryCount(2)
            .retryDelay(10000),

        AttributeFactory.LogExceptions("findOrCreate()"),

        AttributeFactory.LogMethod("infoCreatedStoredProcedure(java.lang.String dsName, java.lang.String spName)")
            .message("Created JIT stored procedure '${spName}' for data source '${dsName}'"),

        AttributeFactory.LogMethod("infoUsingStoredProcedure(java.lang.String dsName, java.lang.String spName)")
            .message("Using JIT stored procedure '${spName}' for data source '${dsName}'")
    };
}
