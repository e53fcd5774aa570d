/*
 * Holds TieRow objects in a linked list, in insertion order.
 */
package com.sybase.djc.sql.tie;

import java.util.LinkedList;

public class TieRowSet extends LinkedList {

	public void add(TieRow row) {
		super.add(row);
	}
	
}
