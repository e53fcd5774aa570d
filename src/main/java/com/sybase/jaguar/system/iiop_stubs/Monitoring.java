/*
 * Client-side IIOP proxy for a remote Monitoring object whose operations return arrays of user
 * records, strings or doubles. Each method writes its arguments through cached ValueType
 * descriptors, invokes the operation by name, forgets the request key, raises any reported system
 * exception, then reads the typed result and casts it. Attempts that end in RetryInvokeException
 * are repeated with the same request key up to three more times, each on a new connection that the
 * finally block closes.
 */
package com.sybase.jaguar.system.iiop_stubs;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;
import com.sybase.djc.rmi.iiop.ValueType;
import com.sybase.djc.rmi.iiop.client.Connection;
import com.sybase.djc.rmi.iiop.client.RetryInvokeException;
import com.sybase.djc.util.ExceptionUtil;

public class Monitoring extends com.sybase.CORBA.ObjectRef implements com.sybase.jaguar.system.Monitoring {

public static final Attribute[] $attributes	= new Attribute[] { AttributeFactory.NoAutoInit() };
/**
 * ValueType descriptors are built once per class and shared by all calls, one for each array or
 * string type that crosses the wire.
 */
private static final ValueType userInfoArrayType = ValueType.getInstance(com.sybase.jaguar.system.UserInfo[].class);
private static final ValueType shortArrayType = ValueType.getInstance(short[].class);
private static final ValueType stringArrayType = ValueType.getInstance(java.lang.String[].class);
private static final ValueType stringType = ValueType.getInstance(String.class);
private static final ValueType doubleArrayType = ValueType.getInstance(double[].class);

/**
 * Reflective factory that rethrows an instantiation failure's cause.
 */
public static Monitoring $getInstance() {	 try	{ return (Monitoring)Monitoring.class.newInstance(); } 	 catch (Exception e) { throw ExceptionUtil.rethrow(e.getCause()); } }

/**
 * Uses the inherited ID when non-empty, otherwise the fixed Monitoring repository ID.
 */
public String $getID() {	String ret = super.$getID();  	if (ret != null && ret.length() != 0 ) return ret;	return "IDL:Jaguar/Monitoring:1.0"; }


public boolean _is_a(String repositoryId) {
	int num_retries=0;
	Object compressionKey = $getRequestKey();
	while (true) {
		Connection connection = null;
		try 
		{
			connection = $connect();
			com.sybase.djc.rmi.iiop.ObjectOutputStream out = connection.getSimpleOutputStream();

			// The ID is written raw to the CDR stream rather than as a value type.
			out._cdrOutput.write_string(repositoryId);
			// invoke method
			connection.invoke(this, "_is_a", compressionKey,num_retries);
			com.sybase.djc.rmi.iiop.ObjectInputStream in = connection.getSimpleInputStream();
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
			if (num_retries == 3) throw r.getRuntimeException();
			num_retries++;
		}
		finally 
		{ if (connection != null) connection.close();	}
	}
}






/**
 * Takes no arguments and reads back a UserInfo array through userInfoArrayType; the cast relies on
 * that descriptor yielding UserInfo[].
 */
public com.sybase.jaguar.system.UserInfo[] getConnectedUsers() {
	int num_retries=0;
	Object compressionKey = $getRequestKey();
	while (true) {
		Connection connection = null;
		try 
		{
			connection = $connect();
			connection.getSimpleOutputStream();
			// invoke method
			connection.invoke(this, "getConnectedUsers", compressionKey,num_retries);
			com.sybase.djc.rmi.iiop.ObjectInputStream in = connection.getSimpleInputStream();
			connection.forget(compressionKey);
			String exception = connection.getExceptionType();
			if (exception != null)
				throw com.sybase.djc.rmi.iiop.SystemExceptionFactory.getException(connection.getException());


			// read results
			com.sybase.jaguar.system.UserInfo[] $djc_result = (com.sybase.jaguar.system.UserInfo[])in.readObject(userInfoArrayType);

			return $djc_result;
		}
		catch (RetryInvokeException r) 
		{
			// A retried attempt passes the raised num_retries to invoke on a newly opened
			// connection.
			if (num_retries == 3) throw r.getRuntimeException();
			num_retries++;
		}
		finally 
		{ if (connection != null) connection.close();	}
	}
}





/**
 * Sends the servers short array and returns the string array read from the reply.
 */
public java.lang.String[] getServerInfo(short[] servers) {
	int num_retries=0;
	Object compressionKey = $getRequestKey();
	while (true) {
		Connection connection = null;
		try 
		{
			connection = $connect();
			com.sybase.djc.rmi.iiop.ObjectOutputStream out = connection.getSimpleOutputStream();

			out.writeObject(shortArrayType,servers);
			// invoke method
			connection.invoke(this, "getServerInfo", compressionKey,num_retries);
			com.sybase.djc.rmi.iiop.ObjectInputStream in = connection.getSimpleInputStream();
			connection.forget(compressionKey);
			String exception = connection.getExceptionType();
			if (exception != null)
				throw com.sybase.djc.rmi.iiop.SystemExceptionFactory.getException(connection.getException());


			// read results
			java.lang.String[] $djc_result = (java.lang.String[])in.readObject(stringArrayType);

			return $djc_result;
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
 * Arguments are written in signature order, func, args, then servers; the reply is read as one
 * double array.
 */
public double[] monitor(java.lang.String func, java.lang.String args, short[] servers) {
	int num_retries=0;
	Object compressionKey = $getRequestKey();
	while (true) {
		Connection connection = null;
		try 
		{
			connection = $connect();
			com.sybase.djc.rmi.iiop.ObjectOutputStream out = connection.getSimpleOutputStream();

			out.writeObject(stringType,func);
			out.writeObject(stringType,args);
			out.writeObject(shortArrayType,servers);
			// invoke method
			connection.invoke(this, "monitor", compressionKey,num_retries);
			com.sybase.djc.rmi.iiop.ObjectInputStream in = connection.getSimpleInputStream();
			connection.forget(compressionKey);
			String exception = connection.getExceptionType();
			if (exception != null)
				throw com.sybase.djc.rmi.iiop.SystemExceptionFactory.getException(connection.getException());


			// read results
			double[] $djc_result = (double[])in.readObject(doubleArrayType);

			return $djc_result;
		}
		catch (RetryInvokeException r) 
		{
			// There are three retries on top of the first attempt: num_retries goes 0, 1, 2, 3,
			// and a RetryInvokeException seen at 3 is converted and thrown.
			if (num_retries == 3) throw r.getRuntimeException();
			num_retries++;
		}
		finally 
		{ if (connection != null) connection.close();	}
	}
}

}
