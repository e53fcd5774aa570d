/*
 * Declares the transaction attribute for DjcXidExitHandler's run() method: it runs in a new
 * transaction of its own and is not retried on failure.
 */
package com.sybase.djc.transaction;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class DjcXidExitHandler$SA
    extends AttributeFactory
{
    /**
     * The "run()" name must match the context name used in DjcXidExitHandler_DJC.
     */
    public static final Attribute[] attributes = new Attribute[] {
                                                                 AttributeFactory.
                                                                  Transaction("run()").
                                                                  type(RequiresNew).
                                                                  retry(false)
    };
}
