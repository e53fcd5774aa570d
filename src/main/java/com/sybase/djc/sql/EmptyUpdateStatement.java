/*
 * Abstract PreparedStatement whose no-argument executeUpdate reports one affected row without
 * running any SQL; getInstance casts the shared Component's instance to this type.
 */
package com.sybase.djc.sql;

import com.sybase.djc.Component;

import java.sql.PreparedStatement;

public abstract class EmptyUpdateStatement implements PreparedStatement {
	
	public static final Component component = new Component(EmptyUpdateStatement.class); 

    public static EmptyUpdateStatement getInstance() {
        return (EmptyUpdateStatement) component.getInstance();
    }
    
    public int executeUpdate() {
        return 1;
    }
}
