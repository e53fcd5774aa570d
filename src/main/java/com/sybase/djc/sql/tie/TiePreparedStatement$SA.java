/*
 * Attaches attributes to TiePreparedStatement. Its abstract methods are pointed at noDelegate(),
 * which always throws MethodNotImplementedException, and its two trace formatters are given fixed
 * message text.
 */
package com.sybase.djc.sql.tie;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class TiePreparedStatement$SA extends AttributeFactory {
    public static final Attribute[] attributes = {  
		DelegateAbstractMethods().to("noDelegate()"),
        FormatMethod("formatNoPrefetchedResultSet()").format("no prefetched result set"),
        FormatMethod("formatUsingPrefetchedResultSet()").format("using prefetched result set"),
   };
}
