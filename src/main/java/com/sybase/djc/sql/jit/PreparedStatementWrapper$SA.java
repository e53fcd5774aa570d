/*
 * Gives PreparedStatementWrapper one DelegateAbstractMethods attribute aimed at the _ps field, the
 * statement that init stores.
 */
package com.sybase.djc.sql.jit;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

///////////////// Attributes for com.sybase.djc.sql.jit.PreparedStatementWrapper ///////////////////
public class PreparedStatementWrapper$SA extends AttributeFactory {
    static public final Attribute[] attributes = {
        AttributeFactory.DelegateAbstractMethods().to("_ps")
    };
}
