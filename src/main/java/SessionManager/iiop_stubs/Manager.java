/*
 * Client-side IIOP stub for the remote Manager, built like the Factory stub: every method
 * connects, marshals arguments, invokes by operation name, checks the reply for an exception and
 * closes the connection, retrying on RetryInvokeException until the attempt numbered 3 fails.
 * createSession returns a typed Session; _wait and ping return nothing.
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

public class Manager extends ObjectRef implements SessionManager.Manager {

    public static final Attribute[] $attributes = { AttributeFactory.NoAutoInit() };
    
    public Manager() {
    }
    
    /**
     * Instantiates the stub by reflection; a failure is rethrown as its cause through
     * ExceptionUtil.
     */
    public static Manager $getInstance() {
        try {
            return (Manager) Manager.class.newInstance();
        } catch (Exception ex) {
            throw ExceptionUtil.rethrow(ex.getCause());
        }
    }
    
    /**
     * A null or empty ID from the base reference falls back to the fixed Manager repository ID.
     */
    public String $getID() {
        String repID = super.$getID();
        if (repID != null && repID.length() != 0) {
            return repID;
        } else {
            return "IDL:SessionManager/Manager:1.0";
        }
    }
    
   
    public void _wait(final int time) {
        Connection $$con;
        // One key serves all attempts of this call; each attempt also passes its $$retry number to
        // invoke.
        Object key = $getRequestKey();
        // Example: if attempts 0, 1 and 2 fail with RetryInvokeException, the loop runs again; a
        // fourth failure, at $$retry 3, throws its runtime exception. Other exceptions end the
        // loop at once.
        for (int $$retry=0; ; $$retry++) {
            $$con = null;
            try {
                $$con = $connect();
                final ObjectOutputStream out = $$con.getSimpleOutputStream();
                // time is sent as a plain int, not through a ValueType.
                out.writeInt(time);
                // The Java method _wait is sent under the operation name wait.
                $$con.invoke(this, "wait", key, $$retry);
                // The reply stream is fetched but not read, since the operation returns no value;
                // fetching it still comes before forget and the exception check.
                $$con.getSimpleInputStream();
                $$con.forget(key);
                // A reply carrying an exception type is rebuilt as a system exception and thrown
                // instead of returning.
                String _$$type = $$con.getExceptionType();
                if (_$$type != null) {
                    throw SystemExceptionFactory.getException($$con.getException());
                }
                return;
            } catch (RetryInvokeException rietex) {
                if ($$retry == 3)
                    throw rietex.getRuntimeException();
            } finally {
                // Runs on every attempt, so a retried call never holds more than one of its
                // connections open at a time.
                if ($$con != null)
                    $$con.close();
            }
        }
    }
    
    /**
     * stringType marshals the user and password arguments; sessionType unmarshals the returned
     * Session.
     */
    private static final ValueType stringType = ValueType.getInstance(String.class);
    private static final ValueType sessionType = ValueType.getInstance(SessionManager.Session.class);

    public SessionManager.Session createSession(final String user, final String password) {
        Connection $$con;
        Object key = $getRequestKey();
        for (int $$retry=0; ; $$retry++) {
            $$con = null;
            try {
                $$con = $connect();
                final ObjectOutputStream out = $$con.getSimpleOutputStream();
                out.writeObject(stringType, user);
                out.writeObject(stringType, password);
                $$con.invoke(this, "createSession", key, $$retry);
                final ObjectInputStream in = $$con.getSimpleInputStream();
                $$con.forget(key);
                String _$$type = $$con.getExceptionType();
                if (_$$type != null) {
                    throw SystemExceptionFactory.getException($$con.getException());
                }
                return (SessionManager.Session) in.readObject(sessionType);
            } catch (RetryInvokeException rietex) {
                if ($$retry == 3)
                    throw rietex.getRuntimeException();
            } finally {
                if ($$con != null)
                    $$con.close();
            }
        }
    }
    
    public void ping() {
        Connection $$con;
        Object key = $getRequestKey();
        for (int $$retry=0; ; $$retry++) {
            $$con = null;
            try {
                $$con = $connect();
                // ping writes no arguments and reads no result, so apart from retry handling only
                // the exception check can make a completed call fail.
                $$con.getSimpleOutputStream();
                $$con.invoke(this, "ping", key, $$retry);
                $$con.getSimpleInputStream();
                $$con.forget(key);
                String _$$type = $$con.getExceptionType();
                if (_$$type != null) {
                    throw SystemExceptionFactory.getException($$con.getException());
                }
                return;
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
     * Asks the server whether this object supports the given repository ID, writing it as a raw
     * CDR string and reading back a boolean.
     */
    public boolean _is_a(final String $arg0) {
        Connection $$con;
        Object key = $getRequestKey();
        for (int $$retry=0; ; $$retry++) {
            $$con = null;
            try {
                $$con = $connect();
                final ObjectOutputStream out = $$con.getSimpleOutputStream();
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
