/*
 * Lists two attributes for SqlQuery, TracePublicMethods() and TraceProtectedMethods(), both
 * inherited calls.
 */
package com.sybase.djc.sql;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class SqlQuery$SA extends AttributeFactory {

    public static final Attribute[] attributes = {
	TracePublicMethods(),
	TraceProtectedMethods(),
    };
}
