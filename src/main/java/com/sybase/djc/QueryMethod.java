package com.sybase.djc;

/**
 * A QueryMethod is a generic base for all generated query methods.
 */
public abstract class QueryMethod
{
	/**
	 * Called to initialise this query method for use.
	 */
	public abstract void init(Object queryParent);

	/**
	 * Invokes the query with no parameters
	 */	
	public Object invoke()
	{
		// Subclasses override only the arity they support; calling any other arity throws this
		// exception.
		throw new MethodNotImplementedException();
	}

	/**
	 * Invokes the query with the parameters
	 */	
	public Object invoke(Object p1)
	{
		throw new MethodNotImplementedException();
	}

	/**
	 * Invokes the query with the parameters
	 */	
	public Object invoke(Object p1, Object p2)
	{
		throw new MethodNotImplementedException();
	}

	/**
	 * Invokes the query with the parameters
	 */	
	public Object invoke(Object p1, Object p2, Object p3)
	{
		throw new MethodNotImplementedException();
	}

	/**
	 * Invokes the query with the parameters
	 */	
	public Object invokeWithArray(Object[] varargs)
	{
		throw new MethodNotImplementedException();
	}

}
