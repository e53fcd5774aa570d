package com.sybase.djc.sql;

/** 
 * Represents a column in a list of resultset columns
 */
public class ResultColumn {

	/**
	 * Package-private, so it is set only from within this package.
	 */
	PersistentField field;
	
}
