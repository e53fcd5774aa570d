/*
 * Holds an empty attribute array, so no attributes are listed for PackageInfo.
 */
package com.sybase.djc.sql.tie;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class PackageInfo$SA extends AttributeFactory {
    public static final Attribute[] attributes = {  
    };
}
