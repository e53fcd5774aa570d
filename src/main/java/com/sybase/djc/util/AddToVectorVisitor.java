/*
 * Visitor that appends each visited Map.Entry itself to the Vector given at construction;
 * ConcurrentHashMap.visitAll(Vector) uses it.
 */
package com.sybase.djc.util;

import java.util.Map;
import java.util.Vector;

class AddToVectorVisitor implements MapEntryVisitor
{
	Vector _results = null;
	
	public AddToVectorVisitor(Vector results)
	{
		_results = results;
	}
	
	public void visit(Map.Entry entry)
	{
		_results.add(entry);
	}
}
