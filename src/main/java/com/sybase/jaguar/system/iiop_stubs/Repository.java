/*
 * Client-side proxy that forwards each Jaguar Repository operation to a remote object over an IIOP
 * connection obtained through the inherited $connect. Every operation follows the same sequence:
 * take the request key, connect, write the arguments in declaration order to the connection's
 * output stream, and invoke by operation name. It then does one of three things: decodes a
 * declared user exception from the reply, converts any other reported exception through
 * SystemExceptionFactory, or reads the return value and any ListHolder output from the input
 * stream. The static ValueType descriptors are shared by all operations for marshalling. Each
 * attempt opens and closes its own connection inside a bounded retry loop driven by
 * RetryInvokeException.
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
import com.sybase.jaguar.system.JaguarException;
import com.sybase.jaguar.system.ListHolder;
import com.sybase.jaguar.system.LookupError;
import com.sybase.jaguar.system.Property;
import com.sybase.jaguar.system.UpdateError;

public class Repository extends ObjectRef implements
	com.sybase.jaguar.system.Repository {
    /**
     * Public static array holding a single attribute built by AttributeFactory.NoAutoInit().
     */
    public static final Attribute[] $attributes = new Attribute[] { AttributeFactory.NoAutoInit() };
    /**
     * Creates a stub by reflection through the public no-argument constructor. If construction
     * fails, the cause of the caught exception is handed to ExceptionUtil.rethrow, and whatever
     * that returns is thrown; the throw compiles without a throws clause, so the result is an
     * unchecked type.
     */
    public static Repository $getInstance() {
	try {
	    return (Repository) Repository.class.newInstance();
	} catch (Exception e) {
	    Throwable exc = e.getCause();
	    throw ExceptionUtil.rethrow(exc);
	}
    }
    /**
     * Returns the identifier held by the superclass when it is non-null and non-empty, and
     * otherwise falls back to the fixed repository id string. For example, a null inherited id
     * yields "IDL:Jaguar/Repository:1.0", while any id of length one or more passes through
     * unchanged; this method never contacts the server.
     */
    public String $getID() {
	String id = super.$getID();
	if (id == null || id.length() == 0) {
	    return "IDL:Jaguar/Repository:1.0";
	} else {
	    return id;
	}
    }

    /**
     * Marshalling descriptors are looked up once at class initialisation and reused by every call.
     * Each writeObject and readObject pairs a value with the descriptor for its exact Java type,
     * and the three user-exception classes have their own descriptors for readException.
     */
    private static final ValueType stringArrayType = ValueType.getInstance(String[].class);
    private static final ValueType stringType = ValueType.getInstance(String.class);
    private static final ValueType updateErrorType = ValueType.getInstance(UpdateError.class);
    private static final ValueType lookupErrorType = ValueType.getInstance(LookupError.class);
    private static final ValueType propertyArrayType = ValueType.getInstance(Property[].class);
    private static final ValueType jaguarExceptionType = ValueType.getInstance(JaguarException.class);
    private static final ValueType bytesType = ValueType.getInstance(byte[].class);
    private static final ValueType stringMatrixType = ValueType.getInstance(String[][].class);

    /**
     * Sends the key string and reads a boolean reply. Unlike the other operations, it writes the
     * argument straight to the underlying CDR output with write_string instead of through a
     * ValueType descriptor. It declares no user exception, so any reported exception goes through
     * SystemExceptionFactory.
     */
    public boolean _is_a(String key) {
	// The request key is taken once, before the loop, so every attempt of this call passes the
	// same key to invoke and forget.
	Object reqKey = $getRequestKey();

	// each remote call is retried on RetryInvokeException, giving up after the third retry
	int tries = 0;
	while (true) {
	    Connection conn = null;
	    try {
		// A fresh connection is opened on each pass of the loop, and all arguments are written
		// again, because the finally block closed the previous connection.
		conn = $connect();
		ObjectOutputStream out = conn.getSimpleOutputStream();
		out._cdrOutput.write_string(key);

		// The current attempt count goes with the invocation: 0 on the first attempt, rising by
		// one per retry.
		conn.invoke(this, "_is_a", reqKey, tries);

		ObjectInputStream input = conn.getSimpleInputStream();

		// forget runs before the reply is inspected, so it is called on both the exception path
		// and the result path once invoke has returned.
		conn.forget(reqKey);
		// A non-null exception type means the reply holds an exception instead of a result. Such
		// an exception is thrown directly and not retried, because only RetryInvokeException is
		// caught below.
		String exceptionID = conn.getExceptionType();
		if (exceptionID != null) {
		    Throwable exc = conn.getException();
		    // The value returned by SystemExceptionFactory is thrown without a throws clause on
		    // this method, so it is an unchecked exception.
		    throw SystemExceptionFactory.getException(exc);
		}

		// The boolean is read only after the exception check, because on an exception reply the
		// stream carries exception data rather than a result.
		boolean returnValue = input.readBoolean();
		return returnValue;

	    } catch (RetryInvokeException rie) {
		// Worked count: when tries is 0, 1 or 2, control falls through to the increment and the
		// loop reconnects; on the fourth attempt, with tries at 3, the unchecked exception carried
		// by rie is thrown instead.
		if (tries >= 3) {
		    throw rie.getRuntimeException();
		}
	    } finally {
		// The finally block closes the connection on every exit from the try: normal return,
		// thrown exception or a pending retry. The null check covers a failure inside $connect,
		// where no connection was ever assigned.
		if (conn != null) {
		    conn.close();
		}
	    }
	    // Reached only after a retried RetryInvokeException, since success and every other failure
	    // leave the loop through return or throw.
	    tries++;
	}
    }

    /**
     * Sends a string array followed by two strings, in that order, and expects no result. Only
     * "Jaguar.UpdateError" is decoded from the reply with updateErrorType and thrown as the
     * declared checked exception; any other exception type becomes a system exception.
     */
    public void addDeployedFiles(String arg1[], String arg2, String arg3)
	    throws UpdateError {
	Object reqKey = $getRequestKey();

	int tries = 0;
	while (true) {
	    Connection conn = null;
	    try {
		conn = $connect();
		ObjectOutputStream out = conn.getSimpleOutputStream();
		out.writeObject(stringArrayType, arg1);
		out.writeObject(stringType, arg2);
		out.writeObject(stringType, arg3);

		conn.invoke(this, "addDeployedFiles", reqKey, tries);

		ObjectInputStream input = conn.getSimpleInputStream();

		conn.forget(reqKey);
		String exceptionID = conn.getExceptionType();
		if (exceptionID != null) {
		    // The exception id is matched by exact string equality, so any id that differs in
		    // spelling falls through to the generic system-exception branch.
		    if (exceptionID.equals("Jaguar.UpdateError")) {
			// readException consumes the exception body from the same input stream that would
			// otherwise hold the result. The cast depends on the descriptor matching the id just
			// compared.
			UpdateError exc = (UpdateError) input.readException(updateErrorType);
			throw exc;
		    } else {
			// getException is consulted only for ids this operation does not declare, and
			// SystemExceptionFactory turns it into the unchecked exception that is thrown.
			Throwable exc = conn.getException();
			throw SystemExceptionFactory.getException(exc);
		    }
		}

		// A void operation reads nothing after the exception check. Returning here still runs the
		// finally block that closes the connection.
		return;

	    } catch (RetryInvokeException rie) {
		if (tries >= 3) {
		    throw rie.getRuntimeException();
		}
	    } finally {
		if (conn != null) {
		    conn.close();
		}
	    }
	    tries++;
	}
    }

    /**
     * Writes two strings, a boolean and a string array, then reads a boolean result followed by a
     * string array that is stored into the ListHolder. The holder is assigned only after an
     * exception-free reply, so on UpdateError or a system exception its prior value is left as it
     * was.
     */
    public boolean clean(String arg1, String arg2, boolean arg3,
	    String arg4[], ListHolder arg5) throws UpdateError {
	Object reqKey = $getRequestKey();

	int tries = 0;
	while (true) {
	    Connection conn = null;
	    try {
		conn = $connect();
		ObjectOutputStream out = conn.getSimpleOutputStream();
		out.writeObject(stringType, arg1);
		out.writeObject(stringType, arg2);
		out.writeBoolean(arg3);
		out.writeObject(stringArrayType, arg4);

		conn.invoke(this, "clean", reqKey, tries);

		ObjectInputStream input = conn.getSimpleInputStream();

		conn.forget(reqKey);
		String exceptionID = conn.getExceptionType();
		if (exceptionID != null) {
		    if (exceptionID.equals("Jaguar.UpdateError")) {
			UpdateError exc = (UpdateError) input.readException(updateErrorType);
			throw exc;
		    } else {
			Throwable exc = conn.getException();
			throw SystemExceptionFactory.getException(exc);
		    }
		}

		// Reply values come off one stream in sequence. The boolean is read first and the holder's
		// array second; this read order has to match the order of values in the reply.
		boolean returnValue = input.readBoolean();
		arg5.value =(String[]) (String[]) input.readObject(stringArrayType);

		return returnValue;

	    } catch (RetryInvokeException rie) {
		if (tries >= 3) {
		    throw rie.getRuntimeException();
		}
	    } finally {
		if (conn != null) {
		    conn.close();
		}
	    }
	    tries++;
	}
    }

    /**
     * Sends gridHandle, name and version as three strings and returns nothing. The reply is
     * checked only for "Jaguar.UpdateError", which is decoded and rethrown; other exception types
     * are converted by SystemExceptionFactory.
     */
    public void copy(String gridHandle, String name, String version)
	    throws UpdateError {
	Object reqKey = $getRequestKey();

	int tries = 0;
	while (true) {
	    Connection conn = null;
	    try {
		conn = $connect();
		ObjectOutputStream out = conn.getSimpleOutputStream();
		out.writeObject(stringType, gridHandle);
		out.writeObject(stringType, name);
		out.writeObject(stringType, version);

		conn.invoke(this, "copy", reqKey, tries);

		ObjectInputStream input = conn.getSimpleInputStream();

		conn.forget(reqKey);
		String exceptionID = conn.getExceptionType();
		if (exceptionID != null) {
		    if (exceptionID.equals("Jaguar.UpdateError")) {
			UpdateError exc = (UpdateError) input.readException(updateErrorType);
			throw exc;
		    } else {
			Throwable exc = conn.getException();
			throw SystemExceptionFactory.getException(exc);
		    }
		}

		return;

	    } catch (RetryInvokeException rie) {
		if (tries >= 3) {
		    throw rie.getRuntimeException();
		}
	    } finally {
		if (conn != null) {
		    conn.close();
		}
	    }
	    tries++;
	}
    }

    /**
     * Writes localFile then gridHandle and reads nothing on success. Two user exceptions are
     * recognised: "Jaguar.LookupError" is tested first and decoded with lookupErrorType, then
     * "Jaguar.UpdateError" with updateErrorType. An id matching neither goes to the
     * system-exception path.
     */
    public void copyFile(String localFile, String gridHandle)
	    throws LookupError, UpdateError {
	Object reqKey = $getRequestKey();

	int tries = 0;
	while (true) {
	    Connection conn = null;
	    try {
		conn = $connect();
		ObjectOutputStream out = conn.getSimpleOutputStream();
		out.writeObject(stringType, localFile);
		out.writeObject(stringType, gridHandle);

		conn.invoke(this, "copyFile", reqKey, tries);

		ObjectInputStream input = conn.getSimpleInputStream();

		conn.forget(reqKey);
		String exceptionID = conn.getExceptionType();
		if (exceptionID != null) {
		    // Each branch reads the exception with the descriptor for its own class, so every id
		    // test must stay paired with the matching descriptor passed to readException.
		    if (exceptionID.equals("Jaguar.LookupError")) {
			LookupError exc = (LookupError) input.readException(lookupErrorType);
			throw exc;
		    } else if (exceptionID.equals("Jaguar.UpdateError")) {
			UpdateError exc = (UpdateError) input.readException(updateErrorType);
			throw exc;
		    } else {
			Throwable exc = conn.getException();
			throw SystemExceptionFactory.getException(exc);
		    }
		}

		return;

	    } catch (RetryInvokeException rie) {
		if (tries >= 3) {
		    throw rie.getRuntimeException();
		}
	    } finally {
		if (conn != null) {
		    conn.close();
		}
	    }
	    tries++;
	}
    }

    /**
     * Sends two string arrays in argument order and reads no value on success. Like copyFile, it
     * maps "Jaguar.LookupError" and "Jaguar.UpdateError" to their checked exceptions and throws a
     * converted system exception for anything else.
     */
    public void copyFiles(String arg1[], String arg2[]) throws LookupError,
	    UpdateError {
	Object reqKey = $getRequestKey();

	int tries = 0;
	while (true) {
	    Connection conn = null;
	    try {
		conn = $connect();
		ObjectOutputStream out = conn.getSimpleOutputStream();
		out.writeObject(stringArrayType, arg1);
		out.writeObject(stringArrayType, arg2);

		conn.invoke(this, "copyFiles", reqKey, tries);

		ObjectInputStream input = conn.getSimpleInputStream();

		conn.forget(reqKey);
		String exceptionID = conn.getExceptionType();
		if (exceptionID != null) {
		    if (exceptionID.equals("Jaguar.LookupError")) {
			LookupError exc = (LookupError) input.readException(lookupErrorType);
			throw exc;
		    } else if (exceptionID.equals("Jaguar.UpdateError")) {
			UpdateError exc = (UpdateError) input.readException(updateErrorType);
			throw exc;
		    } else {
			Throwable exc = conn.getException();
			throw SystemExceptionFactory.getException(exc);
		    }
		}

		return;

	    } catch (RetryInvokeException rie) {
		if (tries >= 3) {
		    throw rie.getRuntimeException();
		}
	    } finally {
		if (conn != null) {
		    conn.close();
		}
	    }
	    tries++;
	}
    }

    /**
     * Writes two strings and then a Property array through propertyArrayType, and reads nothing
     * back. Only "Jaguar.UpdateError" is decoded as a user exception.
     */
    public void define(String arg1, String arg2, Property arg3[])
	    throws UpdateError {
	Object reqKey = $getRequestKey();

	int tries = 0;
	while (true) {
	    Connection conn = null;
	    try {
		conn = $connect();
		ObjectOutputStream out = conn.getSimpleOutputStream();
		out.writeObject(stringType, arg1);
		out.writeObject(stringType, arg2);
		out.writeObject(propertyArrayType, arg3);

		conn.invoke(this, "define", reqKey, tries);

		ObjectInputStream input = conn.getSimpleInputStream();

		conn.forget(reqKey);
		String exceptionID = conn.getExceptionType();
		if (exceptionID != null) {
		    if (exceptionID.equals("Jaguar.UpdateError")) {
			UpdateError exc = (UpdateError) input.readException(updateErrorType);
			throw exc;
		    } else {
			Throwable exc = conn.getException();
			throw SystemExceptionFactory.getException(exc);
		    }
		}

		return;

	    } catch (RetryInvokeException rie) {
		if (tries >= 3) {
		    throw rie.getRuntimeException();
		}
	    } finally {
		if (conn != null) {
		    conn.close();
		}
	    }
	    tries++;
	}
    }

    /**
     * Sends two strings and returns nothing. Reply handling matches define: "Jaguar.UpdateError"
     * is decoded and thrown, and every other exception type is converted.
     */
    public void defineIDL(String arg1, String arg2) throws UpdateError {
	Object reqKey = $getRequestKey();

	int tries = 0;
	while (true) {
	    Connection conn = null;
	    try {
		conn = $connect();
		ObjectOutputStream out = conn.getSimpleOutputStream();
		out.writeObject(stringType, arg1);
		out.writeObject(stringType, arg2);

		conn.invoke(this, "defineIDL", reqKey, tries);

		ObjectInputStream input = conn.getSimpleInputStream();

		conn.forget(reqKey);
		String exceptionID = conn.getExceptionType();
		if (exceptionID != null) {
		    if (exceptionID.equals("Jaguar.UpdateError")) {
			UpdateError exc = (UpdateError) input.readException(updateErrorType);
			throw exc;
		    } else {
			Throwable exc = conn.getException();
			throw SystemExceptionFactory.getException(exc);
		    }
		}

		return;

	    } catch (RetryInvokeException rie) {
		if (tries >= 3) {
		    throw rie.getRuntimeException();
		}
	    } finally {
		if (conn != null) {
		    conn.close();
		}
	    }
	    tries++;
	}
    }

    /**
     * Writes two strings and reads a boolean result. The declared exception here is
     * JaguarException, so the matched id is "Jaguar.JaguarException", decoded with
     * jaguarExceptionType; other reported exceptions become system exceptions.
     */
    public boolean deleteAllVersions(String arg1, String arg2)
	    throws JaguarException {
	Object reqKey = $getRequestKey();

	int tries = 0;
	while (true) {
	    Connection conn = null;
	    try {
		conn = $connect();
		ObjectOutputStream out = conn.getSimpleOutputStream();
		out.writeObject(stringType, arg1);
		out.writeObject(stringType, arg2);

		conn.invoke(this, "deleteAllVersions", reqKey, tries);

		ObjectInputStream input = conn.getSimpleInputStream();

		conn.forget(reqKey);
		String exceptionID = conn.getExceptionType();
		if (exceptionID != null) {
		    if (exceptionID.equals("Jaguar.JaguarException")) {
			JaguarException exc = (JaguarException) input.readException(jaguarExceptionType);
			throw exc;
		    } else {
			Throwable exc = conn.getException();
			throw SystemExceptionFactory.getException(exc);
		    }
		}

		boolean returnValue = input.readBoolean();
		return returnValue;

	    } catch (RetryInvokeException rie) {
		if (tries >= 3) {
		    throw rie.getRuntimeException();
		}
	    } finally {
		if (conn != null) {
		    conn.close();
		}
	    }
	    tries++;
	}
    }

    /**
     * Writes two strings and then two ints, the ints through writeInt rather than a descriptor,
     * and reads a boolean. "Jaguar.JaguarException" is the only exception decoded as checked.
     */
    public boolean deleteVersion(String arg1, String arg2, int arg3, int arg4)
	    throws JaguarException {
	Object reqKey = $getRequestKey();

	int tries = 0;
	while (true) {
	    Connection conn = null;
	    try {
		conn = $connect();
		ObjectOutputStream out = conn.getSimpleOutputStream();
		out.writeObject(stringType, arg1);
		out.writeObject(stringType, arg2);
		out.writeInt(arg3);
		out.writeInt(arg4);

		conn.invoke(this, "deleteVersion", reqKey, tries);

		ObjectInputStream input = conn.getSimpleInputStream();

		conn.forget(reqKey);
		String exceptionID = conn.getExceptionType();
		if (exceptionID != null) {
		    if (exceptionID.equals("Jaguar.JaguarException")) {
			JaguarException exc = (JaguarException) input.readException(jaguarExceptionType);
			throw exc;
		    } else {
			Throwable exc = conn.getException();
			throw SystemExceptionFactory.getException(exc);
		    }
		}

		boolean returnValue = input.readBoolean();
		return returnValue;

	    } catch (RetryInvokeException rie) {
		if (tries >= 3) {
		    throw rie.getRuntimeException();
		}
	    } finally {
		if (conn != null) {
		    conn.close();
		}
	    }
	    tries++;
	}
    }

    /**
     * Sends a single string and expects no result. A "Jaguar.UpdateError" reply is rethrown as
     * UpdateError, and anything else as a converted system exception.
     */
    public void erase(String arg1) throws UpdateError {
	Object reqKey = $getRequestKey();

	int tries = 0;
	while (true) {
	    Connection conn = null;
	    try {
		conn = $connect();
		ObjectOutputStream out = conn.getSimpleOutputStream();
		out.writeObject(stringType, arg1);

		conn.invoke(this, "erase", reqKey, tries);

		ObjectInputStream input = conn.getSimpleInputStream();

		conn.forget(reqKey);
		String exceptionID = conn.getExceptionType();
		if (exceptionID != null) {
		    if (exceptionID.equals("Jaguar.UpdateError")) {
			UpdateError exc = (UpdateError) input.readException(updateErrorType);
			throw exc;
		    } else {
			Throwable exc = conn.getException();
			throw SystemExceptionFactory.getException(exc);
		    }
		}

		return;

	    } catch (RetryInvokeException rie) {
		if (tries >= 3) {
		    throw rie.getRuntimeException();
		}
	    } finally {
		if (conn != null) {
		    conn.close();
		}
	    }
	    tries++;
	}
    }

    /**
     * Sends one string and returns the string array read with stringArrayType. A
     * "Jaguar.LookupError" reply is decoded and thrown, and the array is not read in that case.
     */
    public String[] exceptions(String arg1) throws LookupError {
	Object reqKey = $getRequestKey();

	int tries = 0;
	while (true) {
	    Connection conn = null;
	    try {
		conn = $connect();
		ObjectOutputStream out = conn.getSimpleOutputStream();
		out.writeObject(stringType, arg1);

		conn.invoke(this, "exceptions", reqKey, tries);

		ObjectInputStream input = conn.getSimpleInputStream();

		conn.forget(reqKey);
		String exceptionID = conn.getExceptionType();
		if (exceptionID != null) {
		    if (exceptionID.equals("Jaguar.LookupError")) {
			LookupError exc = (LookupError) input.readException(lookupErrorType);
			throw exc;
		    } else {
			Throwable exc = conn.getException();
			throw SystemExceptionFactory.getException(exc);
		    }
		}

		String returnValue[] = (String[]) (String[]) input.readObject(stringArrayType);
		return returnValue;

	    } catch (RetryInvokeException rie) {
		if (tries >= 3) {
		    throw rie.getRuntimeException();
		}
	    } finally {
		if (conn != null) {
		    conn.close();
		}
	    }
	    tries++;
	}
    }

    /**
     * Sends two strings and reads a boolean. No user exception is declared, so any exception the
     * reply reports goes straight through SystemExceptionFactory.
     */
    public boolean exists(String arg1, String arg2) {
	Object reqKey = $getRequestKey();

	int tries = 0;
	while (true) {
	    Connection conn = null;
	    try {
		conn = $connect();
		ObjectOutputStream out = conn.getSimpleOutputStream();
		out.writeObject(stringType, arg1);
		out.writeObject(stringType, arg2);

		conn.invoke(this, "exists", reqKey, tries);

		ObjectInputStream input = conn.getSimpleInputStream();

		conn.forget(reqKey);
		String exceptionID = conn.getExceptionType();
		if (exceptionID != null) {
		    Throwable exc = conn.getException();
		    throw SystemExceptionFactory.getException(exc);
		}

		boolean returnValue = input.readBoolean();
		return returnValue;

	    } catch (RetryInvokeException rie) {
		if (tries >= 3) {
		    throw rie.getRuntimeException();
		}
	    } finally {
		if (conn != null) {
		    conn.close();
		}
	    }
	    tries++;
	}
    }

    /**
     * Writes two strings and a string array, then reads two string arrays from the reply: the
     * first becomes the return value and the second is assigned to the ListHolder. Both are read
     * before returning, so the holder is filled only when no LookupError or system exception was
     * reported.
     */
    public String[] files(String arg1, String arg2, String arg3[],
	    ListHolder arg4) throws LookupError {
	Object reqKey = $getRequestKey();

	int tries = 0;
	while (true) {
	    Connection conn = null;
	    try {
		conn = $connect();
		ObjectOutputStream out = conn.getSimpleOutputStream();
		out.writeObject(stringType, arg1);
		out.writeObject(stringType, arg2);
		out.writeObject(stringArrayType, arg3);

		conn.invoke(this, "files", reqKey, tries);

		ObjectInputStream input = conn.getSimpleInputStream();

		conn.forget(reqKey);
		String exceptionID = conn.getExceptionType();
		if (exceptionID != null) {
		    if (exceptionID.equals("Jaguar.LookupError")) {
			LookupError exc = (LookupError) input.readException(lookupErrorType);
			throw exc;
		    } else {
			Throwable exc = conn.getException();
			throw SystemExceptionFactory.getException(exc);
		    }
		}

		// Return value first, holder value second; the two arrays are consumed from the stream in
		// this order.
		String returnValue[] = (String[]) (String[]) input.readObject(stringArrayType);
		arg4.value =(String[]) (String[]) input.readObject(stringArrayType);

		return returnValue;

	    } catch (RetryInvokeException rie) {
		if (tries >= 3) {
		    throw rie.getRuntimeException();
		}
	    } finally {
		if (conn != null) {
		    conn.close();
		}
	    }
	    tries++;
	}
    }

    /**
     * Sends a string and then two ints in argument order, and returns the byte array decoded with
     * bytesType. A "Jaguar.LookupError" reply is decoded and thrown instead.
     */
    public byte[] get(String arg1, int arg2, int arg3) throws LookupError {
	Object reqKey = $getRequestKey();

	int tries = 0;
	while (true) {
	    Connection conn = null;
	    try {
		conn = $connect();
		ObjectOutputStream out = conn.getSimpleOutputStream();
		out.writeObject(stringType, arg1);
		out.writeInt(arg2);
		out.writeInt(arg3);

		conn.invoke(this, "get", reqKey, tries);

		ObjectInputStream input = conn.getSimpleInputStream();

		conn.forget(reqKey);
		String exceptionID = conn.getExceptionType();
		if (exceptionID != null) {
		    if (exceptionID.equals("Jaguar.LookupError")) {
			LookupError exc = (LookupError) input.readException(lookupErrorType);
			throw exc;
		    } else {
			Throwable exc = conn.getException();
			throw SystemExceptionFactory.getException(exc);
		    }
		}

		byte returnValue[] = (byte[]) (byte[]) input.readObject(bytesType);
		return returnValue;

	    } catch (RetryInvokeException rie) {
		if (tries >= 3) {
		    throw rie.getRuntimeException();
		}
	    } finally {
		if (conn != null) {
		    conn.close();
		}
	    }
	    tries++;
	}
    }

    /**
     * Writes two strings and returns a string read with stringType. A "Jaguar.JaguarException"
     * reply is decoded with jaguarExceptionType and thrown.
     */
    public String getCurrentVersion(String arg1, String arg2)
	    throws JaguarException {
	Object reqKey = $getRequestKey();

	int tries = 0;
	while (true) {
	    Connection conn = null;
	    try {
		conn = $connect();
		ObjectOutputStream out = conn.getSimpleOutputStream();
		out.writeObject(stringType, arg1);
		out.writeObject(stringType, arg2);

		conn.invoke(this, "getCurrentVersion", reqKey, tries);

		ObjectInputStream input = conn.getSimpleInputStream();

		conn.forget(reqKey);
		String exceptionID = conn.getExceptionType();
		if (exceptionID != null) {
		    if (exceptionID.equals("Jaguar.JaguarException")) {
			JaguarException exc = (JaguarException) input.readException(jaguarExceptionType);
			throw exc;
		    } else {
			Throwable exc = conn.getException();
			throw SystemExceptionFactory.getException(exc);
		    }
		}

		String returnValue =(String) (String) input.readObject(stringType);
		return returnValue;

	    } catch (RetryInvokeException rie) {
		if (tries >= 3) {
		    throw rie.getRuntimeException();
		}
	    } finally {
		if (conn != null) {
		    conn.close();
		}
	    }
	    tries++;
	}
    }

    /**
     * A remote call with no arguments that returns a string read with stringType. It is separate
     * from the local $getID above, and any reported exception is converted because none is
     * declared.
     */
    public String getID() {
	Object reqKey = $getRequestKey();

	int tries = 0;
	while (true) {
	    Connection conn = null;
	    try {
		conn = $connect();
		// The output stream is still fetched before invoke, even though no argument is written to
		// it.
		conn.getSimpleOutputStream();

		conn.invoke(this, "getID", reqKey, tries);

		ObjectInputStream input = conn.getSimpleInputStream();

		conn.forget(reqKey);
		String exceptionID = conn.getExceptionType();
		if (exceptionID != null) {
		    Throwable exc = conn.getException();
		    throw SystemExceptionFactory.getException(exc);
		}

		String returnValue =(String) (String) input.readObject(stringType);
		return returnValue;

	    } catch (RetryInvokeException rie) {
		if (tries >= 3) {
		    throw rie.getRuntimeException();
		}
	    } finally {
		if (conn != null) {
		    conn.close();
		}
	    }
	    tries++;
	}
    }

    /**
     * Writes four strings and reads a boolean result. Only "Jaguar.UpdateError" is decoded as a
     * checked exception.
     */
    public boolean install(String arg1, String arg2, String arg3, String arg4)
	    throws UpdateError {
	Object reqKey = $getRequestKey();

	int tries = 0;
	while (true) {
	    Connection conn = null;
	    try {
		conn = $connect();
		ObjectOutputStream out = conn.getSimpleOutputStream();
		out.writeObject(stringType, arg1);
		out.writeObject(stringType, arg2);
		out.writeObject(stringType, arg3);
		out.writeObject(stringType, arg4);

		conn.invoke(this, "install", reqKey, tries);

		ObjectInputStream input = conn.getSimpleInputStream();

		conn.forget(reqKey);
		String exceptionID = conn.getExceptionType();
		if (exceptionID != null) {
		    if (exceptionID.equals("Jaguar.UpdateError")) {
			UpdateError exc = (UpdateError) input.readException(updateErrorType);
			throw exc;
		    } else {
			Throwable exc = conn.getException();
			throw SystemExceptionFactory.getException(exc);
		    }
		}

		boolean returnValue = input.readBoolean();
		return returnValue;

	    } catch (RetryInvokeException rie) {
		if (tries >= 3) {
		    throw rie.getRuntimeException();
		}
	    } finally {
		if (conn != null) {
		    conn.close();
		}
	    }
	    tries++;
	}
    }

    /**
     * Sends one string and returns a string array. Reply handling is the same as for exceptions
     * and operations, with "Jaguar.LookupError" decoded.
     */
    public String[] interfaces(String arg1) throws LookupError {
	Object reqKey = $getRequestKey();

	int tries = 0;
	while (true) {
	    Connection conn = null;
	    try {
		conn = $connect();
		ObjectOutputStream out = conn.getSimpleOutputStream();
		out.writeObject(stringType, arg1);

		conn.invoke(this, "interfaces", reqKey, tries);

		ObjectInputStream input = conn.getSimpleInputStream();

		conn.forget(reqKey);
		String exceptionID = conn.getExceptionType();
		if (exceptionID != null) {
		    if (exceptionID.equals("Jaguar.LookupError")) {
			LookupError exc = (LookupError) input.readException(lookupErrorType);
			throw exc;
		    } else {
			Throwable exc = conn.getException();
			throw SystemExceptionFactory.getException(exc);
		    }
		}

		String returnValue[] = (String[]) (String[]) input.readObject(stringArrayType);
		return returnValue;

	    } catch (RetryInvokeException rie) {
		if (tries >= 3) {
		    throw rie.getRuntimeException();
		}
	    } finally {
		if (conn != null) {
		    conn.close();
		}
	    }
	    tries++;
	}
    }

    /**
     * Sends one string and reads a boolean. With no user exception declared, every reported
     * exception is converted by SystemExceptionFactory.
     */
    public boolean isEntityNameAdmissible(String arg1) {
	Object reqKey = $getRequestKey();

	int tries = 0;
	while (true) {
	    Connection conn = null;
	    try {
		conn = $connect();
		ObjectOutputStream out = conn.getSimpleOutputStream();
		out.writeObject(stringType, arg1);

		conn.invoke(this, "isEntityNameAdmissible", reqKey, tries);

		ObjectInputStream input = conn.getSimpleInputStream();

		conn.forget(reqKey);
		String exceptionID = conn.getExceptionType();
		if (exceptionID != null) {
		    Throwable exc = conn.getException();
		    throw SystemExceptionFactory.getException(exc);
		}

		boolean returnValue = input.readBoolean();
		return returnValue;

	    } catch (RetryInvokeException rie) {
		if (tries >= 3) {
		    throw rie.getRuntimeException();
		}
	    } finally {
		if (conn != null) {
		    conn.close();
		}
	    }
	    tries++;
	}
    }

    /**
     * Sends two strings and reads a boolean. A "Jaguar.LookupError" reply is decoded and thrown
     * before any result is read.
     */
    public boolean isInternalEntity(String arg1, String arg2)
	    throws LookupError {
	Object reqKey = $getRequestKey();

	int tries = 0;
	while (true) {
	    Connection conn = null;
	    try {
		conn = $connect();
		ObjectOutputStream out = conn.getSimpleOutputStream();
		out.writeObject(stringType, arg1);
		out.writeObject(stringType, arg2);

		conn.invoke(this, "isInternalEntity", reqKey, tries);

		ObjectInputStream input = conn.getSimpleInputStream();

		conn.forget(reqKey);
		String exceptionID = conn.getExceptionType();
		if (exceptionID != null) {
		    if (exceptionID.equals("Jaguar.LookupError")) {
			LookupError exc = (LookupError) input.readException(lookupErrorType);
			throw exc;
		    } else {
			Throwable exc = conn.getException();
			throw SystemExceptionFactory.getException(exc);
		    }
		}

		boolean returnValue = input.readBoolean();
		return returnValue;

	    } catch (RetryInvokeException rie) {
		if (tries >= 3) {
		    throw rie.getRuntimeException();
		}
	    } finally {
		if (conn != null) {
		    conn.close();
		}
	    }
	    tries++;
	}
    }

    /**
     * Sends two strings and returns a two-dimensional string array decoded with stringMatrixType.
     * "Jaguar.LookupError" is the recognised user exception.
     */
    public String[][] items(String arg1, String arg2) throws LookupError {
	Object reqKey = $getRequestKey();

	int tries = 0;
	while (true) {
	    Connection conn = null;
	    try {
		conn = $connect();
		ObjectOutputStream out = conn.getSimpleOutputStream();
		out.writeObject(stringType, arg1);
		out.writeObject(stringType, arg2);

		conn.invoke(this, "items", reqKey, tries);

		ObjectInputStream input = conn.getSimpleInputStream();

		conn.forget(reqKey);
		String exceptionID = conn.getExceptionType();
		if (exceptionID != null) {
		    if (exceptionID.equals("Jaguar.LookupError")) {
			LookupError exc = (LookupError) input.readException(lookupErrorType);
			throw exc;
		    } else {
			Throwable exc = conn.getException();
			throw SystemExceptionFactory.getException(exc);
		    }
		}

		// The whole nested array is decoded in one readObject call through the String[][]
		// descriptor.
		String returnValue[][] =(String[][]) (String[][]) input.readObject(stringMatrixType);
		return returnValue;

	    } catch (RetryInvokeException rie) {
		if (tries >= 3) {
		    throw rie.getRuntimeException();
		}
	    } finally {
		if (conn != null) {
		    conn.close();
		}
	    }
	    tries++;
	}
    }

    /**
     * Writes two strings and returns a string array. "Jaguar.JaguarException" replies are decoded
     * with jaguarExceptionType.
     */
    public String[] listVersionedEntities(String arg1, String arg2)
	    throws JaguarException {
	Object reqKey = $getRequestKey();

	int tries = 0;
	while (true) {
	    Connection conn = null;
	    try {
		conn = $connect();
		ObjectOutputStream out = conn.getSimpleOutputStream();
		out.writeObject(stringType, arg1);
		out.writeObject(stringType, arg2);

		conn.invoke(this, "listVersionedEntities", reqKey, tries);

		ObjectInputStream input = conn.getSimpleInputStream();

		conn.forget(reqKey);
		String exceptionID = conn.getExceptionType();
		if (exceptionID != null) {
		    if (exceptionID.equals("Jaguar.JaguarException")) {
			JaguarException exc = (JaguarException) input.readException(jaguarExceptionType);
			throw exc;
		    } else {
			Throwable exc = conn.getException();
			throw SystemExceptionFactory.getException(exc);
		    }
		}

		String returnValue[] = (String[]) (String[]) input.readObject(stringArrayType);
		return returnValue;

	    } catch (RetryInvokeException rie) {
		if (tries >= 3) {
		    throw rie.getRuntimeException();
		}
	    } finally {
		if (conn != null) {
		    conn.close();
		}
	    }
	    tries++;
	}
    }

    /**
     * Writes two strings and returns a String[][] read with stringMatrixType. Exceptions are
     * handled as in listVersionedEntities.
     */
    public String[][] listVersions(String arg1, String arg2)
	    throws JaguarException {
	Object reqKey = $getRequestKey();

	int tries = 0;
	while (true) {
	    Connection conn = null;
	    try {
		conn = $connect();
		ObjectOutputStream out = conn.getSimpleOutputStream();
		out.writeObject(stringType, arg1);
		out.writeObject(stringType, arg2);

		conn.invoke(this, "listVersions", reqKey, tries);

		ObjectInputStream input = conn.getSimpleInputStream();

		conn.forget(reqKey);
		String exceptionID = conn.getExceptionType();
		if (exceptionID != null) {
		    if (exceptionID.equals("Jaguar.JaguarException")) {
			JaguarException exc = (JaguarException) input.readException(jaguarExceptionType);
			throw exc;
		    } else {
			Throwable exc = conn.getException();
			throw SystemExceptionFactory.getException(exc);
		    }
		}

		String returnValue[][] =(String[][]) (String[][]) input.readObject(stringMatrixType);
		return returnValue;

	    } catch (RetryInvokeException rie) {
		if (tries >= 3) {
		    throw rie.getRuntimeException();
		}
	    } finally {
		if (conn != null) {
		    conn.close();
		}
	    }
	    tries++;
	}
    }

    /**
     * Writes two strings and returns the Property array decoded with propertyArrayType, the same
     * descriptor define uses to send one. "Jaguar.LookupError" is decoded and thrown.
     */
    public Property[] lookup(String arg1, String arg2) throws LookupError {
	Object reqKey = $getRequestKey();

	int tries = 0;
	while (true) {
	    Connection conn = null;
	    try {
		conn = $connect();
		ObjectOutputStream out = conn.getSimpleOutputStream();
		out.writeObject(stringType, arg1);
		out.writeObject(stringType, arg2);

		conn.invoke(this, "lookup", reqKey, tries);

		ObjectInputStream input = conn.getSimpleInputStream();

		conn.forget(reqKey);
		String exceptionID = conn.getExceptionType();
		if (exceptionID != null) {
		    if (exceptionID.equals("Jaguar.LookupError")) {
			LookupError exc = (LookupError) input.readException(lookupErrorType);
			throw exc;
		    } else {
			Throwable exc = conn.getException();
			throw SystemExceptionFactory.getException(exc);
		    }
		}

		Property returnValue[] =(Property[]) (Property[]) input.readObject(propertyArrayType);
		return returnValue;

	    } catch (RetryInvokeException rie) {
		if (tries >= 3) {
		    throw rie.getRuntimeException();
		}
	    } finally {
		if (conn != null) {
		    conn.close();
		}
	    }
	    tries++;
	}
    }

    /**
     * Sends one string and returns one string. A "Jaguar.LookupError" reply is decoded, and any
     * other exception is converted.
     */
    public String lookupIDL(String arg1) throws LookupError {
	Object reqKey = $getRequestKey();

	int tries = 0;
	while (true) {
	    Connection conn = null;
	    try {
		conn = $connect();
		ObjectOutputStream out = conn.getSimpleOutputStream();
		out.writeObject(stringType, arg1);

		conn.invoke(this, "lookupIDL", reqKey, tries);

		ObjectInputStream input = conn.getSimpleInputStream();

		conn.forget(reqKey);
		String exceptionID = conn.getExceptionType();
		if (exceptionID != null) {
		    if (exceptionID.equals("Jaguar.LookupError")) {
			LookupError exc = (LookupError) input.readException(lookupErrorType);
			throw exc;
		    } else {
			Throwable exc = conn.getException();
			throw SystemExceptionFactory.getException(exc);
		    }
		}

		String returnValue =(String) (String) input.readObject(stringType);
		return returnValue;

	    } catch (RetryInvokeException rie) {
		if (tries >= 3) {
		    throw rie.getRuntimeException();
		}
	    } finally {
		if (conn != null) {
		    conn.close();
		}
	    }
	    tries++;
	}
    }

    /**
     * Same wire shape as copy: three strings out, nothing back, and only "Jaguar.UpdateError"
     * decoded as a user exception. The only difference is the operation name passed to invoke.
     */
    public void move(String gridHandle, String name, String version)
	    throws UpdateError {
	Object reqKey = $getRequestKey();

	int tries = 0;
	while (true) {
	    Connection conn = null;
	    try {
		conn = $connect();
		ObjectOutputStream out = conn.getSimpleOutputStream();
		out.writeObject(stringType, gridHandle);
		out.writeObject(stringType, name);
		out.writeObject(stringType, version);

		conn.invoke(this, "move", reqKey, tries);

		ObjectInputStream input = conn.getSimpleInputStream();

		conn.forget(reqKey);
		String exceptionID = conn.getExceptionType();
		if (exceptionID != null) {
		    if (exceptionID.equals("Jaguar.UpdateError")) {
			UpdateError exc = (UpdateError) input.readException(updateErrorType);
			throw exc;
		    } else {
			Throwable exc = conn.getException();
			throw SystemExceptionFactory.getException(exc);
		    }
		}

		return;

	    } catch (RetryInvokeException rie) {
		if (tries >= 3) {
		    throw rie.getRuntimeException();
		}
	    } finally {
		if (conn != null) {
		    conn.close();
		}
	    }
	    tries++;
	}
    }

    /**
     * Sends one string and returns a string array, with "Jaguar.LookupError" decoded. Apart from
     * the operation name, the marshalling is identical to interfaces and exceptions.
     */
    public String[] operations(String arg1) throws LookupError {
	Object reqKey = $getRequestKey();

	int tries = 0;
	while (true) {
	    Connection conn = null;
	    try {
		conn = $connect();
		ObjectOutputStream out = conn.getSimpleOutputStream();
		out.writeObject(stringType, arg1);

		conn.invoke(this, "operations", reqKey, tries);

		ObjectInputStream input = conn.getSimpleInputStream();

		conn.forget(reqKey);
		String exceptionID = conn.getExceptionType();
		if (exceptionID != null) {
		    if (exceptionID.equals("Jaguar.LookupError")) {
			LookupError exc = (LookupError) input.readException(lookupErrorType);
			throw exc;
		    } else {
			Throwable exc = conn.getException();
			throw SystemExceptionFactory.getException(exc);
		    }
		}

		String returnValue[] = (String[]) (String[]) input.readObject(stringArrayType);
		return returnValue;

	    } catch (RetryInvokeException rie) {
		if (tries >= 3) {
		    throw rie.getRuntimeException();
		}
	    } finally {
		if (conn != null) {
		    conn.close();
		}
	    }
	    tries++;
	}
    }

    /**
     * Sends one string and returns a String[][] read with stringMatrixType. A "Jaguar.LookupError"
     * reply is decoded and thrown.
     */
    public String[][] parameters(String arg1) throws LookupError {
	Object reqKey = $getRequestKey();

	int tries = 0;
	while (true) {
	    Connection conn = null;
	    try {
		conn = $connect();
		ObjectOutputStream out = conn.getSimpleOutputStream();
		out.writeObject(stringType, arg1);

		conn.invoke(this, "parameters", reqKey, tries);

		ObjectInputStream input = conn.getSimpleInputStream();

		conn.forget(reqKey);
		String exceptionID = conn.getExceptionType();
		if (exceptionID != null) {
		    if (exceptionID.equals("Jaguar.LookupError")) {
			LookupError exc = (LookupError) input.readException(lookupErrorType);
			throw exc;
		    } else {
			Throwable exc = conn.getException();
			throw SystemExceptionFactory.getException(exc);
		    }
		}

		String returnValue[][] =(String[][]) (String[][]) input.readObject(stringMatrixType);
		return returnValue;

	    } catch (RetryInvokeException rie) {
		if (tries >= 3) {
		    throw rie.getRuntimeException();
		}
	    } finally {
		if (conn != null) {
		    conn.close();
		}
	    }
	    tries++;
	}
    }

    /**
     * Writes a string, an int, a byte array and a boolean, in that exact order, and reads nothing
     * back. "Jaguar.UpdateError" is decoded, and other exceptions are converted.
     */
    public void put(String arg1, int arg2, byte arg3[], boolean arg4)
	    throws UpdateError {
	Object reqKey = $getRequestKey();

	int tries = 0;
	while (true) {
	    Connection conn = null;
	    try {
		conn = $connect();
		ObjectOutputStream out = conn.getSimpleOutputStream();
		out.writeObject(stringType, arg1);
		out.writeInt(arg2);
		// The byte array goes through bytesType, the same descriptor get uses to read one. On a
		// retry the whole array is written again on the new connection.
		out.writeObject(bytesType, arg3);
		out.writeBoolean(arg4);

		conn.invoke(this, "put", reqKey, tries);

		ObjectInputStream input = conn.getSimpleInputStream();

		conn.forget(reqKey);
		String exceptionID = conn.getExceptionType();
		if (exceptionID != null) {
		    if (exceptionID.equals("Jaguar.UpdateError")) {
			UpdateError exc = (UpdateError) input.readException(updateErrorType);
			throw exc;
		    } else {
			Throwable exc = conn.getException();
			throw SystemExceptionFactory.getException(exc);
		    }
		}

		return;

	    } catch (RetryInvokeException rie) {
		if (tries >= 3) {
		    throw rie.getRuntimeException();
		}
	    } finally {
		if (conn != null) {
		    conn.close();
		}
	    }
	    tries++;
	}
    }

    /**
     * Sends a string and a string array. The reply carries no return value, only one string array,
     * which is stored into the ListHolder. No user exception is declared, so any reported
     * exception is converted, and the holder keeps its old value in that case.
     */
    public void rebindCluster(String arg1, String arg2[], ListHolder arg3) {
	Object reqKey = $getRequestKey();

	int tries = 0;
	while (true) {
	    Connection conn = null;
	    try {
		conn = $connect();
		ObjectOutputStream out = conn.getSimpleOutputStream();
		out.writeObject(stringType, arg1);
		out.writeObject(stringArrayType, arg2);

		conn.invoke(this, "rebindCluster", reqKey, tries);

		ObjectInputStream input = conn.getSimpleInputStream();

		conn.forget(reqKey);
		String exceptionID = conn.getExceptionType();
		if (exceptionID != null) {
		    Throwable exc = conn.getException();
		    throw SystemExceptionFactory.getException(exc);
		}

		// This assignment is the only effect visible to the caller on success, and it happens only
		// after the exception check has passed.
		arg3.value =(String[]) (String[]) input.readObject(stringArrayType);

		return;

	    } catch (RetryInvokeException rie) {
		if (tries >= 3) {
		    throw rie.getRuntimeException();
		}
	    } finally {
		if (conn != null) {
		    conn.close();
		}
	    }
	    tries++;
	}
    }

    /**
     * Sends two strings and returns nothing. "Jaguar.UpdateError" is decoded and thrown, and other
     * exception types are converted.
     */
    public void remove(String arg1, String arg2) throws UpdateError {
	Object reqKey = $getRequestKey();

	int tries = 0;
	while (true) {
	    Connection conn = null;
	    try {
		conn = $connect();
		ObjectOutputStream out = conn.getSimpleOutputStream();
		out.writeObject(stringType, arg1);
		out.writeObject(stringType, arg2);

		conn.invoke(this, "remove", reqKey, tries);

		ObjectInputStream input = conn.getSimpleInputStream();

		conn.forget(reqKey);
		String exceptionID = conn.getExceptionType();
		if (exceptionID != null) {
		    if (exceptionID.equals("Jaguar.UpdateError")) {
			UpdateError exc = (UpdateError) input.readException(updateErrorType);
			throw exc;
		    } else {
			Throwable exc = conn.getException();
			throw SystemExceptionFactory.getException(exc);
		    }
		}

		return;

	    } catch (RetryInvokeException rie) {
		if (tries >= 3) {
		    throw rie.getRuntimeException();
		}
	    } finally {
		if (conn != null) {
		    conn.close();
		}
	    }
	    tries++;
	}
    }

    /**
     * Writes a string and a boolean. On success, the only reply value is a string array assigned
     * to the ListHolder; a "Jaguar.LookupError" reply is thrown before the holder is touched.
     */
    public void removeDeployedFiles(String arg1, boolean arg2, ListHolder arg3)
	    throws LookupError {
	Object reqKey = $getRequestKey();

	int tries = 0;
	while (true) {
	    Connection conn = null;
	    try {
		conn = $connect();
		ObjectOutputStream out = conn.getSimpleOutputStream();
		out.writeObject(stringType, arg1);
		out.writeBoolean(arg2);

		conn.invoke(this, "removeDeployedFiles", reqKey, tries);

		ObjectInputStream input = conn.getSimpleInputStream();

		conn.forget(reqKey);
		String exceptionID = conn.getExceptionType();
		if (exceptionID != null) {
		    if (exceptionID.equals("Jaguar.LookupError")) {
			LookupError exc = (LookupError) input.readException(lookupErrorType);
			throw exc;
		    } else {
			Throwable exc = conn.getException();
			throw SystemExceptionFactory.getException(exc);
		    }
		}

		arg3.value =(String[]) (String[]) input.readObject(stringArrayType);

		return;

	    } catch (RetryInvokeException rie) {
		if (tries >= 3) {
		    throw rie.getRuntimeException();
		}
	    } finally {
		if (conn != null) {
		    conn.close();
		}
	    }
	    tries++;
	}
    }

    /**
     * Sends one string and expects no result. Only "Jaguar.UpdateError" is decoded as a user
     * exception.
     */
    public void removeIDL(String arg1) throws UpdateError {
	Object reqKey = $getRequestKey();

	int tries = 0;
	while (true) {
	    Connection conn = null;
	    try {
		conn = $connect();
		ObjectOutputStream out = conn.getSimpleOutputStream();
		out.writeObject(stringType, arg1);

		conn.invoke(this, "removeIDL", reqKey, tries);

		ObjectInputStream input = conn.getSimpleInputStream();

		conn.forget(reqKey);
		String exceptionID = conn.getExceptionType();
		if (exceptionID != null) {
		    if (exceptionID.equals("Jaguar.UpdateError")) {
			UpdateError exc = (UpdateError) input.readException(updateErrorType);
			throw exc;
		    } else {
			Throwable exc = conn.getException();
			throw SystemExceptionFactory.getException(exc);
		    }
		}

		return;

	    } catch (RetryInvokeException rie) {
		if (tries >= 3) {
		    throw rie.getRuntimeException();
		}
	    } finally {
		if (conn != null) {
		    conn.close();
		}
	    }
	    tries++;
	}
    }

    /**
     * Writes two strings and reads a boolean. A "Jaguar.JaguarException" reply is decoded with
     * jaguarExceptionType.
     */
    public boolean restoreLatestVersion(String arg1, String arg2)
	    throws JaguarException {
	Object reqKey = $getRequestKey();

	int tries = 0;
	while (true) {
	    Connection conn = null;
	    try {
		conn = $connect();
		ObjectOutputStream out = conn.getSimpleOutputStream();
		out.writeObject(stringType, arg1);
		out.writeObject(stringType, arg2);

		conn.invoke(this, "restoreLatestVersion", reqKey, tries);

		ObjectInputStream input = conn.getSimpleInputStream();

		conn.forget(reqKey);
		String exceptionID = conn.getExceptionType();
		if (exceptionID != null) {
		    if (exceptionID.equals("Jaguar.JaguarException")) {
			JaguarException exc = (JaguarException) input.readException(jaguarExceptionType);
			throw exc;
		    } else {
			Throwable exc = conn.getException();
			throw SystemExceptionFactory.getException(exc);
		    }
		}

		boolean returnValue = input.readBoolean();
		return returnValue;

	    } catch (RetryInvokeException rie) {
		if (tries >= 3) {
		    throw rie.getRuntimeException();
		}
	    } finally {
		if (conn != null) {
		    conn.close();
		}
	    }
	    tries++;
	}
    }

    /**
     * Same argument layout as deleteVersion, two strings then two ints, with the same boolean
     * result and JaguarException handling. Only the operation name differs.
     */
    public boolean restoreVersion(String arg1, String arg2, int arg3, int arg4)
	    throws JaguarException {
	Object reqKey = $getRequestKey();

	int tries = 0;
	while (true) {
	    Connection conn = null;
	    try {
		conn = $connect();
		ObjectOutputStream out = conn.getSimpleOutputStream();
		out.writeObject(stringType, arg1);
		out.writeObject(stringType, arg2);
		out.writeInt(arg3);
		out.writeInt(arg4);

		conn.invoke(this, "restoreVersion", reqKey, tries);

		ObjectInputStream input = conn.getSimpleInputStream();

		conn.forget(reqKey);
		String exceptionID = conn.getExceptionType();
		if (exceptionID != null) {
		    if (exceptionID.equals("Jaguar.JaguarException")) {
			JaguarException exc = (JaguarException) input.readException(jaguarExceptionType);
			throw exc;
		    } else {
			Throwable exc = conn.getException();
			throw SystemExceptionFactory.getException(exc);
		    }
		}

		boolean returnValue = input.readBoolean();
		return returnValue;

	    } catch (RetryInvokeException rie) {
		if (tries >= 3) {
		    throw rie.getRuntimeException();
		}
	    } finally {
		if (conn != null) {
		    conn.close();
		}
	    }
	    tries++;
	}
    }

    /**
     * Same wire shape as files: two strings and a string array out, then two string arrays back.
     * The first array is returned, the second is stored into the ListHolder, and
     * "Jaguar.LookupError" is decoded.
     */
    public String[] roles(String arg1, String arg2, String arg3[],
	    ListHolder arg4) throws LookupError {
	Object reqKey = $getRequestKey();

	int tries = 0;
	while (true) {
	    Connection conn = null;
	    try {
		conn = $connect();
		ObjectOutputStream out = conn.getSimpleOutputStream();
		out.writeObject(stringType, arg1);
		out.writeObject(stringType, arg2);
		out.writeObject(stringArrayType, arg3);

		conn.invoke(this, "roles", reqKey, tries);

		ObjectInputStream input = conn.getSimpleInputStream();

		conn.forget(reqKey);
		String exceptionID = conn.getExceptionType();
		if (exceptionID != null) {
		    if (exceptionID.equals("Jaguar.LookupError")) {
			LookupError exc = (LookupError) input.readException(lookupErrorType);
			throw exc;
		    } else {
			Throwable exc = conn.getException();
			throw SystemExceptionFactory.getException(exc);
		    }
		}

		String returnValue[] = (String[]) (String[]) input.readObject(stringArrayType);
		// The holder is assigned after the return value has been read and before return, so on a
		// successful reply the caller sees both.
		arg4.value =(String[]) (String[]) input.readObject(stringArrayType);

		return returnValue;

	    } catch (RetryInvokeException rie) {
		if (tries >= 3) {
		    throw rie.getRuntimeException();
		}
	    } finally {
		if (conn != null) {
		    conn.close();
		}
	    }
	    tries++;
	}
    }

    /**
     * Sends a single boolean and expects no result. A "Jaguar.UpdateError" reply is decoded and
     * thrown.
     */
    public void saveIDL(boolean arg1) throws UpdateError {
	Object reqKey = $getRequestKey();

	int tries = 0;
	while (true) {
	    Connection conn = null;
	    try {
		conn = $connect();
		ObjectOutputStream out = conn.getSimpleOutputStream();
		out.writeBoolean(arg1);

		conn.invoke(this, "saveIDL", reqKey, tries);

		ObjectInputStream input = conn.getSimpleInputStream();

		conn.forget(reqKey);
		String exceptionID = conn.getExceptionType();
		if (exceptionID != null) {
		    if (exceptionID.equals("Jaguar.UpdateError")) {
			UpdateError exc = (UpdateError) input.readException(updateErrorType);
			throw exc;
		    } else {
			Throwable exc = conn.getException();
			throw SystemExceptionFactory.getException(exc);
		    }
		}

		return;

	    } catch (RetryInvokeException rie) {
		if (tries >= 3) {
		    throw rie.getRuntimeException();
		}
	    } finally {
		if (conn != null) {
		    conn.close();
		}
	    }
	    tries++;
	}
    }

    /**
     * Writes three strings and returns a string. "Jaguar.JaguarException" replies are decoded and
     * thrown.
     */
    public String saveMajorVersion(String arg1, String arg2, String arg3)
	    throws JaguarException {
	Object reqKey = $getRequestKey();

	int tries = 0;
	while (true) {
	    Connection conn = null;
	    try {
		conn = $connect();
		ObjectOutputStream out = conn.getSimpleOutputStream();
		out.writeObject(stringType, arg1);
		out.writeObject(stringType, arg2);
		out.writeObject(stringType, arg3);

		conn.invoke(this, "saveMajorVersion", reqKey, tries);

		ObjectInputStream input = conn.getSimpleInputStream();

		conn.forget(reqKey);
		String exceptionID = conn.getExceptionType();
		if (exceptionID != null) {
		    if (exceptionID.equals("Jaguar.JaguarException")) {
			JaguarException exc = (JaguarException) input.readException(jaguarExceptionType);
			throw exc;
		    } else {
			Throwable exc = conn.getException();
			throw SystemExceptionFactory.getException(exc);
		    }
		}

		String returnValue =(String) (String) input.readObject(stringType);
		return returnValue;

	    } catch (RetryInvokeException rie) {
		if (tries >= 3) {
		    throw rie.getRuntimeException();
		}
	    } finally {
		if (conn != null) {
		    conn.close();
		}
	    }
	    tries++;
	}
    }

    /**
     * Identical marshalling to saveMajorVersion, three strings out and one string back, differing
     * only in the operation name sent to invoke.
     */
    public String saveMinorVersion(String arg1, String arg2, String arg3)
	    throws JaguarException {
	Object reqKey = $getRequestKey();

	int tries = 0;
	while (true) {
	    Connection conn = null;
	    try {
		conn = $connect();
		ObjectOutputStream out = conn.getSimpleOutputStream();
		out.writeObject(stringType, arg1);
		out.writeObject(stringType, arg2);
		out.writeObject(stringType, arg3);

		conn.invoke(this, "saveMinorVersion", reqKey, tries);

		ObjectInputStream input = conn.getSimpleInputStream();

		conn.forget(reqKey);
		String exceptionID = conn.getExceptionType();
		if (exceptionID != null) {
		    if (exceptionID.equals("Jaguar.JaguarException")) {
			JaguarException exc = (JaguarException) input.readException(jaguarExceptionType);
			throw exc;
		    } else {
			Throwable exc = conn.getException();
			throw SystemExceptionFactory.getException(exc);
		    }
		}

		String returnValue =(String) (String) input.readObject(stringType);
		return returnValue;

	    } catch (RetryInvokeException rie) {
		if (tries >= 3) {
		    throw rie.getRuntimeException();
		}
	    } finally {
		if (conn != null) {
		    conn.close();
		}
	    }
	    tries++;
	}
    }

    /**
     * Writes two strings and a string array, then stores the string array read from the reply into
     * the ListHolder. No user exception is declared, so every reported exception is converted.
     */
    public void sync(String arg1, String arg2, String arg3[], ListHolder arg4) {
	Object reqKey = $getRequestKey();

	int tries = 0;
	while (true) {
	    Connection conn = null;
	    try {
		conn = $connect();
		ObjectOutputStream out = conn.getSimpleOutputStream();
		out.writeObject(stringType, arg1);
		out.writeObject(stringType, arg2);
		out.writeObject(stringArrayType, arg3);

		conn.invoke(this, "sync", reqKey, tries);

		ObjectInputStream input = conn.getSimpleInputStream();

		conn.forget(reqKey);
		String exceptionID = conn.getExceptionType();
		if (exceptionID != null) {
		    Throwable exc = conn.getException();
		    throw SystemExceptionFactory.getException(exc);
		}

		arg4.value =(String[]) (String[]) input.readObject(stringArrayType);

		return;

	    } catch (RetryInvokeException rie) {
		if (tries >= 3) {
		    throw rie.getRuntimeException();
		}
	    } finally {
		if (conn != null) {
		    conn.close();
		}
	    }
	    tries++;
	}
    }

    /**
     * Sends one string and returns one string, converting any reported exception through
     * SystemExceptionFactory since none is declared.
     */
    public String type(String arg1) {
	Object reqKey = $getRequestKey();

	int tries = 0;
	while (true) {
	    Connection conn = null;
	    try {
		conn = $connect();
		ObjectOutputStream out = conn.getSimpleOutputStream();
		out.writeObject(stringType, arg1);

		conn.invoke(this, "type", reqKey, tries);

		ObjectInputStream input = conn.getSimpleInputStream();

		conn.forget(reqKey);
		String exceptionID = conn.getExceptionType();
		if (exceptionID != null) {
		    Throwable exc = conn.getException();
		    throw SystemExceptionFactory.getException(exc);
		}

		String returnValue =(String) (String) input.readObject(stringType);
		return returnValue;

	    } catch (RetryInvokeException rie) {
		if (tries >= 3) {
		    throw rie.getRuntimeException();
		}
	    } finally {
		if (conn != null) {
		    conn.close();
		}
	    }
	    tries++;
	}
    }

    /**
     * Writes four strings followed by a boolean and reads a boolean result. "Jaguar.UpdateError"
     * is the only exception decoded as checked.
     */
    public boolean uninstall(String arg1, String arg2, String arg3,
	    String arg4, boolean arg5) throws UpdateError {
	Object reqKey = $getRequestKey();

	int tries = 0;
	while (true) {
	    Connection conn = null;
	    try {
		conn = $connect();
		ObjectOutputStream out = conn.getSimpleOutputStream();
		out.writeObject(stringType, arg1);
		out.writeObject(stringType, arg2);
		out.writeObject(stringType, arg3);
		out.writeObject(stringType, arg4);
		// The boolean goes last, after all four strings, matching the parameter order of the
		// method.
		out.writeBoolean(arg5);

		conn.invoke(this, "uninstall", reqKey, tries);

		ObjectInputStream input = conn.getSimpleInputStream();

		conn.forget(reqKey);
		String exceptionID = conn.getExceptionType();
		if (exceptionID != null) {
		    if (exceptionID.equals("Jaguar.UpdateError")) {
			UpdateError exc = (UpdateError) input.readException(updateErrorType);
			throw exc;
		    } else {
			Throwable exc = conn.getException();
			throw SystemExceptionFactory.getException(exc);
		    }
		}

		boolean returnValue = input.readBoolean();
		return returnValue;

	    } catch (RetryInvokeException rie) {
		if (tries >= 3) {
		    throw rie.getRuntimeException();
		}
	    } finally {
		if (conn != null) {
		    conn.close();
		}
	    }
	    tries++;
	}
    }

}
