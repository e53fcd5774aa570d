/*
 * Declares one attribute: the init(OracleDatabase, String) method runs under a RequiresNew
 * transaction, which the override in OracleStatementBlock_DJC carries out.
 */
package com.sybase.djc.sql.jit;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class OracleStatementBlock$SA extends AttributeFactory {

    public static final Attribute[] attributes = new Attribute[] {
        Transaction("init(com.sybase.djc.sql.jit.OracleDatabase database," +
                    " java.lang.String code)").type(RequiresNew),
    };

}
