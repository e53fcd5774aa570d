/*
 * Client-side proxy for a remote transaction coordinator: each interface method sends its call
 * over IIOP and turns the reply into a Java return value or exception. Every remote method runs
 * the same loop. It takes one request key, opens a connection, writes the arguments and invokes
 * the operation by name, passing the key and the attempt number. It then reads the reply, releases
 * the key and checks whether the reply carried an exception. Declared exceptions are matched by
 * class name and read with a ValueType; any other exception is rebuilt by SystemExceptionFactory.
 * The static ValueType fields are resolved once and shared by all methods.
 */
package com.sybase.djc.org.omg.CosTransactions.iiop_stubs;

import com.sybase.djc.rmi.iiop.client.Connection;

/**
 * IIOP Stub for Coordinator
 */

public class Coordinator extends com.sybase.CORBA.ObjectRef implements com.sybase.djc.org.omg.CosTransactions.Coordinator
{
	/**
	 * Holds one attribute from AttributeFactory.NoAutoInit(); whatever it controls is decided by
	 * the code that reads $attributes, not by this class.
	 */
	public static final com.sybase.djc.attributes.Attribute $attributes[] = { com.sybase.djc.attributes.AttributeFactory.NoAutoInit() };

	/**
	 * Creates an instance reflectively, which depends on the implicit public no-argument
	 * constructor. On failure it takes the exception's cause and hands it to
	 * ExceptionUtil.rethrow. The returned throwable is thrown here so that the method has no path
	 * that ends without a return or a throw.
	 */
	public static Coordinator $getInstance() {
		try {
			return (Coordinator) Coordinator.class.newInstance();
		} catch (Exception e) {
			Throwable e2 = e.getCause();
			throw com.sybase.djc.util.ExceptionUtil.rethrow(e2);
		}
	}

	/**
	 * Uses the repository id held by the superclass when it is present. It falls back to the fixed
	 * Coordinator id only when that value is null or has length zero, so an empty string is
	 * treated the same as no id.
	 */
	public String $getID() {
		String $reposid = super.$getID();
		if ($reposid == null || $reposid.length() == 0)
			return "IDL:com/sybase/djc/org/omg/CosTransactions/Coordinator:1.0";
		else
			return $reposid;

	}
	/**
	 * Each ValueType below describes how one Java type is read from or written to the IIOP
	 * streams. They are resolved once when the class loads. Each is passed to readException,
	 * readObject or writeObject, so a new declared exception or result type needs its own field
	 * here.
	 */
	private static final com.sybase.djc.rmi.iiop.ValueType subtransactionsUnavailableType = com.sybase.djc.rmi.iiop.ValueType
			.getInstance(com.sybase.djc.org.omg.CosTransactions.SubtransactionsUnavailable.class);
	private static final com.sybase.djc.rmi.iiop.ValueType inactiveType = com.sybase.djc.rmi.iiop.ValueType
			.getInstance(com.sybase.djc.org.omg.CosTransactions.Inactive.class);
	private static final com.sybase.djc.rmi.iiop.ValueType controlType = com.sybase.djc.rmi.iiop.ValueType
			.getInstance(com.sybase.djc.org.omg.CosTransactions.Control.class);
	private static final com.sybase.djc.rmi.iiop.ValueType statusType = com.sybase.djc.rmi.iiop.ValueType
			.getInstance(com.sybase.djc.org.omg.CosTransactions.Status.class);
	private static final com.sybase.djc.rmi.iiop.ValueType stringType = com.sybase.djc.rmi.iiop.ValueType.getInstance(String.class);
	private static final com.sybase.djc.rmi.iiop.ValueType unavailableType = com.sybase.djc.rmi.iiop.ValueType
			.getInstance(com.sybase.djc.org.omg.CosTransactions.Unavailable.class);
	private static final com.sybase.djc.rmi.iiop.ValueType propagationContextType = com.sybase.djc.rmi.iiop.ValueType
			.getInstance(com.sybase.djc.org.omg.CosTransactions.PropagationContext.class);
	private static final com.sybase.djc.rmi.iiop.ValueType coordinatorType = com.sybase.djc.rmi.iiop.ValueType
			.getInstance(com.sybase.djc.org.omg.CosTransactions.Coordinator.class);
	private static final com.sybase.djc.rmi.iiop.ValueType resourceType = com.sybase.djc.rmi.iiop.ValueType
			.getInstance(com.sybase.djc.org.omg.CosTransactions.Resource.class);
	private static final com.sybase.djc.rmi.iiop.ValueType recoveryCoordinatorType = com.sybase.djc.rmi.iiop.ValueType
			.getInstance(com.sybase.djc.org.omg.CosTransactions.RecoveryCoordinator.class);
	private static final com.sybase.djc.rmi.iiop.ValueType subtransactionAwareResourceType = com.sybase.djc.rmi.iiop.ValueType
			.getInstance(com.sybase.djc.org.omg.CosTransactions.SubtransactionAwareResource.class);
	private static final com.sybase.djc.rmi.iiop.ValueType notSubtransactionType = com.sybase.djc.rmi.iiop.ValueType
			.getInstance(com.sybase.djc.org.omg.CosTransactions.NotSubtransaction.class);
	private static final com.sybase.djc.rmi.iiop.ValueType synchronizationType = com.sybase.djc.rmi.iiop.ValueType
			.getInstance(com.sybase.djc.org.omg.CosTransactions.Synchronization.class);
	private static final com.sybase.djc.rmi.iiop.ValueType synchronizationUnavailableType = com.sybase.djc.rmi.iiop.ValueType
			.getInstance(com.sybase.djc.org.omg.CosTransactions.SynchronizationUnavailable.class);

	/**
	 * Asks the remote side whether the object supports the given repository id. The argument goes
	 * straight to the CDR layer with write_string, not through writeObject, so it is encoded as a
	 * plain CDR string with no value-type header.
	 */
	public boolean _is_a(java.lang.String arg0) {
		boolean tmp$result;
		// The key is taken once, outside the loop, so every attempt of this call sends the same
		// key. Connection.invoke receives it together with the attempt number.
		Object tmp$requestKey = $getRequestKey();
		// Counts attempts from 0. It only rises after a RetryInvokeException; when one arrives
		// with the count at 3, the loop stops. That allows at most four attempts (0, 1, 2, 3).
		int tmp$retry = 0;
		do {
			Connection tmp$connection = null;
			try {
				// A new connection is opened on each attempt. It is assigned inside the try so
				// that the finally block can close it, and it stays null if $connect itself
				// throws.
				tmp$connection = $connect();
				// The output stream must be obtained and filled before invoke, because invoke
				// sends whatever has been written to it as the request body.
				com.sybase.djc.rmi.iiop.ObjectOutputStream tmp$_out$ = tmp$connection.getSimpleOutputStream();
				tmp$_out$._cdrOutput.write_string(arg0);

				// The operation name must match the remote operation exactly. The attempt number
				// is passed so the connection can tell a first send from a retry.
				tmp$connection.invoke(this, "_is_a", tmp$requestKey, tmp$retry);

				com.sybase.djc.rmi.iiop.ObjectInputStream tmp$_in$ = tmp$connection.getSimpleInputStream();
				// The key is released as soon as a reply stream is available, before the exception
				// check, so it is released for exception replies too. It is not reached when
				// invoke or getSimpleInputStream throws.
				tmp$connection.forget(tmp$requestKey);
				String tmp$exceptionType = tmp$connection.getExceptionType();
				// A non-null exception type means the reply holds an exception instead of a
				// result. _is_a declares none, so every exception goes to SystemExceptionFactory.
				if (tmp$exceptionType != null) {
					throw com.sybase.djc.rmi.iiop.SystemExceptionFactory.getException(tmp$connection.getException());
				}
				// The reply body is read only on the success path; reading it before the exception
				// check would interpret exception data as a boolean.
				boolean tmp$returnValue = tmp$_in$.readBoolean();
				tmp$result = tmp$returnValue;
				// Leaves the retry loop with the result set. The finally block still closes the
				// connection before the method returns.
				break;
			} catch (com.sybase.djc.rmi.iiop.client.RetryInvokeException e) {
				if (tmp$retry == 3)
					throw e.getRuntimeException();
			} finally {
				// The connection is closed after every attempt, on success, retry or throw alike,
				// so each attempt uses its own connection.
				if (tmp$connection != null)
					tmp$connection.close();
			}
			// Reached only after a retry exception was swallowed, because the success path breaks
			// and failures throw past it.
			tmp$retry++;
		} while (true);

		return tmp$result;
	}

	/**
	 * Starts a subtransaction and returns its Control. It follows the same loop as _is_a but adds
	 * two declared exceptions that are checked before the general fallback.
	 */
	public com.sybase.djc.org.omg.CosTransactions.Control create_subtransaction() throws com.sybase.djc.org.omg.CosTransactions.SubtransactionsUnavailable,
			com.sybase.djc.org.omg.CosTransactions.Inactive {
		com.sybase.djc.org.omg.CosTransactions.Control tmp$result;
		Object tmp$requestKey = $getRequestKey();
		int tmp$retry = 0;
		do {
			Connection tmp$connection = null;
			try {
				tmp$connection = $connect();
				// The output stream is still requested even though there are no arguments, so the
				// call follows the same sequence before invoke as the methods that write
				// arguments.
				tmp$connection.getSimpleOutputStream();

				tmp$connection.invoke(this, "create_subtransaction", tmp$requestKey, tmp$retry);

				com.sybase.djc.rmi.iiop.ObjectInputStream tmp$_in$ = tmp$connection.getSimpleInputStream();
				tmp$connection.forget(tmp$requestKey);
				String tmp$exceptionType = tmp$connection.getExceptionType();
				if (tmp$exceptionType != null) {
					// Declared exceptions are recognized by comparing the fully qualified Java
					// class name with the reported exception type. If an exception class is
					// renamed or moved, this string must change with it, or the exception will
					// fall through to the system-exception path.
					if (tmp$exceptionType.equals("com.sybase.djc.org.omg.CosTransactions.SubtransactionsUnavailable"))
						throw (com.sybase.djc.org.omg.CosTransactions.SubtransactionsUnavailable) tmp$_in$.readException(subtransactionsUnavailableType);
					// Checked after SubtransactionsUnavailable. The order does not matter because
					// the names are distinct; an unmatched name reaches the line below.
					if (tmp$exceptionType.equals("com.sybase.djc.org.omg.CosTransactions.Inactive"))
						throw (com.sybase.djc.org.omg.CosTransactions.Inactive) tmp$_in$.readException(inactiveType);
					// Any exception type other than the two declared ones is rebuilt from the
					// connection's raw exception by SystemExceptionFactory and thrown unchecked.
					throw com.sybase.djc.rmi.iiop.SystemExceptionFactory.getException(tmp$connection.getException());
				}
				// The Control reference is unmarshalled through controlType and cast to the
				// interface. Whatever readObject returns is cast unchanged, so a null from the
				// stream becomes a null result.
				com.sybase.djc.org.omg.CosTransactions.Control tmp$returnValue = (com.sybase.djc.org.omg.CosTransactions.Control) tmp$_in$.readObject(controlType);
				tmp$result = tmp$returnValue;
				break;
			} catch (com.sybase.djc.rmi.iiop.client.RetryInvokeException e) {
				if (tmp$retry == 3)
					throw e.getRuntimeException();
			} finally {
				if (tmp$connection != null)
					tmp$connection.close();
			}
			tmp$retry++;
		} while (true);

		return tmp$result;
	}

	/**
	 * Returns the status of the parent transaction, read as a Status value through the shared
	 * statusType. No argument is sent and no declared exception is checked.
	 */
	public com.sybase.djc.org.omg.CosTransactions.Status get_parent_status() {
		com.sybase.djc.org.omg.CosTransactions.Status tmp$result;
		Object tmp$requestKey = $getRequestKey();
		int tmp$retry = 0;
		do {
			Connection tmp$connection = null;
			try {
				tmp$connection = $connect();
				tmp$connection.getSimpleOutputStream();

				tmp$connection.invoke(this, "get_parent_status", tmp$requestKey, tmp$retry);

				com.sybase.djc.rmi.iiop.ObjectInputStream tmp$_in$ = tmp$connection.getSimpleInputStream();
				tmp$connection.forget(tmp$requestKey);
				String tmp$exceptionType = tmp$connection.getExceptionType();
				if (tmp$exceptionType != null) {
					throw com.sybase.djc.rmi.iiop.SystemExceptionFactory.getException(tmp$connection.getException());
				}
				// The same statusType field is reused by the three status queries; its reads
				// differ only in the operation name sent.
				com.sybase.djc.org.omg.CosTransactions.Status tmp$returnValue = (com.sybase.djc.org.omg.CosTransactions.Status) tmp$_in$.readObject(statusType);
				tmp$result = tmp$returnValue;
				break;
			} catch (com.sybase.djc.rmi.iiop.client.RetryInvokeException e) {
				if (tmp$retry == 3)
					throw e.getRuntimeException();
			} finally {
				if (tmp$connection != null)
					tmp$connection.close();
			}
			tmp$retry++;
		} while (true);

		return tmp$result;
	}

	/**
	 * Returns the status of this coordinator's own transaction; the sequence matches
	 * get_parent_status apart from the operation name.
	 */
	public com.sybase.djc.org.omg.CosTransactions.Status get_status() {
		com.sybase.djc.org.omg.CosTransactions.Status tmp$result;
		Object tmp$requestKey = $getRequestKey();
		int tmp$retry = 0;
		do {
			Connection tmp$connection = null;
			try {
				tmp$connection = $connect();
				tmp$connection.getSimpleOutputStream();

				tmp$connection.invoke(this, "get_status", tmp$requestKey, tmp$retry);

				com.sybase.djc.rmi.iiop.ObjectInputStream tmp$_in$ = tmp$connection.getSimpleInputStream();
				tmp$connection.forget(tmp$requestKey);
				String tmp$exceptionType = tmp$connection.getExceptionType();
				if (tmp$exceptionType != null) {
					throw com.sybase.djc.rmi.iiop.SystemExceptionFactory.getException(tmp$connection.getException());
				}
				com.sybase.djc.org.omg.CosTransactions.Status tmp$returnValue = (com.sybase.djc.org.omg.CosTransactions.Status) tmp$_in$.readObject(statusType);
				tmp$result = tmp$returnValue;
				break;
			} catch (com.sybase.djc.rmi.iiop.client.RetryInvokeException e) {
				if (tmp$retry == 3)
					throw e.getRuntimeException();
			} finally {
				if (tmp$connection != null)
					tmp$connection.close();
			}
			tmp$retry++;
		} while (true);

		return tmp$result;
	}

	/**
	 * Returns the status of the top-level transaction, using the same empty-argument sequence and
	 * Status read as the other two status queries.
	 */
	public com.sybase.djc.org.omg.CosTransactions.Status get_top_level_status() {
		com.sybase.djc.org.omg.CosTransactions.Status tmp$result;
		Object tmp$requestKey = $getRequestKey();
		int tmp$retry = 0;
		do {
			Connection tmp$connection = null;
			try {
				tmp$connection = $connect();
				tmp$connection.getSimpleOutputStream();

				tmp$connection.invoke(this, "get_top_level_status", tmp$requestKey, tmp$retry);

				com.sybase.djc.rmi.iiop.ObjectInputStream tmp$_in$ = tmp$connection.getSimpleInputStream();
				tmp$connection.forget(tmp$requestKey);
				String tmp$exceptionType = tmp$connection.getExceptionType();
				if (tmp$exceptionType != null) {
					throw com.sybase.djc.rmi.iiop.SystemExceptionFactory.getException(tmp$connection.getException());
				}
				com.sybase.djc.org.omg.CosTransactions.Status tmp$returnValue = (com.sybase.djc.org.omg.CosTransactions.Status) tmp$_in$.readObject(statusType);
				tmp$result = tmp$returnValue;
				break;
			} catch (com.sybase.djc.rmi.iiop.client.RetryInvokeException e) {
				if (tmp$retry == 3)
					throw e.getRuntimeException();
			} finally {
				if (tmp$connection != null)
					tmp$connection.close();
			}
			tmp$retry++;
		} while (true);

		return tmp$result;
	}

	/**
	 * Returns the transaction name. Unlike the argument of _is_a, the reply string is read through
	 * readObject with stringType, so it is decoded as a value type rather than a raw CDR string.
	 */
	public java.lang.String get_transaction_name() {
		java.lang.String tmp$result;
		Object tmp$requestKey = $getRequestKey();
		int tmp$retry = 0;
		do {
			Connection tmp$connection = null;
			try {
				tmp$connection = $connect();
				tmp$connection.getSimpleOutputStream();

				tmp$connection.invoke(this, "get_transaction_name", tmp$requestKey, tmp$retry);

				com.sybase.djc.rmi.iiop.ObjectInputStream tmp$_in$ = tmp$connection.getSimpleInputStream();
				tmp$connection.forget(tmp$requestKey);
				String tmp$exceptionType = tmp$connection.getExceptionType();
				if (tmp$exceptionType != null) {
					throw com.sybase.djc.rmi.iiop.SystemExceptionFactory.getException(tmp$connection.getException());
				}
				java.lang.String tmp$returnValue = (java.lang.String) tmp$_in$.readObject(stringType);
				tmp$result = tmp$returnValue;
				break;
			} catch (com.sybase.djc.rmi.iiop.client.RetryInvokeException e) {
				if (tmp$retry == 3)
					throw e.getRuntimeException();
			} finally {
				if (tmp$connection != null)
					tmp$connection.close();
			}
			tmp$retry++;
		} while (true);

		return tmp$result;
	}

	/**
	 * Fetches the propagation context. The one declared exception, Unavailable, is recognized by
	 * class name; every other exception type becomes a system exception.
	 */
	public com.sybase.djc.org.omg.CosTransactions.PropagationContext get_txcontext() throws com.sybase.djc.org.omg.CosTransactions.Unavailable {
		com.sybase.djc.org.omg.CosTransactions.PropagationContext tmp$result;
		Object tmp$requestKey = $getRequestKey();
		int tmp$retry = 0;
		do {
			Connection tmp$connection = null;
			try {
				tmp$connection = $connect();
				tmp$connection.getSimpleOutputStream();

				tmp$connection.invoke(this, "get_txcontext", tmp$requestKey, tmp$retry);

				com.sybase.djc.rmi.iiop.ObjectInputStream tmp$_in$ = tmp$connection.getSimpleInputStream();
				tmp$connection.forget(tmp$requestKey);
				String tmp$exceptionType = tmp$connection.getExceptionType();
				if (tmp$exceptionType != null) {
					if (tmp$exceptionType.equals("com.sybase.djc.org.omg.CosTransactions.Unavailable"))
						throw (com.sybase.djc.org.omg.CosTransactions.Unavailable) tmp$_in$.readException(unavailableType);
					throw com.sybase.djc.rmi.iiop.SystemExceptionFactory.getException(tmp$connection.getException());
				}
				// The context is read as a value through propagationContextType and cast to
				// PropagationContext.
				com.sybase.djc.org.omg.CosTransactions.PropagationContext tmp$returnValue = (com.sybase.djc.org.omg.CosTransactions.PropagationContext) tmp$_in$
						.readObject(propagationContextType);
				tmp$result = tmp$returnValue;
				break;
			} catch (com.sybase.djc.rmi.iiop.client.RetryInvokeException e) {
				if (tmp$retry == 3)
					throw e.getRuntimeException();
			} finally {
				if (tmp$connection != null)
					tmp$connection.close();
			}
			tmp$retry++;
		} while (true);

		return tmp$result;
	}

	/**
	 * Returns the hash of the top-level transaction as a raw int from the reply. Because the type
	 * is primitive, no ValueType is needed.
	 */
	public int hash_top_level_tran() {
		int tmp$result;
		Object tmp$requestKey = $getRequestKey();
		int tmp$retry = 0;
		do {
			Connection tmp$connection = null;
			try {
				tmp$connection = $connect();
				tmp$connection.getSimpleOutputStream();

				tmp$connection.invoke(this, "hash_top_level_tran", tmp$requestKey, tmp$retry);

				com.sybase.djc.rmi.iiop.ObjectInputStream tmp$_in$ = tmp$connection.getSimpleInputStream();
				tmp$connection.forget(tmp$requestKey);
				String tmp$exceptionType = tmp$connection.getExceptionType();
				if (tmp$exceptionType != null) {
					throw com.sybase.djc.rmi.iiop.SystemExceptionFactory.getException(tmp$connection.getException());
				}
				int tmp$returnValue = tmp$_in$.readInt();
				tmp$result = tmp$returnValue;
				break;
			} catch (com.sybase.djc.rmi.iiop.client.RetryInvokeException e) {
				if (tmp$retry == 3)
					throw e.getRuntimeException();
			} finally {
				if (tmp$connection != null)
					tmp$connection.close();
			}
			tmp$retry++;
		} while (true);

		return tmp$result;
	}

	/**
	 * Returns this transaction's hash, read with readInt in the same way as hash_top_level_tran.
	 */
	public int hash_transaction() {
		int tmp$result;
		Object tmp$requestKey = $getRequestKey();
		int tmp$retry = 0;
		do {
			Connection tmp$connection = null;
			try {
				tmp$connection = $connect();
				tmp$connection.getSimpleOutputStream();

				tmp$connection.invoke(this, "hash_transaction", tmp$requestKey, tmp$retry);

				com.sybase.djc.rmi.iiop.ObjectInputStream tmp$_in$ = tmp$connection.getSimpleInputStream();
				tmp$connection.forget(tmp$requestKey);
				String tmp$exceptionType = tmp$connection.getExceptionType();
				if (tmp$exceptionType != null) {
					throw com.sybase.djc.rmi.iiop.SystemExceptionFactory.getException(tmp$connection.getException());
				}
				int tmp$returnValue = tmp$_in$.readInt();
				tmp$result = tmp$returnValue;
				break;
			} catch (com.sybase.djc.rmi.iiop.client.RetryInvokeException e) {
				if (tmp$retry == 3)
					throw e.getRuntimeException();
			} finally {
				if (tmp$connection != null)
					tmp$connection.close();
			}
			tmp$retry++;
		} while (true);

		return tmp$result;
	}

	/**
	 * Sends another coordinator and receives a boolean answer. The argument is marshalled through
	 * coordinatorType, so a local stub passed here is written as an object reference, not by its
	 * fields.
	 */
	public boolean is_ancestor_transaction(com.sybase.djc.org.omg.CosTransactions.Coordinator arg0) {
		boolean tmp$result;
		Object tmp$requestKey = $getRequestKey();
		int tmp$retry = 0;
		do {
			Connection tmp$connection = null;
			try {
				tmp$connection = $connect();
				com.sybase.djc.rmi.iiop.ObjectOutputStream tmp$_out$ = tmp$connection.getSimpleOutputStream();
				// The argument must be written before invoke; a value written after invoke would
				// not be part of the request.
				tmp$_out$.writeObject(coordinatorType, arg0);

				tmp$connection.invoke(this, "is_ancestor_transaction", tmp$requestKey, tmp$retry);

				com.sybase.djc.rmi.iiop.ObjectInputStream tmp$_in$ = tmp$connection.getSimpleInputStream();
				tmp$connection.forget(tmp$requestKey);
				String tmp$exceptionType = tmp$connection.getExceptionType();
				if (tmp$exceptionType != null) {
					throw com.sybase.djc.rmi.iiop.SystemExceptionFactory.getException(tmp$connection.getException());
				}
				boolean tmp$returnValue = tmp$_in$.readBoolean();
				tmp$result = tmp$returnValue;
				break;
			} catch (com.sybase.djc.rmi.iiop.client.RetryInvokeException e) {
				if (tmp$retry == 3)
					throw e.getRuntimeException();
			} finally {
				if (tmp$connection != null)
					tmp$connection.close();
			}
			tmp$retry++;
		} while (true);

		return tmp$result;
	}

	/**
	 * Same sequence as is_ancestor_transaction, with only the operation name changed; the other
	 * coordinator is written through coordinatorType.
	 */
	public boolean is_descendant_transaction(com.sybase.djc.org.omg.CosTransactions.Coordinator arg0) {
		boolean tmp$result;
		Object tmp$requestKey = $getRequestKey();
		int tmp$retry = 0;
		do {
			Connection tmp$connection = null;
			try {
				tmp$connection = $connect();
				com.sybase.djc.rmi.iiop.ObjectOutputStream tmp$_out$ = tmp$connection.getSimpleOutputStream();
				tmp$_out$.writeObject(coordinatorType, arg0);

				tmp$connection.invoke(this, "is_descendant_transaction", tmp$requestKey, tmp$retry);

				com.sybase.djc.rmi.iiop.ObjectInputStream tmp$_in$ = tmp$connection.getSimpleInputStream();
				tmp$connection.forget(tmp$requestKey);
				String tmp$exceptionType = tmp$connection.getExceptionType();
				if (tmp$exceptionType != null) {
					throw com.sybase.djc.rmi.iiop.SystemExceptionFactory.getException(tmp$connection.getException());
				}
				boolean tmp$returnValue = tmp$_in$.readBoolean();
				tmp$result = tmp$returnValue;
				break;
			} catch (com.sybase.djc.rmi.iiop.client.RetryInvokeException e) {
				if (tmp$retry == 3)
					throw e.getRuntimeException();
			} finally {
				if (tmp$connection != null)
					tmp$connection.close();
			}
			tmp$retry++;
		} while (true);

		return tmp$result;
	}

	/**
	 * Same sequence as the other comparison calls; one coordinator is written out and a boolean is
	 * read back.
	 */
	public boolean is_related_transaction(com.sybase.djc.org.omg.CosTransactions.Coordinator arg0) {
		boolean tmp$result;
		Object tmp$requestKey = $getRequestKey();
		int tmp$retry = 0;
		do {
			Connection tmp$connection = null;
			try {
				tmp$connection = $connect();
				com.sybase.djc.rmi.iiop.ObjectOutputStream tmp$_out$ = tmp$connection.getSimpleOutputStream();
				tmp$_out$.writeObject(coordinatorType, arg0);

				tmp$connection.invoke(this, "is_related_transaction", tmp$requestKey, tmp$retry);

				com.sybase.djc.rmi.iiop.ObjectInputStream tmp$_in$ = tmp$connection.getSimpleInputStream();
				tmp$connection.forget(tmp$requestKey);
				String tmp$exceptionType = tmp$connection.getExceptionType();
				if (tmp$exceptionType != null) {
					throw com.sybase.djc.rmi.iiop.SystemExceptionFactory.getException(tmp$connection.getException());
				}
				boolean tmp$returnValue = tmp$_in$.readBoolean();
				tmp$result = tmp$returnValue;
				break;
			} catch (com.sybase.djc.rmi.iiop.client.RetryInvokeException e) {
				if (tmp$retry == 3)
					throw e.getRuntimeException();
			} finally {
				if (tmp$connection != null)
					tmp$connection.close();
			}
			tmp$retry++;
		} while (true);

		return tmp$result;
	}

	/**
	 * Same sequence as the other comparison calls. The reply is read only after the exception type
	 * has been checked and found null.
	 */
	public boolean is_same_transaction(com.sybase.djc.org.omg.CosTransactions.Coordinator arg0) {
		boolean tmp$result;
		Object tmp$requestKey = $getRequestKey();
		int tmp$retry = 0;
		do {
			Connection tmp$connection = null;
			try {
				tmp$connection = $connect();
				com.sybase.djc.rmi.iiop.ObjectOutputStream tmp$_out$ = tmp$connection.getSimpleOutputStream();
				tmp$_out$.writeObject(coordinatorType, arg0);

				tmp$connection.invoke(this, "is_same_transaction", tmp$requestKey, tmp$retry);

				com.sybase.djc.rmi.iiop.ObjectInputStream tmp$_in$ = tmp$connection.getSimpleInputStream();
				tmp$connection.forget(tmp$requestKey);
				String tmp$exceptionType = tmp$connection.getExceptionType();
				if (tmp$exceptionType != null) {
					throw com.sybase.djc.rmi.iiop.SystemExceptionFactory.getException(tmp$connection.getException());
				}
				boolean tmp$returnValue = tmp$_in$.readBoolean();
				tmp$result = tmp$returnValue;
				break;
			} catch (com.sybase.djc.rmi.iiop.client.RetryInvokeException e) {
				if (tmp$retry == 3)
					throw e.getRuntimeException();
			} finally {
				if (tmp$connection != null)
					tmp$connection.close();
			}
			tmp$retry++;
		} while (true);

		return tmp$result;
	}

	/**
	 * Takes no argument and reads back a boolean; no declared exception is mapped, so every
	 * exception reply becomes a system exception.
	 */
	public boolean is_top_level_transaction() {
		boolean tmp$result;
		Object tmp$requestKey = $getRequestKey();
		int tmp$retry = 0;
		do {
			Connection tmp$connection = null;
			try {
				tmp$connection = $connect();
				tmp$connection.getSimpleOutputStream();

				tmp$connection.invoke(this, "is_top_level_transaction", tmp$requestKey, tmp$retry);

				com.sybase.djc.rmi.iiop.ObjectInputStream tmp$_in$ = tmp$connection.getSimpleInputStream();
				tmp$connection.forget(tmp$requestKey);
				String tmp$exceptionType = tmp$connection.getExceptionType();
				if (tmp$exceptionType != null) {
					throw com.sybase.djc.rmi.iiop.SystemExceptionFactory.getException(tmp$connection.getException());
				}
				boolean tmp$returnValue = tmp$_in$.readBoolean();
				tmp$result = tmp$returnValue;
				break;
			} catch (com.sybase.djc.rmi.iiop.client.RetryInvokeException e) {
				if (tmp$retry == 3)
					throw e.getRuntimeException();
			} finally {
				if (tmp$connection != null)
					tmp$connection.close();
			}
			tmp$retry++;
		} while (true);

		return tmp$result;
	}

	/**
	 * Registers a resource and returns the RecoveryCoordinator from the reply. Inactive is the
	 * only exception read as a declared type; everything else goes through SystemExceptionFactory.
	 */
	public com.sybase.djc.org.omg.CosTransactions.RecoveryCoordinator register_resource(com.sybase.djc.org.omg.CosTransactions.Resource arg0) throws com.sybase.djc.org.omg.CosTransactions.Inactive {
		com.sybase.djc.org.omg.CosTransactions.RecoveryCoordinator tmp$result;
		Object tmp$requestKey = $getRequestKey();
		int tmp$retry = 0;
		do {
			Connection tmp$connection = null;
			try {
				tmp$connection = $connect();
				com.sybase.djc.rmi.iiop.ObjectOutputStream tmp$_out$ = tmp$connection.getSimpleOutputStream();
				// The resource is marshalled through resourceType.
				tmp$_out$.writeObject(resourceType, arg0);

				tmp$connection.invoke(this, "register_resource", tmp$requestKey, tmp$retry);

				com.sybase.djc.rmi.iiop.ObjectInputStream tmp$_in$ = tmp$connection.getSimpleInputStream();
				tmp$connection.forget(tmp$requestKey);
				String tmp$exceptionType = tmp$connection.getExceptionType();
				if (tmp$exceptionType != null) {
					if (tmp$exceptionType.equals("com.sybase.djc.org.omg.CosTransactions.Inactive"))
						throw (com.sybase.djc.org.omg.CosTransactions.Inactive) tmp$_in$.readException(inactiveType);
					throw com.sybase.djc.rmi.iiop.SystemExceptionFactory.getException(tmp$connection.getException());
				}
				// The result is cast to RecoveryCoordinator after being read with
				// recoveryCoordinatorType.
				com.sybase.djc.org.omg.CosTransactions.RecoveryCoordinator tmp$returnValue = (com.sybase.djc.org.omg.CosTransactions.RecoveryCoordinator) tmp$_in$
						.readObject(recoveryCoordinatorType);
				tmp$result = tmp$returnValue;
				break;
			} catch (com.sybase.djc.rmi.iiop.client.RetryInvokeException e) {
				if (tmp$retry == 3)
					throw e.getRuntimeException();
			} finally {
				if (tmp$connection != null)
					tmp$connection.close();
			}
			tmp$retry++;
		} while (true);

		return tmp$result;
	}

	/**
	 * Has no result, so the loop only confirms that no exception came back. Both declared
	 * exceptions are tested by class name before the system-exception fallback.
	 */
	public void register_subtran_aware(com.sybase.djc.org.omg.CosTransactions.SubtransactionAwareResource arg0) throws com.sybase.djc.org.omg.CosTransactions.Inactive,
			com.sybase.djc.org.omg.CosTransactions.NotSubtransaction {
		Object tmp$requestKey = $getRequestKey();
		int tmp$retry = 0;
		do {
			Connection tmp$connection = null;
			try {
				tmp$connection = $connect();
				com.sybase.djc.rmi.iiop.ObjectOutputStream tmp$_out$ = tmp$connection.getSimpleOutputStream();
				// The argument is written through subtransactionAwareResourceType.
				tmp$_out$.writeObject(subtransactionAwareResourceType, arg0);

				tmp$connection.invoke(this, "register_subtran_aware", tmp$requestKey, tmp$retry);

				com.sybase.djc.rmi.iiop.ObjectInputStream tmp$_in$ = tmp$connection.getSimpleInputStream();
				tmp$connection.forget(tmp$requestKey);
				String tmp$exceptionType = tmp$connection.getExceptionType();
				if (tmp$exceptionType != null) {
					if (tmp$exceptionType.equals("com.sybase.djc.org.omg.CosTransactions.Inactive"))
						throw (com.sybase.djc.org.omg.CosTransactions.Inactive) tmp$_in$.readException(inactiveType);
					if (tmp$exceptionType.equals("com.sybase.djc.org.omg.CosTransactions.NotSubtransaction"))
						throw (com.sybase.djc.org.omg.CosTransactions.NotSubtransaction) tmp$_in$.readException(notSubtransactionType);
					throw com.sybase.djc.rmi.iiop.SystemExceptionFactory.getException(tmp$connection.getException());
				}
				// A clean reply is the whole result of a void call; breaking here skips the retry
				// increment, and the connection is still closed.
				break;
			} catch (com.sybase.djc.rmi.iiop.client.RetryInvokeException e) {
				if (tmp$retry == 3)
					throw e.getRuntimeException();
			} finally {
				if (tmp$connection != null)
					tmp$connection.close();
			}
			tmp$retry++;
		} while (true);
	}

	/**
	 * Registers a synchronization callback. It maps Inactive and SynchronizationUnavailable to
	 * their declared types and all other exception replies to system exceptions.
	 */
	public void register_synchronization(com.sybase.djc.org.omg.CosTransactions.Synchronization arg0) throws com.sybase.djc.org.omg.CosTransactions.Inactive,
			com.sybase.djc.org.omg.CosTransactions.SynchronizationUnavailable {
		Object tmp$requestKey = $getRequestKey();
		int tmp$retry = 0;
		do {
			Connection tmp$connection = null;
			try {
				tmp$connection = $connect();
				com.sybase.djc.rmi.iiop.ObjectOutputStream tmp$_out$ = tmp$connection.getSimpleOutputStream();
				// The callback object is marshalled through synchronizationType.
				tmp$_out$.writeObject(synchronizationType, arg0);

				tmp$connection.invoke(this, "register_synchronization", tmp$requestKey, tmp$retry);

				com.sybase.djc.rmi.iiop.ObjectInputStream tmp$_in$ = tmp$connection.getSimpleInputStream();
				tmp$connection.forget(tmp$requestKey);
				String tmp$exceptionType = tmp$connection.getExceptionType();
				if (tmp$exceptionType != null) {
					if (tmp$exceptionType.equals("com.sybase.djc.org.omg.CosTransactions.Inactive"))
						throw (com.sybase.djc.org.omg.CosTransactions.Inactive) tmp$_in$.readException(inactiveType);
					if (tmp$exceptionType.equals("com.sybase.djc.org.omg.CosTransactions.SynchronizationUnavailable"))
						throw (com.sybase.djc.org.omg.CosTransactions.SynchronizationUnavailable) tmp$_in$.readException(synchronizationUnavailableType);
					throw com.sybase.djc.rmi.iiop.SystemExceptionFactory.getException(tmp$connection.getException());
				}
				break;
			} catch (com.sybase.djc.rmi.iiop.client.RetryInvokeException e) {
				if (tmp$retry == 3)
					throw e.getRuntimeException();
			} finally {
				if (tmp$connection != null)
					tmp$connection.close();
			}
			tmp$retry++;
		} while (true);
	}

	/**
	 * Takes no arguments and returns nothing. Inactive is the only exception mapped to its
	 * declared type; a reply with no exception ends the call after the connection is closed.
	 */
	public void rollback_only() throws com.sybase.djc.org.omg.CosTransactions.Inactive {
		Object tmp$requestKey = $getRequestKey();
		int tmp$retry = 0;
		do {
			Connection tmp$connection = null;
			try {
				tmp$connection = $connect();
				tmp$connection.getSimpleOutputStream();

				tmp$connection.invoke(this, "rollback_only", tmp$requestKey, tmp$retry);

				// The input stream is still fetched on this void path, because a declared Inactive
				// exception has to be read from it.
				com.sybase.djc.rmi.iiop.ObjectInputStream tmp$_in$ = tmp$connection.getSimpleInputStream();
				tmp$connection.forget(tmp$requestKey);
				String tmp$exceptionType = tmp$connection.getExceptionType();
				if (tmp$exceptionType != null) {
					if (tmp$exceptionType.equals("com.sybase.djc.org.omg.CosTransactions.Inactive"))
						throw (com.sybase.djc.org.omg.CosTransactions.Inactive) tmp$_in$.readException(inactiveType);
					throw com.sybase.djc.rmi.iiop.SystemExceptionFactory.getException(tmp$connection.getException());
				}
				break;
			} catch (com.sybase.djc.rmi.iiop.client.RetryInvokeException e) {
				if (tmp$retry == 3)
					throw e.getRuntimeException();
			} finally {
				if (tmp$connection != null)
					tmp$connection.close();
			}
			tmp$retry++;
		} while (true);
	}
}
