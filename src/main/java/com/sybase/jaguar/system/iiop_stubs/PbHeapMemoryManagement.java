/*
 * Client-side IIOP stub that forwards the operations of the PbHeapMemoryManagement interface to a
 * remote object; nine of its eleven remote methods take no argument and return nothing. Every
 * remote method follows one pattern: take a request key once, then in a loop connect, marshal any
 * argument, invoke the named operation, fetch the reply stream, call forget with the key, throw
 * any exception the reply reports, read any result, and close the connection. A
 * RetryInvokeException restarts the loop with the same key until the attempt counter reaches 3.
 * $getInstance builds instances reflectively, and $getID supplies the repository id for the
 * interface.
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
// a CORBA stub class for interface 'PbHeapMemoryManagement' 
// 
public class PbHeapMemoryManagement extends ObjectRef
	implements com.sybase.jaguar.system.PbHeapMemoryManagement
{
	/**
	 * Class-level attributes, holding only the NoAutoInit attribute from AttributeFactory.
	 */
	public static final Attribute[] $attributes = {
		AttributeFactory.NoAutoInit(),
	};

	/**
	 * Creates a stub through reflection with the no-argument constructor, so a failing constructor
	 * surfaces as a wrapped exception rather than directly.
	 */
	public static PbHeapMemoryManagement $getInstance()
	{
		try
		{
			return (PbHeapMemoryManagement) PbHeapMemoryManagement.class.newInstance();
		}
		catch(Exception e)
		{
			// The cause of the reflective failure is rethrown, not the wrapper; the InternalError
			// type argument only lets the call sit after throw.
			Throwable _$e = e.getCause();
			throw ExceptionUtil.<InternalError>rethrow(_$e);
		}
	}
	
	/**
	 * Prefers the id the base reference reports; a null or empty one, such as "", falls back to
	 * "IDL:Jaguar/PbHeapMemoryManagement:1.0".
	 */
	public String $getID()
	{
		String ret$ = super.$getID();
		return (ret$ != null && ret$.length() != 0)
			? ret$
			: "IDL:Jaguar/PbHeapMemoryManagement:1.0";
	}
	
	/**
	 * Shared String value type, used here only by setLogFile to marshal its argument.
	 */
	private static final ValueType stringType = ValueType.<String>getInstance(String.class);
	
	/**
	 * Remote type check: sends the queried id and returns the boolean the server replies with.
	 */
	public boolean _is_a(String p0)
	{
		// The key is taken once outside the loop, so every retry of this call is sent with the
		// same key.
		final Object key = $getRequestKey();
		// The loop has no exit condition of its own; it ends only by returning, by throwing a
		// reply's exception, or by rethrowing at attempt 3.
		for(int attempt = 0; ; ++attempt)
		{
			Connection conn = null;
			try 
			{
				conn = $connect();
				final ObjectOutputStream _out = conn.<ObjectOutputStream>getSimpleOutputStream();
				// The id goes out as a raw CDR string through _cdrOutput, not as a value type
				// through stringType as in setLogFile.
				_out._cdrOutput.write_string(p0);
				conn.invoke(this, "_is_a", key, attempt);
				ObjectInputStream _in = conn.<ObjectInputStream>getSimpleInputStream();
				// forget runs only after the reply stream is obtained; if invoke throws, it is
				// skipped for that attempt.
				conn.forget(key);
				
				// A non-null exception type means the reply carries an exception instead of a
				// result, which is converted and thrown before anything is read.
				String type = conn.getExceptionType();
				if(type != null)
					throw SystemExceptionFactory.getException(conn.<Exception>getException());
				
				// The boolean is read only after the exception check, since an exception reply
				// holds no result.
				boolean ret$ = _in.readBoolean();
				return ret$;
			}
			catch(RetryInvokeException e)
			{
				// Attempts 0, 1 and 2 fall through and loop again; at attempt 3 the runtime
				// exception is thrown, so at most four invocations are made.
				if(attempt == 3)
					throw e.getRuntimeException();
			}
			finally
			{
				// Runs after every attempt, whether it returns, throws or retries, so each retry
				// opens a fresh connection.
				if(conn != null) conn.close();
			}
		}
	}

	/**
	 * Sends checkOff with no arguments and waits for an empty reply or an exception.
	 */
	public void checkOff()
	{
		final Object key = $getRequestKey();
		for(int attempt = 0; ; ++attempt)
		{
			Connection conn = null;
			try 
			{
				conn = $connect();
				// The output stream is still fetched although nothing is written, keeping the same
				// call order as methods that write arguments.
				conn.<ObjectOutputStream>getSimpleOutputStream();
				conn.invoke(this, "checkOff", key, attempt);
				// The reply stream is fetched and discarded; nothing is read from it, but it still
				// precedes forget and the exception check.
				conn.<ObjectInputStream>getSimpleInputStream();
				conn.forget(key);
				
				String type = conn.getExceptionType();
				if(type != null)
					throw SystemExceptionFactory.getException(conn.<Exception>getException());
				
				return;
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
	 * Same no-argument pattern as checkOff, invoking checkOn.
	 */
	public void checkOn()
	{
		final Object key = $getRequestKey();
		for(int attempt = 0; ; ++attempt)
		{
			Connection conn = null;
			try 
			{
				conn = $connect();
				conn.<ObjectOutputStream>getSimpleOutputStream();
				conn.invoke(this, "checkOn", key, attempt);
				conn.<ObjectInputStream>getSimpleInputStream();
				conn.forget(key);
				
				String type = conn.getExceptionType();
				if(type != null)
					throw SystemExceptionFactory.getException(conn.<Exception>getException());
				
				return;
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
	 * Same no-argument pattern, invoking debugOff.
	 */
	public void debugOff()
	{
		final Object key = $getRequestKey();
		for(int attempt = 0; ; ++attempt)
		{
			Connection conn = null;
			try 
			{
				conn = $connect();
				conn.<ObjectOutputStream>getSimpleOutputStream();
				conn.invoke(this, "debugOff", key, attempt);
				conn.<ObjectInputStream>getSimpleInputStream();
				conn.forget(key);
				
				String type = conn.getExceptionType();
				if(type != null)
					throw SystemExceptionFactory.getException(conn.<Exception>getException());
				
				return;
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
	 * Same no-argument pattern, invoking debugOn.
	 */
	public void debugOn()
	{
		final Object key = $getRequestKey();
		for(int attempt = 0; ; ++attempt)
		{
			Connection conn = null;
			try 
			{
				conn = $connect();
				conn.<ObjectOutputStream>getSimpleOutputStream();
				conn.invoke(this, "debugOn", key, attempt);
				conn.<ObjectInputStream>getSimpleInputStream();
				conn.forget(key);
				
				String type = conn.getExceptionType();
				if(type != null)
					throw SystemExceptionFactory.getException(conn.<Exception>getException());
				
				return;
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
	 * Same no-argument pattern, invoking dumpDetails.
	 */
	public void dumpDetails()
	{
		final Object key = $getRequestKey();
		for(int attempt = 0; ; ++attempt)
		{
			Connection conn = null;
			try 
			{
				conn = $connect();
				conn.<ObjectOutputStream>getSimpleOutputStream();
				conn.invoke(this, "dumpDetails", key, attempt);
				conn.<ObjectInputStream>getSimpleInputStream();
				conn.forget(key);
				
				String type = conn.getExceptionType();
				if(type != null)
					throw SystemExceptionFactory.getException(conn.<Exception>getException());
				
				return;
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
	 * Same no-argument pattern, invoking dumpDetailsWithData.
	 */
	public void dumpDetailsWithData()
	{
		final Object key = $getRequestKey();
		for(int attempt = 0; ; ++attempt)
		{
			Connection conn = null;
			try 
			{
				conn = $connect();
				conn.<ObjectOutputStream>getSimpleOutputStream();
				conn.invoke(this, "dumpDetailsWithData", key, attempt);
				conn.<ObjectInputStream>getSimpleInputStream();
				conn.forget(key);
				
				String type = conn.getExceptionType();
				if(type != null)
					throw SystemExceptionFactory.getException(conn.<Exception>getException());
				
				return;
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
	 * Same no-argument pattern, invoking dumpSummary.
	 */
	public void dumpSummary()
	{
		final Object key = $getRequestKey();
		for(int attempt = 0; ; ++attempt)
		{
			Connection conn = null;
			try 
			{
				conn = $connect();
				conn.<ObjectOutputStream>getSimpleOutputStream();
				conn.invoke(this, "dumpSummary", key, attempt);
				conn.<ObjectInputStream>getSimpleInputStream();
				conn.forget(key);
				
				String type = conn.getExceptionType();
				if(type != null)
					throw SystemExceptionFactory.getException(conn.<Exception>getException());
				
				return;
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
	 * Sends one String argument and expects an empty reply or an exception.
	 */
	public void setLogFile(String p0)
	{
		final Object key = $getRequestKey();
		for(int attempt = 0; ; ++attempt)
		{
			Connection conn = null;
			try 
			{
				conn = $connect();
				final ObjectOutputStream _out = conn.<ObjectOutputStream>getSimpleOutputStream();
				// The argument is written through stringType before invoke, so it is part of the
				// request on every attempt.
				_out.writeObject(stringType, p0);
				conn.invoke(this, "setLogFile", key, attempt);
				conn.<ObjectInputStream>getSimpleInputStream();
				conn.forget(key);
				
				String type = conn.getExceptionType();
				if(type != null)
					throw SystemExceptionFactory.getException(conn.<Exception>getException());
				
				return;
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
	 * Same no-argument pattern, invoking traceOff.
	 */
	public void traceOff()
	{
		final Object key = $getRequestKey();
		for(int attempt = 0; ; ++attempt)
		{
			Connection conn = null;
			try 
			{
				conn = $connect();
				conn.<ObjectOutputStream>getSimpleOutputStream();
				conn.invoke(this, "traceOff", key, attempt);
				conn.<ObjectInputStream>getSimpleInputStream();
				conn.forget(key);
				
				String type = conn.getExceptionType();
				if(type != null)
					throw SystemExceptionFactory.getException(conn.<Exception>getException());
				
				return;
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
	 * Same no-argument pattern, invoking traceOn.
	 */
	public void traceOn()
	{
		final Object key = $getRequestKey();
		for(int attempt = 0; ; ++attempt)
		{
			Connection conn = null;
			try 
			{
				conn = $connect();
				conn.<ObjectOutputStream>getSimpleOutputStream();
				conn.invoke(this, "traceOn", key, attempt);
				conn.<ObjectInputStream>getSimpleInputStream();
				conn.forget(key);
				
				String type = conn.getExceptionType();
				if(type != null)
					throw SystemExceptionFactory.getException(conn.<Exception>getException());
				
				return;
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

}
