/*
 * Lets a client read and change named global properties on a remote SSL service provider over
 * IIOP, and check its repository type. Each operation takes one request key before its loop and
 * then, on each attempt, connects, writes its arguments and invokes by operation name. It then
 * releases the key with forget and either throws a declared user exception, turns any other
 * reported exception into a CORBA system exception, or reads the typed result. A
 * RetryInvokeException restarts the loop with a higher attempt count. The static ValueType fields
 * are marshaling descriptors shared by all calls.
 */
package FenreTra.iiop_stubs;

import FenreTra.InvalidPropertyException;
import FenreTra.InvalidValueException;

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

/**
 * Client-side IIOP stub for the FenreTra SSLServiceProvider interface. Every remote call opens
 * a connection, marshals its arguments, invokes the operation by name and unmarshals either a
 * result or an exception.
 */
public
class SSLServiceProvider
    extends ObjectRef
    implements FenreTra.SSLServiceProvider
{
    public SSLServiceProvider()
    {
        // all initialization deferred
    }

    /**
     * Creates a stub reflectively through the public no-argument constructor; on failure, the
     * cause of the caught exception is handed to ExceptionUtil.rethrow and the result is thrown.
     */
    public static SSLServiceProvider $getInstance()
    {
        try
        {
            return (SSLServiceProvider)
                SSLServiceProvider.class.newInstance();
        }
        catch (Exception ex)
        {
            throw ExceptionUtil.rethrow(ex.getCause());
        }
    }

    public String $getID()
    {
        String id = super.$getID();
        // A non-empty ID from the superclass wins; only when it is null or empty does the fixed
        // repository ID below apply.
        if (id != null && id.length() != 0)
            return id;
        return "IDL:FenreTra/SSLServiceProvider:1.0";
    }

    public boolean _is_a(String repositoryId)
    {
        // Taken once outside the loop so every retry reuses the same key, which invoke receives
        // along with the current attempt number.
        Object requestKey = $getRequestKey();
        int retries = 0;
        while (true)
        {
            Connection conn = null;
            try
            {
                conn = $connect();
                ObjectOutputStream oos = conn.getSimpleOutputStream();
                // The repository ID is written straight to the CDR stream as a plain string rather
                // than through a ValueType.
                oos._cdrOutput.write_string(repositoryId);
                conn.invoke(this, "_is_a",
                    requestKey, retries);
                ObjectInputStream ois = conn.getSimpleInputStream();
                // Runs before the exception check, so the key is released whether the reply holds
                // a result or an exception.
                conn.forget(requestKey);
                String exceptionType = conn.getExceptionType();
                if (exceptionType != null) // A CORBA system exception.
                {
                    throw SystemExceptionFactory.getException(
                        conn.getException());
                }

                boolean result;
                // _is_a declares no user exceptions, so any reported exception type takes the
                // system-exception path and only a clean reply reaches this boolean read.
                result = ois.readBoolean();

                return result;
            }
            catch (RetryInvokeException e)
            {
                // retries counts failed attempts: at 0, 1 or 2 the loop runs again, so after three
                // earlier failures the fourth RetryInvokeException surfaces as its runtime
                // exception.
                if (retries == 3)
                    throw e.getRuntimeException();
                retries++;
            }
            finally
            {
                // Null only when $connect itself threw; otherwise every exit, including a retry,
                // closes this connection, so each attempt connects afresh.
                if (conn != null)
                    conn.close();
            }
        }
    }

    public String[] getGlobalProperty(String prop)
        throws InvalidPropertyException
    {
        Object requestKey = $getRequestKey();
        int retries = 0;
        while (true)
        {
            Connection conn = null;
            try
            {
                conn = $connect();
                ObjectOutputStream oos = conn.getSimpleOutputStream();
                // prop is marshaled through the String ValueType, unlike the raw CDR string
                // written by _is_a.
                oos.writeObject(stringType, prop);
                conn.invoke(this, "getGlobalProperty", requestKey, retries);
                ObjectInputStream ois = conn.getSimpleInputStream();
                conn.forget(requestKey);
                String exceptionType = conn.getExceptionType();
                if (exceptionType != null) // A CORBA user exception.
                {
                    // Types are matched by fully qualified Java name; any type other than the
                    // declared ones falls through to conn.getException and becomes a system
                    // exception.
                    if (exceptionType.equals("FenreTra.InvalidPropertyException"))
                    {
                        throw (InvalidPropertyException)
                            ois.readException(invalidPropertyExceptionType);
                    }
                    // A CORBA system exception.
                    throw SystemExceptionFactory.getException(
                        conn.getException());
                }

                String[] result;
                result = (String[])
                    ois.readObject(stringArrayType);

                return result;
            }
            catch (RetryInvokeException e)
            {
                if (retries == 3)
                    throw e.getRuntimeException();
                retries++;
            }
            finally
            {
                if (conn != null)
                    conn.close();
            }
        }
    }

    public String setGlobalProperty(String prop, String value)
        throws InvalidPropertyException, InvalidValueException
    {
        Object requestKey = $getRequestKey();
        int retries = 0;
        while (true)
        {
            Connection conn = null;
            try
            {
                conn = $connect();
                ObjectOutputStream oos = conn.getSimpleOutputStream();
                // Written prop before value, matching the parameter order of the signature.
                oos.writeObject(stringType, prop);
                oos.writeObject(stringType, value);
                conn.invoke(this, "setGlobalProperty", requestKey, retries);
                ObjectInputStream ois = conn.getSimpleInputStream();
                conn.forget(requestKey);
                String exceptionType = conn.getExceptionType();
                if (exceptionType != null) // A CORBA user exception.
                {
                    if (exceptionType.equals("FenreTra.InvalidPropertyException"))
                    {
                        throw (InvalidPropertyException)
                            ois.readException(invalidPropertyExceptionType);
                    }
                    // Checked only after the InvalidPropertyException name fails to match; each
                    // declared user exception is read with its own ValueType.
                    if (exceptionType.equals("FenreTra.InvalidValueException"))
                    {
                        throw (InvalidValueException)
                            ois.readException(invalidValueExceptionType);
                    }
                    // A CORBA system exception.
                    throw SystemExceptionFactory.getException(
                        conn.getException());
                }

                String result;
                result = (String)
                    ois.readObject(stringType);

                return result;
            }
            catch (RetryInvokeException e)
            {
                if (retries == 3)
                    throw e.getRuntimeException();
                retries++;
            }
            finally
            {
                if (conn != null)
                    conn.close();
            }
        }
    }

    public static final Attribute [] $attributes = {
        AttributeFactory.NoAutoInit()
        };

    /**
     * Built once when the class loads and shared by every call that writes or reads a String.
     */
    private static final ValueType stringType =
            ValueType.getInstance(String.class);

    private static final ValueType invalidPropertyExceptionType =
            ValueType.getInstance(InvalidPropertyException.class);

    private static final ValueType stringArrayType =
            ValueType.getInstance(String[].class);

    private static final ValueType invalidValueExceptionType =
            ValueType.getInstance(InvalidValueException.class);

}
