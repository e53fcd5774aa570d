/*
 * Client-side IIOP stub that forwards _is_a, create and recreate to a remote object. Every call
 * runs the same steps: take a request key, connect, marshal the argument, invoke by operation
 * name, read the reply stream, call forget on the key, throw any system exception in the reply,
 * then unmarshal the result. A RetryInvokeException restarts these steps on a new connection, and
 * the finally block closes each attempt's connection. The two static ValueType descriptors are
 * shared by all instances for Control results and PropagationContext arguments.
 */
package com.sybase.djc.org.omg.CosTransactions.iiop_stubs;

import com.sybase.CORBA.ObjectRef;
import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;
import com.sybase.djc.org.omg.CosTransactions.PropagationContext;
import com.sybase.djc.rmi.iiop.ObjectInputStream;
import com.sybase.djc.rmi.iiop.ObjectOutputStream;
import com.sybase.djc.rmi.iiop.SystemExceptionFactory;
import com.sybase.djc.rmi.iiop.ValueType;
import com.sybase.djc.rmi.iiop.client.Connection;
import com.sybase.djc.rmi.iiop.client.RetryInvokeException;
import com.sybase.djc.util.ExceptionUtil;

public class TransactionFactory
	extends		ObjectRef
	implements	com.sybase.djc.org.omg.CosTransactions.TransactionFactory {

	public static final Attribute[] $attributes
		= {AttributeFactory.NoAutoInit()};

	public static TransactionFactory $getInstance() {
		try {
			return (TransactionFactory)TransactionFactory.class.newInstance();
		} catch (Exception e) {
			// Passes the cause of the caught exception to ExceptionUtil.rethrow and throws
			// whatever it returns.
			Throwable t = e.getCause();
			throw ExceptionUtil.rethrow(t);
		}
	}

	public String $getID() {
		String id = super.$getID();
		// A non-empty ID from the superclass wins; a null or zero-length one falls back to the
		// fixed repository ID below.
		if (id !=null && id.length() !=0)
			return id;
		return
			"IDL:com/sybase/djc/org/omg/CosTransactions/TransactionFactory:1.0";
	}

	private static final ValueType controlType
			= ValueType.getInstance(
					com.sybase.djc.org.omg.CosTransactions.Control.class);

	private static final ValueType propagationContextType
			= ValueType.getInstance(
					PropagationContext.class);

	public boolean _is_a(
		String p1
	) {
		Object requestKey =$getRequestKey();
		// The same request key is reused on every attempt; retries counts failed attempts and is
		// passed to invoke.
		int retries = 0;

	while (true) {
		Connection conn = null;
		try {
			conn = $connect();
			ObjectOutputStream out = conn.getSimpleOutputStream();

			out._cdrOutput.write_string(p1);

			conn.invoke(this, "_is_a", requestKey, retries);

			ObjectInputStream in = conn.getSimpleInputStream();
			// forget comes before the exception check, so it runs whether the reply holds a result
			// or a system exception.
			conn.forget(requestKey);

			String excepId = conn.getExceptionType();
			if(excepId != null) {
				throw SystemExceptionFactory.getException(conn.getException());
			}

			// read return value
			boolean rv = in .readBoolean();
			return rv;
		} catch (RetryInvokeException r) {
			// Four attempts in total: failures at retries 0, 1 and 2 bump the counter and loop,
			// and a failure at 3 throws the wrapped runtime exception; any other exception leaves
			// the loop at once.
			if (retries == 3) throw r.getRuntimeException();
			retries++; 
		} finally {
			if (conn != null) {
				conn.close();
			}
		}
	}
	}

	public com.sybase.djc.org.omg.CosTransactions.Control create(
		int p1
	) {
		Object requestKey =$getRequestKey();
		int retries = 0;

	while (true) {
		Connection conn = null;
		try {
			conn = $connect();
			ObjectOutputStream out = conn.getSimpleOutputStream();

			out.writeInt(p1);

			conn.invoke(this, "create", requestKey, retries);

			ObjectInputStream in = conn.getSimpleInputStream();
			conn.forget(requestKey);

			String excepId = conn.getExceptionType();
			if(excepId != null) {
				throw SystemExceptionFactory.getException(conn.getException());
			}

			// read return value
			com.sybase.djc.org.omg.CosTransactions.Control rv = (com.sybase.djc
				.org.omg.CosTransactions.Control)
				(com.sybase.djc.org.omg.CosTransactions.Control)in
					.readObject(controlType);
			return rv;
		} catch (RetryInvokeException r) {
			if (retries == 3) throw r.getRuntimeException();
			retries++; 
		} finally {
			if (conn != null) {
				conn.close();
			}
		}
	}
	}

	public com.sybase.djc.org.omg.CosTransactions.Control recreate(
		PropagationContext p1
	) {
		Object requestKey =$getRequestKey();
		int retries = 0;

	while (true) {
		Connection conn = null;
		try {
			conn = $connect();
			ObjectOutputStream out = conn.getSimpleOutputStream();

			// The argument goes out as a value type through the shared descriptor, and the result
			// comes back through controlType as in create.
			out.writeObject(propagationContextType, p1);

			conn.invoke(this, "recreate", requestKey, retries);

			ObjectInputStream in = conn.getSimpleInputStream();
			conn.forget(requestKey);

			String excepId = conn.getExceptionType();
			if(excepId != null) {
				throw SystemExceptionFactory.getException(conn.getException());
			}

			// read return value
			com.sybase.djc.org.omg.CosTransactions.Control rv = (com.sybase.djc
				.org.omg.CosTransactions.Control)
				(com.sybase.djc.org.omg.CosTransactions.Control)in
					.readObject(controlType);
			return rv;
		} catch (RetryInvokeException r) {
			if (retries == 3) throw r.getRuntimeException();
			retries++; 
		} finally {
			if (conn != null) {
				conn.close();
			}
		}
	}
	}

}
