/*
 * Adds caching, monitoring and transaction handling around LookupTable's lookup and runQuery by
 * overriding each one and calling the superclass method inside a MethodCall. lookup first checks a
 * ResultCache that all instances share, and only on a miss does it run the superclass lookup and
 * store the result. When a data source is set, that call reaches the runQuery overridden here, so
 * the query runs inside a thread monitor entry and a RequiresNew transaction.
 */
package com.sybase.djc.sql;

import com.sybase.djc.transaction.TransactionContext;
import com.sybase.djc.transaction.TransactionManager;
import com.sybase.djc.util.MethodCall;
import com.sybase.djc.util.ObjectArray;
import com.sybase.djc.util.ResultCache;
import com.sybase.djc.util.ThreadMonitor;

final public class LookupTable_DJC extends LookupTable
{

	private static final ResultCache resultCache;
	static
	{
		resultCache = ResultCache.getInstance(LookupTable.class, "lookup(java.lang.String, java.lang.String)");
	}
	
	public String lookup(final String key, final String defaultValue)
	{
		MethodCall methodCall = new MethodCall()
		{
			public Object invoke()
			{
				String result = LookupTable_DJC.super.lookup(key, defaultValue);
				
				return result;
			}

		};
		
		String result;
		ObjectArray objectArray;
		Object object;
		objectArray = ObjectArray.getInstance(new Object[] { this, key, defaultValue });
		// The cache key is this table together with key and defaultValue, so the same key with a
		// different table or default is a separate entry.
		object = resultCache.get(objectArray);
		// A null result counts as a miss, so when the found value and defaultValue are both null,
		// the superclass lookup runs again on each call.
		if (object != null)
		{
			result = (String) object;
		}
		else
		{
			object = methodCall.invoke();
			result = (String) object;
			resultCache.put(objectArray, object);
		}
		
		return result;
	};
	
	private static final ThreadMonitor threadMonitor;
	static
	{
		threadMonitor = ThreadMonitor.getInstance("lookup-table");
	}
 	private static final TransactionManager transactionManager;
	static
	{
		transactionManager = TransactionManager.getInstance();
	}
 	private static final TransactionContext transactionContext;
	static
	{
		transactionContext = TransactionContext.getInstance(LookupTable.class, "runQuery(java.lang.String)");
	}
	
	public String runQuery(final String key)
	{
		String result;
		
		// Entered before the try so that the exit in the finally block always pairs with this
		// enter, even when the query throws.
		threadMonitor.enter(LookupTable.class, "runQuery(java.lang.String)");
		try
		{
			MethodCall methodCall = new MethodCall()
			{
				public Object invoke()
				{
					String result = LookupTable_DJC.super.runQuery(key);
					
					return result;
				}

			};
			
			Object object = transactionManager.invokeRequiresNew(methodCall, transactionContext);
			
			result = (String) object;
		}
		finally
		{
			threadMonitor.exit();
		}
		
		return result;
	};
	
	
}
