/*
 * Lists DelegateAbstractMethods with the target _rs, naming the wrapped ResultSet field for
 * TieResultSetObserver's abstract methods.
 */
package com.sybase.djc.sql.tie;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class TieResultSetObserver$SA extends AttributeFactory {
    public static final Attribute[] attributes = {
        DelegateAbstractMethods().to("_rs"),
    };
};
