/*
 * Client-side IIOP stub for the ServertoJava interface that reads values from a remote object:
 * free and total memory as ints, and a String result for a String argument in getHostIP. Each
 * method repeats the loop of the heap-management stub: one request key, connect, marshal, invoke,
 * fetch the reply, call forget with the key, throw any reported exception, then read the typed
 * result. A RetryInvokeException allows up to four attempts, and the connection is closed after
 * every attempt.
 */
package com.sybase.jaguar.system.iiop_stubs;

import com.sybase.CORBA.ObjectRef;
import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;
import com.sybase.djc.rmi.iiop.ObjectInputStream;
import com.sybase.djc.rmi.iiop.ObjectOutputStream;
import com.sybase.djc.rmi.iiop.SystemExceptionFactory;
import com.sybase.djc.rmi.iiop.ValueType;
import com.sybase.djc.rmi.iiop.client.Connection;
import com.sybase.djc.rmi.iiop.client.RetryInvokeException;
import com.sybase.djc.util.ExceptionUtil;

// 
// a CORBA stub class for interface 'ServertoJava' 
// 
public class ServertoJava extends ObjectRef
	implements com.sybase.jaguar.system.ServertoJava
{
	public static final Attribute[] $attributes = {
		AttributeFactory.NoAutoInit(),
	};

	public static ServertoJava $getInstance()
	{
		try
		{
			return (ServertoJava) ServertoJava.class.newInstance();
		}
		catch(Exception e)
		{
			Throwable _$e = e.getCause();
			throw ExceptionUtil.<InternalError>rethrow(_$e);
		}
	}
	
	/**
	 * An empty or null id from the base reference falls back to "IDL:Jaguar/ServertoJava:1.0".
	 */
	public String $getID()
	{
		String ret$ = super.$getID();
		return (ret$ != null && ret$.length() != 0)
			? ret$
			: "IDL:Jaguar/ServertoJava:1.0";
	}
	
	/**
	 * String value type shared by getHostIP for both writing its argument and reading its result.
	 */
	private static final ValueType stringType = ValueType.<String>getInstance(String.class);
	
	/**
	 * Sends the id as a raw CDR string and returns the replied boolean, as in the heap-management
	 * stub.
	 */
	public boolean _is_a(String p0)
	{
		final Object key = $getRequestKey();
		for(int attempt = 0; ; ++attempt)
		{
			Connection conn = null;
			try 
			{
				conn = $connect();
				final ObjectOutputStream _out = conn.<ObjectOutputStream>getSimpleOutputStream();
				_out._cdrOutput.write_string(p0);
				conn.invoke(this, "_is_a", key, attempt);
				ObjectInputStream _in = conn.<ObjectInputStream>getSimpleInputStream();
				conn.forget(key);
				
				String type = conn.getExceptionType();
				if(type != null)
					throw SystemExceptionFactory.getException(conn.<Exception>getException());
				
				boolean ret$ = _in.readBoolean();
				return ret$;
			}
			catch(RetryInvokeException e)
			{
				if(attempt == 3)
					throw e.getRuntimeException();
			}
			finally
			{
				if(conn != null) conn.close();
			}
		}
	}

	/**
	 * Takes no argument; the result is the int read from the reply stream.
	 */
	public int getFreeMem()
	{
		final Object key = $getRequestKey();
		for(int attempt = 0; ; ++attempt)
		{
			Connection conn = null;
			try 
			{
				conn = $connect();
				conn.<ObjectOutputStream>getSimpleOutputStream();
				conn.invoke(this, "getFreeMem", key, attempt);
				ObjectInputStream _in = conn.<ObjectInputStream>getSimpleInputStream();
				conn.forget(key);
				
				String type = conn.getExceptionType();
				if(type != null)
					throw SystemExceptionFactory.getException(conn.<Exception>getException());
				
				// The int is read only after the exception check; an exception reply never reaches
				// this read.
				int ret$ = _in.readInt();
				return ret$;
			}
			catch(RetryInvokeException e)
			{
				if(attempt == 3)
					throw e.getRuntimeException();
			}
			finally
			{
				if(conn != null) conn.close();
			}
		}
	}

	/**
	 * Writes the argument and reads the result through the same stringType, so both travel as
	 * String value types.
	 */
	public String getHostIP(String p0)
	{
		final Object key = $getRequestKey();
		for(int attempt = 0; ; ++attempt)
		{
			Connection conn = null;
			try 
			{
				conn = $connect();
				final ObjectOutputStream _out = conn.<ObjectOutputStream>getSimpleOutputStream();
				_out.writeObject(stringType, p0);
				conn.invoke(this, "getHostIP", key, attempt);
				ObjectInputStream _in = conn.<ObjectInputStream>getSimpleInputStream();
				conn.forget(key);
				
				String type = conn.getExceptionType();
				if(type != null)
					throw SystemExceptionFactory.getException(conn.<Exception>getException());
				
				// The cast is on the value returned by readObject for stringType; a null result is
				// returned as null.
				String ret$ = (String) _in.<String>readObject(stringType);
				return ret$;
			}
			catch(RetryInvokeException e)
			{
				if(attempt == 3)
					throw e.getRuntimeException();
			}
			finally
			{
				if(conn != null) conn.close();
			}
		}
	}

	/**
	 * Same shape as getFreeMem, invoking getTotalMem and returning the replied int.
	 */
	public int getTotalMem()
	{
		final Object key = $getRequestKey();
		for(int attempt = 0; ; ++attempt)
		{
			Connection conn = null;
			try 
			{
				conn = $connect();
				conn.<ObjectOutputStream>getSimpleOutputStream();
				conn.invoke(this, "getTotalMem", key, attempt);
				ObjectInputStream _in = conn.<ObjectInputStream>getSimpleInputStream();
				conn.forget(key);
				
				String type = conn.getExceptionType();
				if(type != null)
					throw SystemExceptionFactory.getException(conn.<Exception>getException());
				
				int ret$ = _in.readInt();
				return ret$;
			}
			catch(RetryInvokeException e)
			{
				// At attempt 3 the retry exception's runtime exception is thrown, ending after the
				// fourth invocation.
				if(attempt == 3)
					throw e.getRuntimeException();
			}
			finally
			{
				if(conn != null) conn.close();
			}
		}
	}

}
