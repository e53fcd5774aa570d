/*
 * Client-side proxy that turns each message-service call into a remote request over a Connection.
 * Arguments are marshalled into the connection's output stream in parameter order, the named
 * operation is invoked, and any reply value is unmarshalled from the input stream. Each method
 * follows one pattern. It takes a request key once, then loops: connect, write arguments, invoke
 * with the key and attempt count, fetch the reply stream, forget the key, throw any reported
 * exception, read the result, and close the connection in finally. The static ValueType
 * descriptors are shared by all methods and instances.
 */
package com.sybase.jms.client.iiop_stubs;

import com.sybase.CORBA.ObjectRef;
import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;
import com.sybase.djc.properties.PropertyMap;
import com.sybase.djc.rmi.iiop.ObjectInputStream;
import com.sybase.djc.rmi.iiop.ObjectOutputStream;
import com.sybase.djc.rmi.iiop.SystemExceptionFactory;
import com.sybase.djc.rmi.iiop.ValueType;
import com.sybase.djc.rmi.iiop.client.Connection;
import com.sybase.djc.rmi.iiop.client.RetryInvokeException;
import com.sybase.djc.util.ExceptionUtil;
import com.sybase.jms.client.CommandType;
import com.sybase.jms.client.KeyBatch;
import com.sybase.jms.client.MessageImpl;
import com.sybase.jms.client.MessageKey;

import java.util.List;

// IIOP client stub: each call is retried on RetryInvokeException
// and gives up after the fourth attempt.
public class MessageService extends ObjectRef implements
					com.sybase.jms.client.MessageService {

	/**
	 * Static attribute array with one entry, built by AttributeFactory.NoAutoInit(); no method in
	 * this class reads it.
	 */
	public static final Attribute[] $attributes = {AttributeFactory.NoAutoInit(), };


	/**
	 * Creates a stub through reflection with the public no-argument constructor and casts the
	 * result. Any exception from newInstance is reduced to its cause and passed to
	 * ExceptionUtil.rethrow. Its return value is thrown, so the compiler sees the catch block end
	 * on every path.
	 */
	public static MessageService $getInstance() {
		try {
			return (MessageService)MessageService.class.newInstance();
		} catch (Exception e) {
			Throwable cause = e.getCause();
			throw ExceptionUtil.rethrow(cause);
		}
	}


	// falls back to the repository id when no id is set
	public String $getID() {
		String id = super.$getID();
		// A zero-length id is treated like a missing one; testing null first keeps length() from
		// being called on null.
		if (id == null || id.length() == 0) {
			id = "IDL:com/sybase/jms/client/MessageService:1.0";
		}
		return id;
	}

	/**
	 * Descriptors are built once at class load and shared by every call, instance and thread;
	 * writeObject and readObject take them to marshal a value as the given declared type.
	 */
	private static final ValueType typeMessageKey = ValueType.getInstance(MessageKey.class);
	private static final ValueType typeMessageImpl = ValueType.getInstance(MessageImpl.class);
	private static final ValueType typeString = ValueType.getInstance(String.class);
	private static final ValueType typeMessageImplArray = ValueType.getInstance(MessageImpl[].class);
    private static final ValueType typeKeyBatch = ValueType.getInstance(KeyBatch.class);
	private static final ValueType typeList = ValueType.getInstance(List.class);
	private static final ValueType typePropertyMap = ValueType.getInstance(PropertyMap.class);
	/**
	 * Array and single-element descriptors for CommandType are kept apart: run sends one command,
	 * while receiveBatch, runBatch and transaction send arrays.
	 */
	private static final ValueType typeCommandTypeArray = ValueType.getInstance(CommandType[].class);
	private static final ValueType typeCommandType = ValueType.getInstance(CommandType.class);


	/**
	 * Sends the key followed by the two flags, in that order; the reply carries no value, so only
	 * a reported exception is checked.
	 */
	public void acknowledge(MessageKey msgk, boolean ackOrQueue,
			boolean singleMsg) {
		// The request key is taken once, outside the loop, so every retry of this call passes the
		// same key to invoke and forget.
		Object key = $getRequestKey();
		// cnt numbers the attempts from 0 and goes to invoke. With cnt at 0, 1 or 2 a
		// RetryInvokeException is swallowed and the loop runs again; at 3 it is rethrown.
		for (int cnt=0;;cnt++) {
			// Reset to null on each pass so finally only closes a connection this attempt opened;
			// if $connect throws, conn stays null and close is skipped.
			Connection conn = null;
            try {
				conn = $connect();
				// Every argument is written to this stream before invoke is called, and the order
				// of the writes is the order of the parameters, so reordering them changes the
				// request layout.
				ObjectOutputStream out = conn.getSimpleOutputStream();

				out.writeObject(typeMessageKey, msgk);
				out.writeBoolean(ackOrQueue);
				out.writeBoolean(singleMsg);

				// The string names the remote operation; key and cnt identify the request and
				// which attempt this is.
				conn.invoke(this, "acknowledge", key, cnt);
				// The reply stream is fetched though nothing is read from it, keeping the same
				// reply sequence as the methods that return a value.
				conn.getSimpleInputStream();
				// forget comes before the exception check, so it is called for the key whether or
				// not the reply reports an exception.
				conn.forget(key);
				String $exception_type = conn.getExceptionType();
				// A non-null exception type means the reply carries an exception;
				// SystemExceptionFactory rebuilds it and it is thrown instead of the call
				// completing normally.
				if ($exception_type != null) {
					throw SystemExceptionFactory.
						getException(conn.getException());
				}
				// Reached only after a reply with no exception; break leaves the loop so the
				// method returns.
				break;
			} catch (RetryInvokeException e) {
				// Only RetryInvokeException is caught here. Below cnt 3 control passes through
				// finally and the loop starts a new attempt. Any other exception from connecting,
				// writing, invoking or reading leaves the method on that attempt.
				if (cnt == 3) {
					throw e.getRuntimeException();
				}
			} finally {
				// finally closes the connection on each exit once $connect has returned: normal
				// completion, a returned value, a thrown exception, or a swallowed retry.
				if (conn != null) {
					conn.close();
				}
			}
		}
		// Reached only through the break above, after a reply without exception.
		return;
	}

	/**
	 * Sends one MessageImpl as the only argument to the remote add operation; there is no reply
	 * value.
	 */
	public void add(MessageImpl msg) {
		Object key = $getRequestKey();
		for (int cnt=0;;cnt++) {
			Connection conn = null;
            try {
				conn = $connect();
				ObjectOutputStream out = conn.getSimpleOutputStream();

				out.writeObject(typeMessageImpl, msg);

				conn.invoke(this, "add", key, cnt);
				conn.getSimpleInputStream();
				conn.forget(key);
				String $exception_type = conn.getExceptionType();
				if ($exception_type != null) {
					throw SystemExceptionFactory.
						getException(conn.getException());
				}
				break;
			} catch (RetryInvokeException e) {
				if (cnt == 3) {
					throw e.getRuntimeException();
				}
			} finally {
				if (conn != null) {
					conn.close();
				}
			}
		}
		return;
	}

	/**
	 * Sends the two strings qin and sel, in that order, and reads back a MessageImpl array.
	 */
	public MessageImpl[] browse(String qin, String sel) {
		Object key = $getRequestKey();
		for (int cnt=0;;cnt++) {
			Connection conn = null;
            try {
				conn = $connect();
				ObjectOutputStream out = conn.getSimpleOutputStream();

				out.writeObject(typeString, qin);
				out.writeObject(typeString, sel);

				conn.invoke(this, "browse", key, cnt);
				ObjectInputStream in = conn.getSimpleInputStream();
				conn.forget(key);
				String $exception_type = conn.getExceptionType();
				if ($exception_type != null) {
					throw SystemExceptionFactory.
						getException(conn.getException());
				}
				// The result is read only after the exception check, so on a reported exception
				// nothing is unmarshalled; the cast matches the array descriptor used to read it.
				MessageImpl[] $ret = (MessageImpl[])
					in.readObject(typeMessageImplArray);
				// Returning from inside try still runs finally, so the connection is closed before
				// the caller receives the array.
				return $ret;
			} catch (RetryInvokeException e) {
				if (cnt == 3) {
					throw e.getRuntimeException();
				}
			} finally {
				if (conn != null) {
					conn.close();
				}
			}
		}
	}

	/**
	 * Sends one MessageKey and reads back a single MessageImpl through the shared MessageImpl
	 * descriptor.
	 */
	public MessageImpl find(MessageKey mg) {
		Object key = $getRequestKey();
		for (int cnt=0;;cnt++) {
			Connection conn = null;
            try {
				conn = $connect();
				ObjectOutputStream out = conn.getSimpleOutputStream();

				out.writeObject(typeMessageKey, mg);

				conn.invoke(this, "find", key, cnt);
				ObjectInputStream in = conn.getSimpleInputStream();
				conn.forget(key);
				String $exception_type = conn.getExceptionType();
				if ($exception_type != null) {
					throw SystemExceptionFactory.
						getException(conn.getException());
				}
				MessageImpl $ret = (MessageImpl)
					in.readObject(typeMessageImpl);
				return $ret;
			} catch (RetryInvokeException e) {
				if (cnt == 3) {
					throw e.getRuntimeException();
				}
			} finally {
				if (conn != null) {
					conn.close();
				}
			}
		}
	}

	/**
	 * Sends a name string and reads a string back; both directions use the shared String
	 * descriptor.
	 */
	public String findQueue(String name) {
		Object key = $getRequestKey();
		for (int cnt=0;;cnt++) {
			Connection conn = null;
            try {
				conn = $connect();
				ObjectOutputStream out = conn.getSimpleOutputStream();

				out.writeObject(typeString, name);

				conn.invoke(this, "findQueue", key, cnt);
				ObjectInputStream in = conn.getSimpleInputStream();
				conn.forget(key);
				String $exception_type = conn.getExceptionType();
				if ($exception_type != null) {
					throw SystemExceptionFactory.
						getException(conn.getException());
				}
				String $ret = (String)
					in.readObject(typeString);
				return $ret;
			} catch (RetryInvokeException e) {
				if (cnt == 3) {
					throw e.getRuntimeException();
				}
			} finally {
				if (conn != null) {
					conn.close();
				}
			}
		}
	}

	/**
	 * The parameter is named key, so the request key is held in msgKey here. msgKey goes to invoke
	 * and conn.forget, while key is the argument written to the stream; swapping them would send
	 * the wrong values.
	 */
	public void forget(MessageKey key) {
		Object msgKey = $getRequestKey();
		for (int cnt=0;;cnt++) {
			Connection conn = null;
            try {
				conn = $connect();
				ObjectOutputStream out = conn.getSimpleOutputStream();

				out.writeObject(typeMessageKey, key);

				conn.invoke(this, "forget", msgKey, cnt);
				conn.getSimpleInputStream();
				// This is the connection's forget on the request key, separate from the remote
				// forget operation invoked above.
				conn.forget(msgKey);
				String $exception_type = conn.getExceptionType();
				if ($exception_type != null) {
					throw SystemExceptionFactory.
						getException(conn.getException());
				}
				break;
			} catch (RetryInvokeException e) {
				if (cnt == 3) {
					throw e.getRuntimeException();
				}
			} finally {
				if (conn != null) {
					conn.close();
				}
			}
		}
		return;
	}

	/**
	 * Writes queue, selector and then timeout as a primitive long; the result is one MessageImpl.
	 */
	public MessageImpl get(String queue, String selector, long timeout) {
		Object key = $getRequestKey();
		for (int cnt=0;;cnt++) {
			Connection conn = null;
            try {
				conn = $connect();
				ObjectOutputStream out = conn.getSimpleOutputStream();

				out.writeObject(typeString, queue);
				out.writeObject(typeString, selector);
				// timeout is written with writeLong and no descriptor; primitive arguments use the
				// typed write methods rather than writeObject.
				out.writeLong(timeout);

				conn.invoke(this, "get", key, cnt);
				ObjectInputStream in = conn.getSimpleInputStream();
				conn.forget(key);
				String $exception_type = conn.getExceptionType();
				if ($exception_type != null) {
					throw SystemExceptionFactory.
						getException(conn.getException());
				}
				MessageImpl $ret = (MessageImpl)
					in.readObject(typeMessageImpl);
				return $ret;
			} catch (RetryInvokeException e) {
				if (cnt == 3) {
					throw e.getRuntimeException();
				}
			} finally {
				if (conn != null) {
					conn.close();
				}
			}
		}
	}

	/**
	 * Same layout as get, plus batchSize written as an int after timeout; the reply is a
	 * MessageImpl array.
	 */
	public MessageImpl[] getBatch(String queue, String selector,
			long timeout, int batchSize) {
		Object key = $getRequestKey();
		for (int cnt=0;;cnt++) {
			Connection conn = null;
            try {
				conn = $connect();
				ObjectOutputStream out = conn.getSimpleOutputStream();

				out.writeObject(typeString, queue);
				out.writeObject(typeString, selector);
				out.writeLong(timeout);
				out.writeInt(batchSize);

				conn.invoke(this, "getBatch", key, cnt);
				ObjectInputStream in = conn.getSimpleInputStream();
				conn.forget(key);
				String $exception_type = conn.getExceptionType();
				if ($exception_type != null) {
					throw SystemExceptionFactory.
						getException(conn.getException());
				}
				MessageImpl[] $ret = (MessageImpl[])
					in.readObject(typeMessageImplArray);
				return $ret;
			} catch (RetryInvokeException e) {
				if (cnt == 3) {
					throw e.getRuntimeException();
				}
			} finally {
				if (conn != null) {
					conn.close();
				}
			}
		}
	}

	/**
	 * Sends one message id string and reads back a MessageKey.
	 */
	public MessageKey getKey(String msgId) {
		Object key = $getRequestKey();
		for (int cnt=0;;cnt++) {
			Connection conn = null;
            try {
				conn = $connect();
				ObjectOutputStream out = conn.getSimpleOutputStream();

				out.writeObject(typeString, msgId);

				conn.invoke(this, "getKey", key, cnt);
				ObjectInputStream in = conn.getSimpleInputStream();
				conn.forget(key);
				String $exception_type = conn.getExceptionType();
				if ($exception_type != null) {
					throw SystemExceptionFactory.
						getException(conn.getException());
				}
				MessageKey $ret = (MessageKey)
					in.readObject(typeMessageKey);
				return $ret;
			} catch (RetryInvokeException e) {
				if (cnt == 3) {
					throw e.getRuntimeException();
				}
			} finally {
				if (conn != null) {
					conn.close();
				}
			}
		}
	}

    /**
     * Writes the queue name and then batchSize as an int, and reads the reply as a KeyBatch.
     */
    public KeyBatch getKeys(String queue, int batchSize) {
		Object key = $getRequestKey();
		for (int cnt=0;;cnt++) {
			Connection conn = null;
            try {
				conn = $connect();
				ObjectOutputStream out = conn.getSimpleOutputStream();

				out.writeObject(typeString, queue);
				out.writeInt(batchSize);

				conn.invoke(this, "getKeys", key, cnt);
				ObjectInputStream in = conn.getSimpleInputStream();
				conn.forget(key);
				String $exception_type = conn.getExceptionType();
				if ($exception_type != null) {
					throw SystemExceptionFactory.
						getException(conn.getException());
				}
				KeyBatch $ret = (KeyBatch)
					in.readObject(typeKeyBatch);
				return $ret;
			} catch (RetryInvokeException e) {
				if (cnt == 3) {
					throw e.getRuntimeException();
				}
			} finally {
				if (conn != null) {
					conn.close();
				}
			}
		}
	}

	/**
	 * Takes no arguments, so nothing is written, but the output stream is still fetched before
	 * invoke, as in the other calls; the reply is read as a List.
	 */
	public List getNames() {
		Object key = $getRequestKey();
		for (int cnt=0;;cnt++) {
			Connection conn = null;
            try {
				conn = $connect();
				// The stream is requested and discarded, keeping the connect, output stream,
				// invoke order used by every other method.
				conn.getSimpleOutputStream();

				conn.invoke(this, "getNames", key, cnt);
				ObjectInputStream in = conn.getSimpleInputStream();
				conn.forget(key);
				String $exception_type = conn.getExceptionType();
				if ($exception_type != null) {
					throw SystemExceptionFactory.
						getException(conn.getException());
				}
				// The List is read through the List descriptor and returned as the raw List type
				// the method declares.
				List $ret = (List)
					in.readObject(typeList);
				return $ret;
			} catch (RetryInvokeException e) {
				if (cnt == 3) {
					throw e.getRuntimeException();
				}
			} finally {
				if (conn != null) {
					conn.close();
				}
			}
		}
	}

	/**
	 * Sends the queue string q and reads back one MessageKey.
	 */
	public MessageKey getOwnerKey(String q) {
		Object key = $getRequestKey();
		for (int cnt=0;;cnt++) {
			Connection conn = null;
            try {
				conn = $connect();
				ObjectOutputStream out = conn.getSimpleOutputStream();

				out.writeObject(typeString, q);

				conn.invoke(this, "getOwnerKey", key, cnt);
				ObjectInputStream in = conn.getSimpleInputStream();
				conn.forget(key);
				String $exception_type = conn.getExceptionType();
				if ($exception_type != null) {
					throw SystemExceptionFactory.
						getException(conn.getException());
				}
				MessageKey $ret = (MessageKey)
					in.readObject(typeMessageKey);
				return $ret;
			} catch (RetryInvokeException e) {
				if (cnt == 3) {
					throw e.getRuntimeException();
				}
			} finally {
				if (conn != null) {
					conn.close();
				}
			}
		}
	}

	/**
	 * Same argument layout as getKeys, a queue string then an int batchSize, sent under the
	 * operation name getOwnerKeys and returning a KeyBatch.
	 */
	public KeyBatch getOwnerKeys(String queue, int batchSize) {
		Object key = $getRequestKey();
		for (int cnt=0;;cnt++) {
			Connection conn = null;
            try {
				conn = $connect();
				ObjectOutputStream out = conn.getSimpleOutputStream();

				out.writeObject(typeString, queue);
				out.writeInt(batchSize);

				conn.invoke(this, "getOwnerKeys", key, cnt);
				ObjectInputStream in = conn.getSimpleInputStream();
				conn.forget(key);
				String $exception_type = conn.getExceptionType();
				if ($exception_type != null) {
					throw SystemExceptionFactory.
						getException(conn.getException());
				}

				KeyBatch $ret = (KeyBatch)
					in.readObject(typeKeyBatch);
				return $ret;
			} catch (RetryInvokeException e) {
				if (cnt == 3) {
					throw e.getRuntimeException();
				}
			} finally {
				if (conn != null) {
					conn.close();
				}
			}
		}
	}

	/**
	 * Writes the int sessionID before the queue string, the reverse of the methods that start with
	 * a string; the reply is a PropertyMap.
	 */
	public PropertyMap getProperties(int sessionID, String q) {
		Object key = $getRequestKey();
		for (int cnt=0;;cnt++) {
			Connection conn = null;
            try {
				conn = $connect();
				ObjectOutputStream out = conn.getSimpleOutputStream();

				// sessionID is written first; the order of these two writes fixes the argument
				// order in the request.
				out.writeInt(sessionID);
				out.writeObject(typeString, q);

				conn.invoke(this, "getProperties", key, cnt);
				ObjectInputStream in = conn.getSimpleInputStream();
				conn.forget(key);
				String $exception_type = conn.getExceptionType();
				if ($exception_type != null) {
					throw SystemExceptionFactory.
						getException(conn.getException());
				}
				PropertyMap $ret = (PropertyMap)
					in.readObject(typePropertyMap);
				return $ret;
			} catch (RetryInvokeException e) {
				if (cnt == 3) {
					throw e.getRuntimeException();
				}
			} finally {
				if (conn != null) {
					conn.close();
				}
			}
		}
	}

	/**
	 * Same argument layout as getProperties, int then string, but the reply is read as a
	 * MessageKey.
	 */
	public MessageKey getSessionKey(int sessionID, String queue) {
		Object key = $getRequestKey();
		for (int cnt=0;;cnt++) {
			Connection conn = null;
            try {
				conn = $connect();
				ObjectOutputStream out = conn.getSimpleOutputStream();

				out.writeInt(sessionID);
				out.writeObject(typeString, queue);

				conn.invoke(this, "getSessionKey", key, cnt);
				ObjectInputStream in = conn.getSimpleInputStream();
				conn.forget(key);
				String $exception_type = conn.getExceptionType();
				if ($exception_type != null) {
					throw SystemExceptionFactory.
						getException(conn.getException());
				}
				// Read only after the exception check, like every other result.
				MessageKey $ret = (MessageKey) in.readObject(typeMessageKey);
				return $ret;
			} catch (RetryInvokeException e) {
				if (cnt == 3) {
					throw e.getRuntimeException();
				}
			} finally {
				if (conn != null) {
					conn.close();
				}
			}
		}
	}

	/**
	 * Sends the owner string; the reply carries no value.
	 */
	public void interrupt(String owner) {
		Object key = $getRequestKey();
		for (int cnt=0;;cnt++) {
			Connection conn = null;
            try {
				conn = $connect();
				ObjectOutputStream out = conn.getSimpleOutputStream();

				out.writeObject(typeString, owner);

				conn.invoke(this, "interrupt", key, cnt);
				conn.getSimpleInputStream();
				conn.forget(key);
				String $exception_type = conn.getExceptionType();
				if ($exception_type != null) {
					throw SystemExceptionFactory.
						getException(conn.getException());
				}
				break;
			} catch (RetryInvokeException e) {
				if (cnt == 3) {
					throw e.getRuntimeException();
				}
			} finally {
				if (conn != null) {
					conn.close();
				}
			}
		}
		return;
	}

	/**
	 * Same layout as browse, queue then selector, but sent under the operation name list.
	 */
	public MessageImpl[] list(String queue, String selector) {
		Object key = $getRequestKey();
		for (int cnt=0;;cnt++) {
			Connection conn = null;
            try {
				conn = $connect();
				ObjectOutputStream out = conn.getSimpleOutputStream();

				out.writeObject(typeString, queue);
				out.writeObject(typeString, selector);

				conn.invoke(this, "list", key, cnt);
				ObjectInputStream in = conn.getSimpleInputStream();
				conn.forget(key);
				String $exception_type = conn.getExceptionType();
				if ($exception_type != null) {
					throw SystemExceptionFactory.
						getException(conn.getException());
				}
				MessageImpl[] $ret = (MessageImpl[])
					in.readObject(typeMessageImplArray);
				return $ret;
			} catch (RetryInvokeException e) {
				if (cnt == 3) {
					throw e.getRuntimeException();
				}
			} finally {
				if (conn != null) {
					conn.close();
				}
			}
		}
	}

	/**
	 * Sends a MessageKey and a target queue string, then reads a primitive boolean from the reply.
	 */
	public boolean move(MessageKey mg, String queue) {
		Object key = $getRequestKey();
		for (int cnt=0;;cnt++) {
			Connection conn = null;
            try {
				conn = $connect();
				ObjectOutputStream out = conn.getSimpleOutputStream();

				out.writeObject(typeMessageKey, mg);
				out.writeObject(typeString, queue);

				conn.invoke(this, "move", key, cnt);
				ObjectInputStream in = conn.getSimpleInputStream();
				conn.forget(key);
				String $exception_type = conn.getExceptionType();
				if ($exception_type != null) {
					throw SystemExceptionFactory.
						getException(conn.getException());
				}
				// Primitive results use readBoolean directly, with no descriptor or cast.
				boolean $ret = in.readBoolean();
				return $ret;
			} catch (RetryInvokeException e) {
				if (cnt == 3) {
					throw e.getRuntimeException();
				}
			} finally {
				if (conn != null) {
					conn.close();
				}
			}
		}
	}

	/**
	 * Writes the topic string before the MessageImpl; the reply carries no value.
	 */
	public void publish(String topic, MessageImpl msg) {
		Object key = $getRequestKey();
		for (int cnt=0;;cnt++) {
			Connection conn = null;
            try {
				conn = $connect();
				ObjectOutputStream out = conn.getSimpleOutputStream();

				out.writeObject(typeString, topic);
				out.writeObject(typeMessageImpl, msg);

				conn.invoke(this, "publish", key, cnt);
				conn.getSimpleInputStream();
				conn.forget(key);
				String $exception_type = conn.getExceptionType();
				if ($exception_type != null) {
					throw SystemExceptionFactory.
						getException(conn.getException());
				}
				break;
			} catch (RetryInvokeException e) {
				if (cnt == 3) {
					throw e.getRuntimeException();
				}
			} finally {
				if (conn != null) {
					conn.close();
				}
			}
		}
		return;
	}

	/**
	 * Same argument layout and result type as get, sent under the operation name receive.
	 */
	public MessageImpl receive(String queue, String selector, long timeout) {
		Object key = $getRequestKey();
		for (int cnt=0;;cnt++) {
			Connection conn = null;
            try {
				conn = $connect();
				ObjectOutputStream out = conn.getSimpleOutputStream();

				out.writeObject(typeString, queue);
				out.writeObject(typeString, selector);
				out.writeLong(timeout);

				conn.invoke(this, "receive", key, cnt);
				ObjectInputStream in = conn.getSimpleInputStream();
				conn.forget(key);
				String $exception_type = conn.getExceptionType();
				if ($exception_type != null) {
					throw SystemExceptionFactory.
						getException(conn.getException());
				}
				MessageImpl $ret = (MessageImpl)
					in.readObject(typeMessageImpl);
				return $ret;
			} catch (RetryInvokeException e) {
				if (cnt == 3) {
					throw e.getRuntimeException();
				}
			} finally {
				if (conn != null) {
					conn.close();
				}
			}
		}
	}

	/**
	 * Writes five arguments in order: the CommandType array acks, queue, selector, timeout as a
	 * long and batchSize as an int. The reply is read as a MessageImpl array.
	 */
	public MessageImpl[] receiveBatch(CommandType[] acks, String queue,
			String selector, long timeout, int batchSize) {
		Object key = $getRequestKey();
		for (int cnt=0;;cnt++) {
			Connection conn = null;
            try {
				conn = $connect();
				ObjectOutputStream out = conn.getSimpleOutputStream();

				// The acks array goes first, marshalled with the array descriptor rather than the
				// single CommandType one.
				out.writeObject(typeCommandTypeArray, acks);
				out.writeObject(typeString, queue);
				out.writeObject(typeString, selector);
				out.writeLong(timeout);
				out.writeInt(batchSize);

				conn.invoke(this, "receiveBatch", key, cnt);
				ObjectInputStream in = conn.getSimpleInputStream();
				conn.forget(key);
				String $exception_type = conn.getExceptionType();
				if ($exception_type != null) {
					throw SystemExceptionFactory.
						getException(conn.getException());
				}
				MessageImpl[] $ret = (MessageImpl[])
					in.readObject(typeMessageImplArray);
				return $ret;
			} catch (RetryInvokeException e) {
				if (cnt == 3) {
					throw e.getRuntimeException();
				}
			} finally {
				if (conn != null) {
					conn.close();
				}
			}
		}
	}

	/**
	 * Sends one MessageKey; the request key is named msgKey because the parameter already uses the
	 * name key.
	 */
	public void recover(MessageKey key) {
		Object msgKey = $getRequestKey();
		for (int cnt=0;;cnt++) {
			Connection conn = null;
            try {
				conn = $connect();
				ObjectOutputStream out = conn.getSimpleOutputStream();

				out.writeObject(typeMessageKey, key);

				conn.invoke(this, "recover", msgKey, cnt);
				conn.getSimpleInputStream();
				conn.forget(msgKey);
				String $exception_type = conn.getExceptionType();
				if ($exception_type != null) {
					throw SystemExceptionFactory.
						getException(conn.getException());
				}
				break;
			} catch (RetryInvokeException e) {
				if (cnt == 3) {
					throw e.getRuntimeException();
				}
			} finally {
				if (conn != null) {
					conn.close();
				}
			}
		}
		return;
	}

	/**
	 * Writes the MessageKey and then the force flag as a boolean; the reply carries no value.
	 */
	public void remove(MessageKey key, boolean force) {
		Object msgKey = $getRequestKey();
		for (int cnt=0;;cnt++) {
			Connection conn = null;
            try {
				conn = $connect();
				ObjectOutputStream out = conn.getSimpleOutputStream();

				out.writeObject(typeMessageKey, key);
				out.writeBoolean(force);

				conn.invoke(this, "remove", msgKey, cnt);
				conn.getSimpleInputStream();
				conn.forget(msgKey);
				String $exception_type = conn.getExceptionType();
				if ($exception_type != null) {
					throw SystemExceptionFactory.
						getException(conn.getException());
				}
				break;
			} catch (RetryInvokeException e) {
				if (cnt == 3) {
					throw e.getRuntimeException();
				}
			} finally {
				if (conn != null) {
					conn.close();
				}
			}
		}
		return;
	}

	/**
	 * Sends one MessageKey under the operation name restore, with the request key held in msgKey
	 * as in forget and recover.
	 */
	public void restore(MessageKey key) {
		Object msgKey = $getRequestKey();
		for (int cnt=0;;cnt++) {
			Connection conn = null;
            try {
				conn = $connect();
				ObjectOutputStream out = conn.getSimpleOutputStream();

				out.writeObject(typeMessageKey, key);

				conn.invoke(this, "restore", msgKey, cnt);
				conn.getSimpleInputStream();
				conn.forget(msgKey);
				String $exception_type = conn.getExceptionType();
				if ($exception_type != null) {
					throw SystemExceptionFactory.
						getException(conn.getException());
				}
				break;
			} catch (RetryInvokeException e) {
				if (cnt == 3) {
					throw e.getRuntimeException();
				}
			} finally {
				if (conn != null) {
					conn.close();
				}
			}
		}
		return;
	}

	/**
	 * Sends a single CommandType with its own descriptor, not the array one.
	 */
	public void run(CommandType cmd) {
		Object key = $getRequestKey();
		for (int cnt=0;;cnt++) {
			Connection conn = null;
            try {
				conn = $connect();
				ObjectOutputStream out = conn.getSimpleOutputStream();

				out.writeObject(typeCommandType, cmd);

				conn.invoke(this, "run", key, cnt);
				conn.getSimpleInputStream();
				conn.forget(key);
				String $exception_type = conn.getExceptionType();
				if ($exception_type != null) {
					throw SystemExceptionFactory.
						getException(conn.getException());
				}
				break;
			} catch (RetryInvokeException e) {
				if (cnt == 3) {
					throw e.getRuntimeException();
				}
			} finally {
				if (conn != null) {
					conn.close();
				}
			}
		}
		return;
	}

	/**
	 * Sends a CommandType array; transaction uses the same argument layout under another operation
	 * name.
	 */
	public void runBatch(CommandType[] cmds) {
		Object key = $getRequestKey();
		for (int cnt=0;;cnt++) {
			Connection conn = null;
            try {
				conn = $connect();
				ObjectOutputStream out = conn.getSimpleOutputStream();

				out.writeObject(typeCommandTypeArray, cmds);

				conn.invoke(this, "runBatch", key, cnt);
				conn.getSimpleInputStream();
				conn.forget(key);
				String $exception_type = conn.getExceptionType();
				if ($exception_type != null) {
					throw SystemExceptionFactory.
						getException(conn.getException());
				}
				break;
			} catch (RetryInvokeException e) {
				if (cnt == 3) {
					throw e.getRuntimeException();
				}
			} finally {
				if (conn != null) {
					conn.close();
				}
			}
		}
		return;
	}

	/**
	 * Writes the queue name and then the MessageImpl, the same layout as publish; the reply
	 * carries no value.
	 */
	public void send(String queue, MessageImpl msg) {
		Object key = $getRequestKey();
		for (int cnt=0;;cnt++) {
			Connection conn = null;
            try {
				conn = $connect();
				ObjectOutputStream out = conn.getSimpleOutputStream();

				out.writeObject(typeString, queue);
				out.writeObject(typeMessageImpl, msg);

				conn.invoke(this, "send", key, cnt);
				conn.getSimpleInputStream();
				conn.forget(key);
				String $exception_type = conn.getExceptionType();
				if ($exception_type != null) {
					throw SystemExceptionFactory.
						getException(conn.getException());
				}
				break;
			} catch (RetryInvokeException e) {
				if (cnt == 3) {
					throw e.getRuntimeException();
				}
			} finally {
				if (conn != null) {
					conn.close();
				}
			}
		}
		return;
	}

	/**
	 * Sends the queue name only; the reply carries no value.
	 */
	public void stopReceive(String queue) {
		Object key = $getRequestKey();
		for (int cnt=0;;cnt++) {
			Connection conn = null;
            try {
				conn = $connect();
				ObjectOutputStream out = conn.getSimpleOutputStream();

				out.writeObject(typeString, queue);

				conn.invoke(this, "stopReceive", key, cnt);
				conn.getSimpleInputStream();
				conn.forget(key);
				String $exception_type = conn.getExceptionType();
				if ($exception_type != null) {
					throw SystemExceptionFactory.
						getException(conn.getException());
				}
				break;
			} catch (RetryInvokeException e) {
				if (cnt == 3) {
					throw e.getRuntimeException();
				}
			} finally {
				if (conn != null) {
					conn.close();
				}
			}
		}
		return;
	}

	/**
	 * Writes four strings in parameter order: topic, owner, client and sub.
	 */
	public void subscribe(String topic, String owner, String client,
			String sub) {
		Object key = $getRequestKey();
		for (int cnt=0;;cnt++) {
			Connection conn = null;
            try {
				conn = $connect();
				ObjectOutputStream out = conn.getSimpleOutputStream();

				out.writeObject(typeString, topic);
				out.writeObject(typeString, owner);
				out.writeObject(typeString, client);
				out.writeObject(typeString, sub);

				conn.invoke(this, "subscribe", key, cnt);
				conn.getSimpleInputStream();
				conn.forget(key);
				String $exception_type = conn.getExceptionType();
				if ($exception_type != null) {
					throw SystemExceptionFactory.
						getException(conn.getException());
				}
				break;
			} catch (RetryInvokeException e) {
				if (cnt == 3) {
					throw e.getRuntimeException();
				}
			} finally {
				if (conn != null) {
					conn.close();
				}
			}
		}
		return;
	}

	/**
	 * Sends the CommandType array sess as the only argument, marshalled with the array descriptor.
	 */
	public void transaction(CommandType[] sess) {
		Object key = $getRequestKey();
		for (int cnt=0;;cnt++) {
			Connection conn = null;
            try {
				conn = $connect();
				ObjectOutputStream out = conn.getSimpleOutputStream();

				out.writeObject(typeCommandTypeArray, sess);

				conn.invoke(this, "transaction", key, cnt);
				conn.getSimpleInputStream();
				conn.forget(key);
				String $exception_type = conn.getExceptionType();
				if ($exception_type != null) {
					throw SystemExceptionFactory.
						getException(conn.getException());
				}
				break;
			} catch (RetryInvokeException e) {
				if (cnt == 3) {
					throw e.getRuntimeException();
				}
			} finally {
				if (conn != null) {
					conn.close();
				}
			}
		}
		return;
	}

	/**
	 * Sends a name string and reads a primitive int reply.
	 */
	public int typeOf(String name) {
		Object key = $getRequestKey();
		for (int cnt=0;;cnt++) {
			Connection conn = null;
            try {
				conn = $connect();
				ObjectOutputStream out = conn.getSimpleOutputStream();

				out.writeObject(typeString, name);

				conn.invoke(this, "typeOf", key, cnt);
				ObjectInputStream in = conn.getSimpleInputStream();
				conn.forget(key);
				String $exception_type = conn.getExceptionType();
				if ($exception_type != null) {
					throw SystemExceptionFactory.
						getException(conn.getException());
				}
				// readInt is used directly for the primitive result, with no descriptor or cast.
				int $ret = in.readInt();
				return $ret;
			} catch (RetryInvokeException e) {
				if (cnt == 3) {
					throw e.getRuntimeException();
				}
			} finally {
				if (conn != null) {
					conn.close();
				}
			}
		}
	}

	/**
	 * Sends one name string; the reply carries no value.
	 */
	public void unsubscribe(String name) {
		Object key = $getRequestKey();
		for (int cnt=0;;cnt++) {
			Connection conn = null;
            try {
				conn = $connect();
				ObjectOutputStream out = conn.getSimpleOutputStream();

				out.writeObject(typeString, name);

				conn.invoke(this, "unsubscribe", key, cnt);
				conn.getSimpleInputStream();
				conn.forget(key);
				String $exception_type = conn.getExceptionType();
				if ($exception_type != null) {
					throw SystemExceptionFactory.
						getException(conn.getException());
				}
				break;
			} catch (RetryInvokeException e) {
				if (cnt == 3) {
					throw e.getRuntimeException();
				}
			} finally {
				if (conn != null) {
					conn.close();
				}
			}
		}
		// Reached only through break, after a reply without exception.
		return;
	}


}
