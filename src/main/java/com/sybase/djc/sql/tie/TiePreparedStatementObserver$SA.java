/*
 * Names the observed statement field _ps as the delegate for the PreparedStatement methods that
 * TiePreparedStatementObserver leaves abstract.
 */
package com.sybase.djc.sql.tie;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class TiePreparedStatementObserver$SA extends AttributeFactory {
    public static final Attribute[] attributes = {  
		DelegateAbstractMethods().to("_ps"),
   };
}
