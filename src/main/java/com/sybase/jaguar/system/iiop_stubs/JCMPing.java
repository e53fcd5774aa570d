/*
 * Client-side IIOP proxy for a remote JCMPing object: each method marshals its arguments onto a
 * connection, invokes the operation by name and unmarshals the reply. Both methods share one loop:
 * take a request key once, then on each attempt connect, write arguments, invoke, fetch the reply
 * stream, forget the key, raise any reported system exception and read results. A
 * RetryInvokeException repeats the attempt up to three more times, and every attempt's connection
 * is closed in finally.
 */
package com.sybase.jaguar.system.iiop_stubs;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;
import com.sybase.djc.rmi.iiop.ValueType;
import com.sybase.djc.rmi.iiop.client.Connection;
import com.sybase.djc.rmi.iiop.client.RetryInvokeException;
import com.sybase.djc.util.ExceptionUtil;

public class JCMPing extends com.sybase.CORBA.ObjectRef implements com.sybase.jaguar.system.JCMPing {

public static final Attribute[] $attributes	= new Attribute[] { AttributeFactory.NoAutoInit() };
private static final ValueType stringType = ValueType.getInstance(String.class);

/**
 * Creates a stub reflectively; a failure is rethrown as its cause through ExceptionUtil rather
 * than as the reflective wrapper.
 */
public static JCMPing $getInstance() {	 try	{ return (JCMPing)JCMPing.class.newInstance(); } 	 catch (Exception e) { throw ExceptionUtil.rethrow(e.getCause()); } }

/**
 * Falls back to the fixed repository ID only when the inherited ID is null or empty.
 */
public String $getID() {	String ret = super.$getID();  	if (ret != null && ret.length() != 0 ) return ret;	return "IDL:Jaguar/JCMPing:1.0"; }


public boolean _is_a(String repositoryId) {
	int num_retries=0;
	Object compressionKey = $getRequestKey();
	while (true) {
		Connection connection = null;
		try 
		{
			connection = $connect();
			com.sybase.djc.rmi.iiop.ObjectOutputStream out = connection.getSimpleOutputStream();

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
			// With num_retries at 0, 1 or 2 the loop tries again, so the fourth
			// RetryInvokeException ends the call with its runtime exception.
			if (num_retries == 3) throw r.getRuntimeException();
			num_retries++;
		}
		finally 
		{ if (connection != null) connection.close();	}
	}
}






public void ping(java.lang.String id, java.lang.String hn, java.lang.String ip, org.omg.CORBA.IntHolder requestId, org.omg.CORBA.StringHolder sts) {
	int num_retries=0;
	Object compressionKey = $getRequestKey();
	while (true) {
		Connection connection = null;
		try 
		{
			connection = $connect();
			com.sybase.djc.rmi.iiop.ObjectOutputStream out = connection.getSimpleOutputStream();

			out.writeObject(stringType,id);
			out.writeObject(stringType,hn);
			out.writeObject(stringType,ip);
			// requestId and sts are in-out: their current values are sent here and are overwritten
			// from the reply below only when no exception was reported.
			out.writeInt(requestId.value);
			out.writeObject(stringType,sts.value);
			// invoke method
			connection.invoke(this, "ping", compressionKey,num_retries);
			com.sybase.djc.rmi.iiop.ObjectInputStream in = connection.getSimpleInputStream();
			connection.forget(compressionKey);
			String exception = connection.getExceptionType();
			if (exception != null)
				throw com.sybase.djc.rmi.iiop.SystemExceptionFactory.getException(connection.getException());


			// read results
			requestId.value = in.readInt();
			sts.value = (String)in.readObject(stringType);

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
