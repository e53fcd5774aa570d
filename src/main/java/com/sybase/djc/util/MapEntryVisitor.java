/*
 * A single-method callback that receives one Map.Entry per call.
 */
package com.sybase.djc.util;

import java.util.Map;

public interface MapEntryVisitor
{
    void visit(Map.Entry entry);
}
