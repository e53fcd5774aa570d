/*
 * Client stub that carries out calls on a remote SessionManager Session over IIOP. Each remote
 * method (_is_a, create, lookup) runs the same loop: take a request key, open a connection,
 * marshal the argument, invoke the named operation, and read the reply. It then releases the
 * pending request and turns any reported exception into a thrown Java exception before decoding
 * the result. On a RetryInvokeException the loop tries again with a higher attempt number, up to
 * four attempts in all. The connection is closed after every attempt, whether it succeeded or
 * failed.
 */
package SessionManager.iiop_stubs;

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

public class Session extends ObjectRef implements SessionManager.Session
{

    /**
     * Static attribute list for this stub class, holding the single NoAutoInit attribute.
     */
    public static final Attribute[] $attributes = new Attribute[] {
        AttributeFactory.NoAutoInit()
    };

    /**
     * Shared marshalling descriptors: stringType encodes the String argument of create and lookup,
     * and objectType decodes their CORBA object results.
     */
    private static final ValueType stringType = ValueType.getInstance(String.class);
    private static final ValueType objectType = ValueType.getInstance(org.omg.CORBA.Object.class);

    /**
     * Creates a stub through reflection; if that fails, the exception's cause is handed to
     * ExceptionUtil.rethrow and whatever it returns is thrown.
     */
    public static Session $getInstance()
    {
        try
        {
            return (Session)Session.class.newInstance();
        }
        catch (Exception ex)
        {
            Throwable cause = ex.getCause();
            throw ExceptionUtil.rethrow(cause);
        }
    }

    /**
     * Uses the ID held by the superclass when it has one; a null or empty ID falls back to this
     * interface's repository ID.
     */
    public String $getID()
    {
        String id = super.$getID();
        if (id == null || id.length() == 0)
        {
            id = "IDL:SessionManager/Session:1.0";
        }
        return id;
    }

    /**
     * Asks the remote object whether it supports typeId, and returns the boolean it replies with.
     */
    public boolean _is_a(String typeId)
    {

        // The request key is taken once, before the loop, so every retry of this call reuses the
        // same key.
        Object requestKey = $getRequestKey();
        int retry = 0;

        while (true)
        {
            Connection connection = null;
            
            try
            {
                connection = $connect();
                ObjectOutputStream outputStream = connection.getSimpleOutputStream();

                // The type ID goes out as a raw CDR string, straight to the underlying stream, not
                // through a ValueType as in create and lookup.
                outputStream._cdrOutput.write_string(typeId);

                // Sends the operation name together with the request key and the current attempt
                // number (0 on the first try).
                connection.invoke(this, "_is_a", requestKey, retry);

                ObjectInputStream inputStream = connection.getSimpleInputStream();

                // flush the pending operation
                connection.forget(requestKey);

                // A non-null exception type means the reply holds an exception instead of a
                // result, so the boolean below is never read.
                String exception = connection.getExceptionType();
                if (exception != null)
                {
                    // There was an exception. If it is a system
                    // exception, we're responsible for converting
                    // it into a throwable Java object.
                    throw SystemExceptionFactory.getException(connection.getException());
                }

                boolean result = inputStream.readBoolean();

                return result;
            }
            catch (RetryInvokeException e)
            {
                // Attempts run with retry set to 0, 1, 2 and 3; a failure at 3 (the fourth
                // attempt) throws the runtime exception carried by the retry exception, while
                // lower values fall through to try again.
                if (retry == 3)
                {
                    throw e.getRuntimeException();
                }
            }
            finally
            {
                if (connection != null)
                {
                    // Runs on success, on a thrown exception and before each retry, so every
                    // attempt opens a fresh connection.
                    connection.close();
                }
            }
            // Reached only after a RetryInvokeException below the limit, because every other path
            // returns or throws.
            retry++;
        }
    }

    /**
     * Remote create: sends name and returns the CORBA object reference from the reply, using the
     * same retry loop as _is_a.
     */
    public org.omg.CORBA.Object create(String name)
    {

        Object requestKey = $getRequestKey();
        int retry = 0;

        while (true)
        {
            Connection connection = null;
            
            try
            {
                connection = $connect();
                ObjectOutputStream outputStream = connection.getSimpleOutputStream();

                // Unlike _is_a, the name is marshalled through the stringType descriptor.
                outputStream.writeObject(stringType, name);

                connection.invoke(this, "create", requestKey, retry);

                ObjectInputStream inputStream = connection.getSimpleInputStream();

                // flush the pending operation
                connection.forget(requestKey);

                // Checked before decoding, so a reply that carries an exception never reaches
                // readObject.
                String exception = connection.getExceptionType();
                if (exception != null)
                {
                    // There was an exception. If it is a system
                    // exception, we're responsible for converting
                    // it into a throwable Java object.
                    throw SystemExceptionFactory.getException(connection.getException());
                }

                // The reply is decoded with objectType and cast to a CORBA Object, with no
                // narrowing to a specific interface.
                org.omg.CORBA.Object result = (org.omg.CORBA.Object)inputStream.readObject(objectType);

                return result;
            }
            catch (RetryInvokeException e)
            {
                // Same limit as _is_a: at most four attempts before the retry exception's runtime
                // exception is thrown.
                if (retry == 3)
                {
                    throw e.getRuntimeException();
                }
            }
            finally
            {
                if (connection != null)
                {
                    connection.close();
                }
            }
            retry++;
        }
    }

    /**
     * Remote lookup: same wire steps as create except for the operation name sent; it returns the
     * object reference the server gives back for name.
     */
    public org.omg.CORBA.Object lookup(String name)
    {

        Object requestKey = $getRequestKey();
        int retry = 0;

        while (true)
        {
            Connection connection = null;
            
            try
            {
                connection = $connect();
                ObjectOutputStream outputStream = connection.getSimpleOutputStream();

                outputStream.writeObject(stringType, name);

                connection.invoke(this, "lookup", requestKey, retry);

                ObjectInputStream inputStream = connection.getSimpleInputStream();

                // flush the pending operation
                connection.forget(requestKey);

                String exception = connection.getExceptionType();
                if (exception != null)
                {
                    // There was an exception. If it is a system
                    // exception, we're responsible for converting
                    // it into a throwable Java object.
                    throw SystemExceptionFactory.getException(connection.getException());
                }

                org.omg.CORBA.Object result = (org.omg.CORBA.Object)inputStream.readObject(objectType);

                return result;
            }
            catch (RetryInvokeException e)
            {
                // Stops after the fourth failed attempt (retry == 3) by throwing the runtime
                // exception carried by the retry exception.
                if (retry == 3)
                {
                    throw e.getRuntimeException();
                }
            }
            finally
            {
                if (connection != null)
                {
                    connection.close();
                }
            }
            // Moves on to the next attempt number, which is passed to invoke on the next pass.
            retry++;
        }
    }

}
