/*
 * Client-side IIOP proxy for a remote MemoryManagement object, whose operations other than _is_a
 * take at most one string and return no data. Every operation runs the same attempt loop: take a
 * request key once, connect, write any argument, invoke by operation name, fetch the reply stream,
 * forget the key, raise a system exception if the reply reports one, and return. Each
 * RetryInvokeException repeats the whole attempt with the same key and a higher retry count, and
 * the finally block closes the connection whether the attempt returns, retries or throws.
 */
package com.sybase.jaguar.system.iiop_stubs;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;
import com.sybase.djc.rmi.iiop.ValueType;
import com.sybase.djc.rmi.iiop.client.Connection;
import com.sybase.djc.rmi.iiop.client.RetryInvokeException;
import com.sybase.djc.util.ExceptionUtil;

public class MemoryManagement extends com.sybase.CORBA.ObjectRef implements com.sybase.jaguar.system.MemoryManagement {

/**
 * Public attribute list on the stub class, holding a single entry from
 * AttributeFactory.NoAutoInit().
 */
public static final Attribute[] $attributes	= new Attribute[] { AttributeFactory.NoAutoInit() };
/**
 * Shared marshalling descriptor for String values, used by setLogFile and built once when the
 * class loads.
 */
private static final ValueType stringType = ValueType.getInstance(String.class);


/**
 * Reflective factory; any instantiation failure surfaces as its underlying cause via
 * ExceptionUtil.rethrow.
 */
public static MemoryManagement $getInstance() {	 try	{ return (MemoryManagement)MemoryManagement.class.newInstance(); } 	 catch (Exception e) { throw ExceptionUtil.rethrow(e.getCause()); } }

/**
 * Returns the inherited repository ID when it is non-empty, else the fixed MemoryManagement ID.
 */
public String $getID() {	String ret = super.$getID();  	if (ret != null && ret.length() != 0 ) return ret;	return "IDL:Jaguar/MemoryManagement:1.0"; }


public boolean _is_a(String repositoryId) {
	int num_retries=0;
	Object compressionKey = $getRequestKey();
	while (true) {
		Connection connection = null;
		try 
		{
			connection = $connect();
			com.sybase.djc.rmi.iiop.ObjectOutputStream out = connection.getSimpleOutputStream();

			// The queried ID is written directly to the CDR output as a plain string, not through
			// the value-type path used for other string arguments.
			out._cdrOutput.write_string(repositoryId);
			// invoke method
			connection.invoke(this, "_is_a", compressionKey,num_retries);
			com.sybase.djc.rmi.iiop.ObjectInputStream in = connection.getSimpleInputStream();
			// forget is called as soon as the reply stream is fetched and before the exception
			// check, so it runs whether or not the reply carries an exception.
			connection.forget(compressionKey);
			String exception = connection.getExceptionType();
			if (exception != null)
				throw com.sybase.djc.rmi.iiop.SystemExceptionFactory.getException(connection.getException());


			// read results
			boolean $djc_result = in.readBoolean();

			return $djc_result;
		}
		catch (RetryInvokeException r) 
		{
			// Retry cap: the attempt repeats while fewer than three retries have been made; once
			// num_retries is 3, the runtime exception from the RetryInvokeException is thrown,
			// after four attempts in total.
			if (num_retries == 3) throw r.getRuntimeException();
			num_retries++;
		}
		finally 
		{ if (connection != null) connection.close();	}
	}
}







/**
 * Invokes checkOff with no arguments and no result; success means only that the reply reported no
 * exception.
 */
public void checkOff() {
	int num_retries=0;
	Object compressionKey = $getRequestKey();
	while (true) {
		Connection connection = null;
		try 
		{
			connection = $connect();
			// The request stream is fetched though nothing is written, keeping the same call order
			// as the methods that carry arguments.
			connection.getSimpleOutputStream();
			// invoke method
			connection.invoke(this, "checkOff", compressionKey,num_retries);
			// The reply stream is fetched though no result is read, again matching the order used
			// by methods with results.
			connection.getSimpleInputStream();
			connection.forget(compressionKey);
			String exception = connection.getExceptionType();
			if (exception != null)
				throw com.sybase.djc.rmi.iiop.SystemExceptionFactory.getException(connection.getException());
			return;
		}
		catch (RetryInvokeException r) 
		{
			if (num_retries == 3) throw r.getRuntimeException();
			num_retries++;
		}
		finally 
		{ if (connection != null) connection.close();	}
	}
}





/**
 * Sends checkOn with an empty argument list; nothing is read back from the reply.
 */
public void checkOn() {
	int num_retries=0;
	Object compressionKey = $getRequestKey();
	while (true) {
		Connection connection = null;
		try 
		{
			connection = $connect();
			connection.getSimpleOutputStream();
			// invoke method
			connection.invoke(this, "checkOn", compressionKey,num_retries);
			connection.getSimpleInputStream();
			connection.forget(compressionKey);
			String exception = connection.getExceptionType();
			if (exception != null)
				throw com.sybase.djc.rmi.iiop.SystemExceptionFactory.getException(connection.getException());
			return;
		}
		catch (RetryInvokeException r) 
		{
			if (num_retries == 3) throw r.getRuntimeException();
			num_retries++;
		}
		finally 
		{ if (connection != null) connection.close();	}
	}
}





/**
 * Sends debugOff the same way: empty request, empty reply, retried on RetryInvokeException.
 */
public void debugOff() {
	int num_retries=0;
	Object compressionKey = $getRequestKey();
	while (true) {
		Connection connection = null;
		try 
		{
			connection = $connect();
			connection.getSimpleOutputStream();
			// invoke method
			connection.invoke(this, "debugOff", compressionKey,num_retries);
			connection.getSimpleInputStream();
			connection.forget(compressionKey);
			String exception = connection.getExceptionType();
			if (exception != null)
				throw com.sybase.djc.rmi.iiop.SystemExceptionFactory.getException(connection.getException());
			return;
		}
		catch (RetryInvokeException r) 
		{
			if (num_retries == 3) throw r.getRuntimeException();
			num_retries++;
		}
		finally 
		{ if (connection != null) connection.close();	}
	}
}





/**
 * Sends debugOn with an empty request and reads nothing from the reply body.
 */
public void debugOn() {
	int num_retries=0;
	Object compressionKey = $getRequestKey();
	while (true) {
		Connection connection = null;
		try 
		{
			connection = $connect();
			connection.getSimpleOutputStream();
			// invoke method
			connection.invoke(this, "debugOn", compressionKey,num_retries);
			connection.getSimpleInputStream();
			connection.forget(compressionKey);
			String exception = connection.getExceptionType();
			if (exception != null)
				throw com.sybase.djc.rmi.iiop.SystemExceptionFactory.getException(connection.getException());
			return;
		}
		catch (RetryInvokeException r) 
		{
			if (num_retries == 3) throw r.getRuntimeException();
			num_retries++;
		}
		finally 
		{ if (connection != null) connection.close();	}
	}
}





/**
 * Sends dumpDetails; the call completes without returning data.
 */
public void dumpDetails() {
	int num_retries=0;
	Object compressionKey = $getRequestKey();
	while (true) {
		Connection connection = null;
		try 
		{
			connection = $connect();
			connection.getSimpleOutputStream();
			// invoke method
			connection.invoke(this, "dumpDetails", compressionKey,num_retries);
			connection.getSimpleInputStream();
			connection.forget(compressionKey);
			String exception = connection.getExceptionType();
			if (exception != null)
				throw com.sybase.djc.rmi.iiop.SystemExceptionFactory.getException(connection.getException());
			return;
		}
		catch (RetryInvokeException r) 
		{
			if (num_retries == 3) throw r.getRuntimeException();
			num_retries++;
		}
		finally 
		{ if (connection != null) connection.close();	}
	}
}





/**
 * Sends dumpDetailsWithData; like dumpDetails, it has no arguments and no result at this layer.
 */
public void dumpDetailsWithData() {
	int num_retries=0;
	Object compressionKey = $getRequestKey();
	while (true) {
		Connection connection = null;
		try 
		{
			connection = $connect();
			connection.getSimpleOutputStream();
			// invoke method
			connection.invoke(this, "dumpDetailsWithData", compressionKey,num_retries);
			connection.getSimpleInputStream();
			connection.forget(compressionKey);
			String exception = connection.getExceptionType();
			if (exception != null)
				throw com.sybase.djc.rmi.iiop.SystemExceptionFactory.getException(connection.getException());
			return;
		}
		catch (RetryInvokeException r) 
		{
			if (num_retries == 3) throw r.getRuntimeException();
			num_retries++;
		}
		finally 
		{ if (connection != null) connection.close();	}
	}
}





/**
 * Sends dumpSummary with no arguments; the operation name string passed to invoke selects the
 * remote operation.
 */
public void dumpSummary() {
	int num_retries=0;
	Object compressionKey = $getRequestKey();
	while (true) {
		Connection connection = null;
		try 
		{
			connection = $connect();
			connection.getSimpleOutputStream();
			// invoke method
			connection.invoke(this, "dumpSummary", compressionKey,num_retries);
			connection.getSimpleInputStream();
			connection.forget(compressionKey);
			String exception = connection.getExceptionType();
			if (exception != null)
				throw com.sybase.djc.rmi.iiop.SystemExceptionFactory.getException(connection.getException());
			return;
		}
		catch (RetryInvokeException r) 
		{
			if (num_retries == 3) throw r.getRuntimeException();
			num_retries++;
		}
		finally 
		{ if (connection != null) connection.close();	}
	}
}






/**
 * Sends setLogFile with one string argument and expects no result.
 */
public void setLogFile(java.lang.String fileName) {
	int num_retries=0;
	Object compressionKey = $getRequestKey();
	while (true) {
		Connection connection = null;
		try 
		{
			connection = $connect();
			com.sybase.djc.rmi.iiop.ObjectOutputStream out = connection.getSimpleOutputStream();

			// The file name goes through the shared stringType marshaller and is written again on
			// every retry, since each attempt opens a new connection.
			out.writeObject(stringType,fileName);
			// invoke method
			connection.invoke(this, "setLogFile", compressionKey,num_retries);
			connection.getSimpleInputStream();
			connection.forget(compressionKey);
			String exception = connection.getExceptionType();
			if (exception != null)
				throw com.sybase.djc.rmi.iiop.SystemExceptionFactory.getException(connection.getException());
			return;
		}
		catch (RetryInvokeException r) 
		{
			if (num_retries == 3) throw r.getRuntimeException();
			num_retries++;
		}
		finally 
		{ if (connection != null) connection.close();	}
	}
}





/**
 * Sends traceOff; no payload either way.
 */
public void traceOff() {
	int num_retries=0;
	Object compressionKey = $getRequestKey();
	while (true) {
		Connection connection = null;
		try 
		{
			connection = $connect();
			connection.getSimpleOutputStream();
			// invoke method
			connection.invoke(this, "traceOff", compressionKey,num_retries);
			connection.getSimpleInputStream();
			connection.forget(compressionKey);
			String exception = connection.getExceptionType();
			if (exception != null)
				throw com.sybase.djc.rmi.iiop.SystemExceptionFactory.getException(connection.getException());
			return;
		}
		catch (RetryInvokeException r) 
		{
			if (num_retries == 3) throw r.getRuntimeException();
			num_retries++;
		}
		finally 
		{ if (connection != null) connection.close();	}
	}
}





/**
 * Sends traceOn; on the fourth RetryInvokeException the call fails with that exception's runtime
 * form.
 */
public void traceOn() {
	int num_retries=0;
	Object compressionKey = $getRequestKey();
	while (true) {
		Connection connection = null;
		try 
		{
			connection = $connect();
			connection.getSimpleOutputStream();
			// invoke method
			connection.invoke(this, "traceOn", compressionKey,num_retries);
			connection.getSimpleInputStream();
			connection.forget(compressionKey);
			String exception = connection.getExceptionType();
			if (exception != null)
				throw com.sybase.djc.rmi.iiop.SystemExceptionFactory.getException(connection.getException());
			return;
		}
		catch (RetryInvokeException r) 
		{
			if (num_retries == 3) throw r.getRuntimeException();
			num_retries++;
		}
		finally 
		{ if (connection != null) connection.close();	}
	}
}

}
