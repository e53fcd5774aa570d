/*
 * Calls a remote credentials object over IIOP from the client side. Each method gets a connection,
 * writes any arguments, invokes the named operation, and then reads either the typed reply or an
 * exception from the same input stream. The static ValueType fields are shared by all instances
 * and tell the input stream how to decode byte arrays, strings and the three declared user
 * exceptions. A request key is fetched once per call, before the loop, so that retries reuse it.
 * Any connection opened in a pass is closed at the end of that pass, whether the pass returned,
 * threw or is about to retry.
 */
package FenreTra.iiop_stubs;

/**
 * Client-side stub for FenreTra.UserCredentials; every remote call runs the same loop of
 * connect, invoke, read the reply and close, retrying when a RetryInvokeException is raised.
 */
public class UserCredentials extends com.sybase.CORBA.ObjectRef 
	implements FenreTra.UserCredentials
{

	
    /**
     * Public static attribute list that carries only the NoAutoInit attribute.
     */
    public static final com.sybase.djc.attributes.Attribute[] $attributes = 
	new com.sybase.djc.attributes.Attribute[] {
		com.sybase.djc.attributes.AttributeFactory.NoAutoInit() };
	
    /**
     * Descriptors for the three user exceptions are built once when the class loads and passed to
     * readException, so an exception in the reply is decoded into the matching class.
     */
    private static final com.sybase.djc.rmi.iiop.ValueType
    	sslNotEnabledErrorType = com.sybase.djc.rmi.iiop.ValueType.getInstance(
    		FenreTra.SSLNotEnabledError.class);
	
    private static final com.sybase.djc.rmi.iiop.ValueType
    	userNotSSLAuthenticatedErrorType = com.sybase.djc.rmi.iiop.ValueType.getInstance(
    		FenreTra.UserNotSSLAuthenticatedError.class);
	
    private static final com.sybase.djc.rmi.iiop.ValueType
    	unableToAccessUserCredentialsErrorType = com.sybase.djc.rmi.iiop.ValueType.getInstance(
    		FenreTra.UnableToAccessUserCredentialsError.class);
	
    /**
     * Reply descriptors: byte[] serves getCert and getCertMD5, byte[][] serves getCertChain and
     * String serves getName; _is_a and getCipherSuite read primitives directly and need none.
     */
    private static final com.sybase.djc.rmi.iiop.ValueType
    	byteArrayType = com.sybase.djc.rmi.iiop.ValueType.getInstance(
    		byte[].class);
	
    private static final com.sybase.djc.rmi.iiop.ValueType
    	byteArrayArrayType = com.sybase.djc.rmi.iiop.ValueType.getInstance(
    		byte[][].class);
	
    private static final com.sybase.djc.rmi.iiop.ValueType
    	stringType = com.sybase.djc.rmi.iiop.ValueType.getInstance(
    		java.lang.String.class);
	
    
    /**
     * Creates a stub by reflection through the no-argument constructor. On any failure it takes
     * the cause of the caught exception, passes it to ExceptionUtil.rethrow and throws what that
     * returns.
     */
    public static UserCredentials $getInstance() {
	try {
	    return (UserCredentials) UserCredentials.class.newInstance();
	} catch (Exception e) {
	    Throwable e1 = e.getCause();
	    throw com.sybase.djc.util.ExceptionUtil.rethrow(e1);
	}
    }
    /**
     * Prefers the ID held by the superclass and falls back to the fixed repository ID only when
     * that ID is null or empty, so a stub without its own ID still reports a type.
     */
    @Override
	public String $getID() {
		String id = super.$getID();			
		if (id == null || id.length() == 0) {
			id = "IDL:FenreTra/UserCredentials:1.0";
        }
		return id;
	}
    /**
     * Asks the remote object whether it supports the given repository ID. The ID is the only
     * argument and is written as a CDR string before invoke, and the reply is a single boolean. No
     * user exceptions are declared, so any exception type in the reply becomes a system exception.
     */
    @Override
	public boolean _is_a(String id) {
	int retryCount = 0;
	com.sybase.djc.rmi.iiop.client.Connection connection;
	// The key is taken once, outside the loop, so every attempt passes the same key to invoke
	// along with its attempt number.
	java.lang.Object key = $getRequestKey();
	while (true) {
	    // Reset on each pass so the finally block closes only a connection opened in this attempt,
	    // never one already closed in an earlier pass.
	    connection = null;
	    try {
		connection = $connect();
		com.sybase.djc.rmi.iiop.ObjectOutputStream out0 = connection.getSimpleOutputStream();
		{
		    out0._cdrOutput.write_string(id);
		}
		connection.invoke(this,"_is_a",key,retryCount);
		com.sybase.djc.rmi.iiop.ObjectInputStream in = connection.getSimpleInputStream();
		connection.forget(key);
		String excName = connection.getExceptionType();
		// A non-null exception type means the reply holds an exception instead of a result, so the
		// boolean must not be read.
		if (excName != null) {
		    throw com.sybase.djc.rmi.iiop.SystemExceptionFactory.getException(connection.getException());
		}
		boolean returnValue = (boolean)in.readBoolean();
		return returnValue;
	    } catch (com.sybase.djc.rmi.iiop.client.RetryInvokeException ex) {
		// Attempts run with retryCount 0, 1, 2 and 3. A RetryInvokeException at 0 to 2 is
		// swallowed, the connection is closed and the count goes up; at 3 the exception's runtime
		// exception is thrown, so at most four attempts are made.
		if (retryCount == 3)
		    throw ex.getRuntimeException();
	    } finally {
		if (connection != null)
		    connection.close();
	    }
	    // Reached only after a swallowed RetryInvokeException, because every other path through
	    // the try either returns or throws.
	    ++retryCount;
	}
    }
    /**
     * Invokes getCert with no arguments and decodes the reply as a byte array.
     */
    @Override
    public byte[] getCert() throws FenreTra.SSLNotEnabledError, FenreTra.UserNotSSLAuthenticatedError, FenreTra.UnableToAccessUserCredentialsError {
	int retryCount = 0;
	com.sybase.djc.rmi.iiop.client.Connection connection;
	java.lang.Object key = $getRequestKey();
	while (true) {
	    connection = null;
	    try {
		connection = $connect();
		// The output stream is requested before invoke even though this operation writes no
		// arguments.
		connection.getSimpleOutputStream();
		connection.invoke(this,"getCert",key,retryCount);
		com.sybase.djc.rmi.iiop.ObjectInputStream in = connection.getSimpleInputStream();
		connection.forget(key);
		String excName = connection.getExceptionType();
		// Exception names are matched against the full class names of the declared user
		// exceptions. A match is decoded with its own descriptor and thrown as a checked
		// exception, and any other name becomes a system exception built from
		// connection.getException().
		if (excName != null) {
		    if (excName.equals("FenreTra.SSLNotEnabledError"))
			throw (FenreTra.SSLNotEnabledError)in.readException(sslNotEnabledErrorType);
		    if (excName.equals("FenreTra.UserNotSSLAuthenticatedError"))
			throw (FenreTra.UserNotSSLAuthenticatedError)in.readException(userNotSSLAuthenticatedErrorType);
		    if (excName.equals("FenreTra.UnableToAccessUserCredentialsError"))
			throw (FenreTra.UnableToAccessUserCredentialsError)in.readException(unableToAccessUserCredentialsErrorType);
		    throw com.sybase.djc.rmi.iiop.SystemExceptionFactory.getException(connection.getException());
		}
		byte[] returnValue = (byte[])(byte[])in.readObject(byteArrayType);
		return returnValue;
	    } catch (com.sybase.djc.rmi.iiop.client.RetryInvokeException ex) {
		if (retryCount == 3)
		    throw ex.getRuntimeException();
	    } finally {
		if (connection != null)
		    connection.close();
	    }
	    ++retryCount;
	}
    }
    /**
     * Follows the same sequence as getCert, but decodes the reply as an array of byte arrays with
     * byteArrayArrayType.
     */
    @Override
    public byte[][] getCertChain() throws FenreTra.SSLNotEnabledError, FenreTra.UserNotSSLAuthenticatedError, FenreTra.UnableToAccessUserCredentialsError {
	int retryCount = 0;
	com.sybase.djc.rmi.iiop.client.Connection connection;
	java.lang.Object key = $getRequestKey();
	while (true) {
	    connection = null;
	    try {
		connection = $connect();
		connection.getSimpleOutputStream();
		connection.invoke(this,"getCertChain",key,retryCount);
		com.sybase.djc.rmi.iiop.ObjectInputStream in = connection.getSimpleInputStream();
		connection.forget(key);
		String excName = connection.getExceptionType();
		if (excName != null) {
		    if (excName.equals("FenreTra.SSLNotEnabledError"))
			throw (FenreTra.SSLNotEnabledError)in.readException(sslNotEnabledErrorType);
		    if (excName.equals("FenreTra.UserNotSSLAuthenticatedError"))
			throw (FenreTra.UserNotSSLAuthenticatedError)in.readException(userNotSSLAuthenticatedErrorType);
		    if (excName.equals("FenreTra.UnableToAccessUserCredentialsError"))
			throw (FenreTra.UnableToAccessUserCredentialsError)in.readException(unableToAccessUserCredentialsErrorType);
		    throw com.sybase.djc.rmi.iiop.SystemExceptionFactory.getException(connection.getException());
		}
		byte[][] returnValue = (byte[][])(byte[][])in.readObject(byteArrayArrayType);
		return returnValue;
	    } catch (com.sybase.djc.rmi.iiop.client.RetryInvokeException ex) {
		if (retryCount == 3)
		    throw ex.getRuntimeException();
	    } finally {
		if (connection != null)
		    connection.close();
	    }
	    ++retryCount;
	}
    }
    /**
     * Follows the same sequence and exception mapping as getCert and reads the reply with the same
     * byte[] descriptor.
     */
    @Override
    public byte[] getCertMD5() throws FenreTra.SSLNotEnabledError, FenreTra.UserNotSSLAuthenticatedError, FenreTra.UnableToAccessUserCredentialsError {
	int retryCount = 0;
	com.sybase.djc.rmi.iiop.client.Connection connection;
	java.lang.Object key = $getRequestKey();
	while (true) {
	    connection = null;
	    try {
		connection = $connect();
		connection.getSimpleOutputStream();
		connection.invoke(this,"getCertMD5",key,retryCount);
		com.sybase.djc.rmi.iiop.ObjectInputStream in = connection.getSimpleInputStream();
		connection.forget(key);
		String excName = connection.getExceptionType();
		if (excName != null) {
		    if (excName.equals("FenreTra.SSLNotEnabledError"))
			throw (FenreTra.SSLNotEnabledError)in.readException(sslNotEnabledErrorType);
		    if (excName.equals("FenreTra.UserNotSSLAuthenticatedError"))
			throw (FenreTra.UserNotSSLAuthenticatedError)in.readException(userNotSSLAuthenticatedErrorType);
		    if (excName.equals("FenreTra.UnableToAccessUserCredentialsError"))
			throw (FenreTra.UnableToAccessUserCredentialsError)in.readException(unableToAccessUserCredentialsErrorType);
		    throw com.sybase.djc.rmi.iiop.SystemExceptionFactory.getException(connection.getException());
		}
		byte[] returnValue = (byte[])(byte[])in.readObject(byteArrayType);
		return returnValue;
	    } catch (com.sybase.djc.rmi.iiop.client.RetryInvokeException ex) {
		if (retryCount == 3)
		    throw ex.getRuntimeException();
	    } finally {
		if (connection != null)
		    connection.close();
	    }
	    ++retryCount;
	}
    }
    /**
     * Only the two declared exception names are mapped here, so a UserNotSSLAuthenticatedError
     * name in the reply ends up as a system exception. The result is a primitive int read straight
     * from the stream.
     */
    @Override
    public int getCipherSuite() throws FenreTra.SSLNotEnabledError, FenreTra.UnableToAccessUserCredentialsError {
	int retryCount = 0;
	com.sybase.djc.rmi.iiop.client.Connection connection;
	java.lang.Object key = $getRequestKey();
	while (true) {
	    connection = null;
	    try {
		connection = $connect();
		connection.getSimpleOutputStream();
		connection.invoke(this,"getCipherSuite",key,retryCount);
		com.sybase.djc.rmi.iiop.ObjectInputStream in = connection.getSimpleInputStream();
		connection.forget(key);
		String excName = connection.getExceptionType();
		if (excName != null) {
		    if (excName.equals("FenreTra.SSLNotEnabledError"))
			throw (FenreTra.SSLNotEnabledError)in.readException(sslNotEnabledErrorType);
		    if (excName.equals("FenreTra.UnableToAccessUserCredentialsError"))
			throw (FenreTra.UnableToAccessUserCredentialsError)in.readException(unableToAccessUserCredentialsErrorType);
		    throw com.sybase.djc.rmi.iiop.SystemExceptionFactory.getException(connection.getException());
		}
		int returnValue = (int)in.readInt();
		return returnValue;
	    } catch (com.sybase.djc.rmi.iiop.client.RetryInvokeException ex) {
		if (retryCount == 3)
		    throw ex.getRuntimeException();
	    } finally {
		if (connection != null)
		    connection.close();
	    }
	    ++retryCount;
	}
    }
    /**
     * Follows the same sequence and exception mapping as getCert, and decodes the reply as a
     * String with stringType.
     */
    @Override
    public String getName() throws FenreTra.SSLNotEnabledError, FenreTra.UserNotSSLAuthenticatedError, FenreTra.UnableToAccessUserCredentialsError {
	int retryCount = 0;
	com.sybase.djc.rmi.iiop.client.Connection connection;
	java.lang.Object key = $getRequestKey();
	while (true) {
	    connection = null;
	    try {
		connection = $connect();
		connection.getSimpleOutputStream();
		connection.invoke(this,"getName",key,retryCount);
		com.sybase.djc.rmi.iiop.ObjectInputStream in = connection.getSimpleInputStream();
		connection.forget(key);
		String excName = connection.getExceptionType();
		if (excName != null) {
		    if (excName.equals("FenreTra.SSLNotEnabledError"))
			throw (FenreTra.SSLNotEnabledError)in.readException(sslNotEnabledErrorType);
		    if (excName.equals("FenreTra.UserNotSSLAuthenticatedError"))
			throw (FenreTra.UserNotSSLAuthenticatedError)in.readException(userNotSSLAuthenticatedErrorType);
		    if (excName.equals("FenreTra.UnableToAccessUserCredentialsError"))
			throw (FenreTra.UnableToAccessUserCredentialsError)in.readException(unableToAccessUserCredentialsErrorType);
		    throw com.sybase.djc.rmi.iiop.SystemExceptionFactory.getException(connection.getException());
		}
		String returnValue = (String)(String)in.readObject(stringType);
		return returnValue;
	    } catch (com.sybase.djc.rmi.iiop.client.RetryInvokeException ex) {
		if (retryCount == 3)
		    throw ex.getRuntimeException();
	    } finally {
		if (connection != null)
		    connection.close();
	    }
	    ++retryCount;
	}
    }
}
