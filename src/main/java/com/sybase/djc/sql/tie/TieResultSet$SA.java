/*
 * Lists the AllowUnresolvedAbstractMethods attribute for TieResultSet, an abstract class that
 * implements only part of ResultSet.
 */
package com.sybase.djc.sql.tie;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class TieResultSet$SA extends AttributeFactory {
    public static final Attribute[] attributes = {
        AllowUnresolvedAbstractMethods(),
    };
};
