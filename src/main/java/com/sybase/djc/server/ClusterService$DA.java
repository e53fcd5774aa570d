/*
 * Holds an empty attribute table, so this factory adds no attributes.
 */
package com.sybase.djc.server;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class ClusterService$DA extends AttributeFactory {
    public static final Attribute attributes[] = {
       
    };
}
