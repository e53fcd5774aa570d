/*
 * Client-side IIOP stub for the remote Factory: each method connects, marshals its arguments,
 * invokes the operation by name and unmarshals the reply. All methods share one shape: a request
 * key fetched once, a retry loop driven by RetryInvokeException, a check of the reply for an
 * exception, and a connection close after every attempt.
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

public class Factory extends ObjectRef implements SessionManager.Factory {

    public static final Attribute[] $attributes = { AttributeFactory.NoAutoInit() };
    
    public Factory() {
    }
    
    /**
     * Creates a stub reflectively; any failure is unwrapped to its cause and rethrown through
     * ExceptionUtil.
     */
    public static Factory $getInstance() {
        try {
            return (Factory) Factory.class.newInstance();
        } catch (Exception ex) {
            throw ExceptionUtil.rethrow(ex.getCause());
        }
    }
    
    /**
     * Prefers the repository ID held by the base reference; a null or empty one falls back to the
     * fixed Factory ID.
     */
    public String $getID() {
        String repID = super.$getID();
        if (repID != null && repID.length() != 0) {
            return repID;
        } else {
            return "IDL:SessionManager/Factory:1.0";
        }
    }
    
   
    /**
     * Cached marshalling descriptors: objectType reads every create result, and sessionType writes
     * the Session argument.
     */
    private static final ValueType objectType = ValueType.getInstance(org.omg.CORBA.Object.class);
    private static final ValueType sessionType = ValueType.getInstance(SessionManager.Session.class);

    public org.omg.CORBA.Object create() {
        Connection $$con;
        // The key is obtained once outside the loop, so every attempt of this request is sent with
        // the same key plus its attempt number.
        Object key = $getRequestKey();
        // Attempts run with $$retry 0, 1, 2 and 3; a RetryInvokeException on attempt 3 is rethrown
        // as its runtime exception, so at most four attempts are made.
        for (int $$retry=0; ; $$retry++) {
            $$con = null;
            try {
                $$con = $connect();
                // No arguments are written, but the output stream is still obtained before invoke,
                // in the same order the argument-taking overloads use.
                $$con.getSimpleOutputStream();
                $$con.invoke(this, "create", key, $$retry);
                final ObjectInputStream in = $$con.getSimpleInputStream();
                // forget is called as soon as the reply stream is obtained, ahead of the exception
                // check, so it runs whether or not the reply carries an exception.
                $$con.forget(key);
                String _$$type = $$con.getExceptionType();
                // A non-null exception type means the server replied with an exception; it is
                // rebuilt as a system exception and thrown instead of a result being read.
                if (_$$type != null) {
                    throw SystemExceptionFactory.getException($$con.getException());
                }
                return (org.omg.CORBA.Object) in.readObject(objectType);
            } catch (RetryInvokeException rietex) {
                if ($$retry == 3)
                    throw rietex.getRuntimeException();
            } finally {
                // Every attempt closes its own connection; $$con is reset to null at the top of
                // the loop, so an attempt whose connect fails skips the close.
                if ($$con != null)
                    $$con.close();
            }
        }
    }

    public org.omg.CORBA.Object create(final SessionManager.Session withSession) {
        Connection $$con;
        Object key = $getRequestKey();
        for (int $$retry=0; ; $$retry++) {
            $$con = null;
            try {
                $$con = $connect();
                final ObjectOutputStream out = $$con.getSimpleOutputStream();
                out.writeObject(sessionType, withSession);
                $$con.invoke(this, "create", key, $$retry);
                final ObjectInputStream in = $$con.getSimpleInputStream();
                $$con.forget(key);
                String _$$type = $$con.getExceptionType();
                if (_$$type != null) {
                    throw SystemExceptionFactory.getException($$con.getException());
                }
                return (org.omg.CORBA.Object) in.readObject(objectType);
            } catch (RetryInvokeException rietex) {
                if ($$retry == 3)
                    throw rietex.getRuntimeException();
            } finally {
                if ($$con != null)
                    $$con.close();
            }
        }
    }
    
    private static final ValueType stringType = ValueType.getInstance(String.class);

    public org.omg.CORBA.Object create(final String user, final String password) {
        Connection $$con;
        Object key = $getRequestKey();
        for (int $$retry=0; ; $$retry++) {
            $$con = null;
            try {
                $$con = $connect();
                final ObjectOutputStream out = $$con.getSimpleOutputStream();
                // Arguments go on the wire as user first, then password, both marshalled with
                // stringType.
                out.writeObject(stringType, user);
                out.writeObject(stringType, password);
                $$con.invoke(this, "create", key, $$retry);
                final ObjectInputStream in = $$con.getSimpleInputStream();
                $$con.forget(key);
                String _$$type = $$con.getExceptionType();
                if (_$$type != null) {
                    throw SystemExceptionFactory.getException($$con.getException());
                }
                return (org.omg.CORBA.Object) in.readObject(objectType);
            } catch (RetryInvokeException rietex) {
                if ($$retry == 3)
                    throw rietex.getRuntimeException();
            } finally {
                if ($$con != null)
                    $$con.close();
            }
        }
    }
    
    /**
     * Remote type check: sends the repository ID being asked about and returns the server's
     * boolean answer, with the same retry and close handling as the operations.
     */
    public boolean _is_a(final String $arg0) {
        Connection $$con;
        Object key = $getRequestKey();
        for (int $$retry=0; ; $$retry++) {
            $$con = null;
            try {
                $$con = $connect();
                final ObjectOutputStream out = $$con.getSimpleOutputStream();
                // The ID is written directly as a CDR string through the underlying stream rather
                // than through a ValueType.
                out._cdrOutput.write_string($arg0);
                $$con.invoke(this, "_is_a", key, $$retry);
                final ObjectInputStream in = $$con.getSimpleInputStream();
                $$con.forget(key);
                String _$$type = $$con.getExceptionType();
                if (_$$type != null) {
                    throw SystemExceptionFactory.getException($$con.getException());
                }
                return in.readBoolean();
            } catch (RetryInvokeException rietex) {
                if ($$retry == 3)
                    throw rietex.getRuntimeException();
            } finally {
                if ($$con != null)
                    $$con.close();
            }
        }
    }
    
}
