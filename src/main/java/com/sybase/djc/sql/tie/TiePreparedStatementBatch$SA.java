/*
 * Attaches attributes to TiePreparedStatementBatch. Its abstract methods are pointed at
 * noDelegate(), its public methods are traced, and three formatters supply the trace text that
 * init logs.
 */
package com.sybase.djc.sql.tie;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class TiePreparedStatementBatch$SA extends AttributeFactory {
    /**
     * The formatter's sql argument fills the ${sql} placeholder, so the trace shows the batch SQL
     * being prepared.
     */
    public static final Attribute[] attributes = {  
		DelegateAbstractMethods().to("noDelegate()"),
		TracePublicMethods(),
		FormatMethod("formatPrefetchingUsingQueryBatch(java.lang.String sql)").
			format("prefetching using query batch:\n${sql}"),
		FormatMethod("formatStoredProcedureIsNotReady()").
			format("stored procedure is not ready - prefetch inactive"),
		FormatMethod("formatJitDriverWrapperRequired()").
			format("JIT driver wrapper is required to use prefetch with SQL Anywhere")
   };
}
