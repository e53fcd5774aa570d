/*
 * Client-side IIOP stub for the cache-manager remote interface. Each flush call takes a connection
 * from $connect, marshals its arguments, invokes the named remote operation, and throws a system
 * exception if the server reported one. A RetryInvokeException resends the call with the same
 * request key and a higher try count, up to four attempts in all. Each attempt's connection is
 * closed in finally.
 */
package com.sybase.djc.sql.iiop_stubs;

import com.sybase.CORBA.ObjectRef;
import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;
import com.sybase.djc.rmi.iiop.ObjectOutputStream;
import com.sybase.djc.rmi.iiop.SystemExceptionFactory;
import com.sybase.djc.rmi.iiop.ValueType;
import com.sybase.djc.rmi.iiop.client.Connection;
import com.sybase.djc.rmi.iiop.client.RetryInvokeException;
import com.sybase.djc.util.ExceptionUtil;

public class CacheManagerRemote
extends
	ObjectRef
implements
	com.sybase.djc.sql.CacheManagerRemote
{
    public static final Attribute[] $attributes =
    {
	AttributeFactory.NoAutoInit()	
    };

    /**
     * Shared value-type descriptors for marshalling arguments: the string type for table names and
     * string keys, the object type for arbitrary keys.
     */
    private static final ValueType stringType = ValueType.getInstance(String.class);
    private static final ValueType objectType = ValueType.getInstance(Object.class);

    public static CacheManagerRemote $getInstance()
    {
	try
	{
	    return (CacheManagerRemote) CacheManagerRemote.class.newInstance();
	}
	catch(Exception e)
	{
	    // Reflection wraps constructor failures, so the wrapped cause is rethrown rather than the
	    // wrapper.
	    Throwable cause = e.getCause();
	    throw ExceptionUtil.rethrow(cause);
	}
    }

    @Override
    public String $getID()
    {
	String id = super.$getID();
	// Falls back to the fixed repository ID when the reference carries none, whether null or
	// empty.
	return ((id != null) && (id.length() != 0))
	    ? id
	    : "IDL:com/sybase/djc/sql/CacheManagerRemote:1.0";
    }

    @Override
    public void flush(String table, String pkey)
    {
	// Taken once, outside the loop, so every retry of this call reuses the same request key.
	Object requestKey = $getRequestKey();
	int tries = 0;
	for(;;)
	{
	    Connection con = null;
	    try
	    {
		con = $connect();
		ObjectOutputStream out =
			con.getSimpleOutputStream();
		// Arguments must be written in parameter order before invoke sends the request.
		out.writeObject(stringType, table);
		out.writeObject(stringType, pkey);
		con.invoke(this, "flush", requestKey, tries);
		con.getSimpleInputStream();
		con.forget(requestKey);
		String errorType = con.getExceptionType();
		if(errorType != null)
		{
		    throw SystemExceptionFactory
			.getException(con.getException());
		}
		return;
	    }
	    catch(RetryInvokeException e)
	    {
		// tries counts retries already made: attempts run with tries 0, 1, 2 and 3, and a failure
		// on the fourth is thrown as its runtime exception.
		if(tries == 3)
		{
		    throw e.getRuntimeException();
		}
		tries++;
	    }
	    finally
	    {
		if(con != null)
		{
		    con.close();
		}
	    }
	}
    }

    @Override
    public void flushObject(String table, Object pkey)
    {
	Object requestKey = $getRequestKey();
	int tries = 0;
	for(;;)
	{
	    Connection con = null;
	    try
	    {
		con = $connect();
		ObjectOutputStream out =
			con.getSimpleOutputStream();
		out.writeObject(stringType, table);
		out.writeObject(objectType, pkey);
		con.invoke(this, "flushObject", requestKey, tries);
		con.getSimpleInputStream();
		con.forget(requestKey);
		String errorType = con.getExceptionType();
		if(errorType != null)
		{
		    throw SystemExceptionFactory
			.getException(con.getException());
		}
		return;
	    }
	    catch(RetryInvokeException e)
	    {
		if(tries == 3)
		{
		    throw e.getRuntimeException();
		}
		tries++;
	    }
	    finally
	    {
		if(con != null)
		{
		    con.close();
		}
	    }
	}
    }
}
