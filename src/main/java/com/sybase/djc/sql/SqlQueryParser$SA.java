/*
 * Lists one attribute for SqlQueryParser: SharedObject(), an inherited call.
 */
package com.sybase.djc.sql;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class SqlQueryParser$SA extends AttributeFactory {

    public static final Attribute[] attributes = {
	SharedObject(),
    };
}
