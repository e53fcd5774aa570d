/*
 * Attaches LogExceptions to DataSourceProxy.init(DataSource), its single entry, which is the
 * method that wraps JNDI lookup failures in SystemException.
 */
package com.sybase.djc.sql;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class DataSourceProxy$SA
extends AttributeFactory
{
    public static final Attribute[] attributes = new Attribute[]{
LogExceptions("init(com.sybase.djc.sql.DataSource ds)")
	};
}
