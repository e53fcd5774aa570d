/*
 * Client-side IIOP stub for the Jaguar CMPing interface: each remote method writes its arguments
 * to a connection's output stream, invokes the named operation, checks for a reported system
 * exception, then reads the reply. All four operations share one retry loop, which is keyed by a
 * request key taken before the loop and retried on RetryInvokeException. Holder arguments travel
 * both ways: their current values are sent first and then overwritten with the server's reply.
 * String values go through the shared stringType value type, except the repository id in _is_a,
 * which is written as a raw CDR string.
 */
package com.sybase.jaguar.system.iiop_stubs;

import com.sybase.CORBA.ObjectRef;

// Stub
@SuppressWarnings({"rawtypes","unchecked"})
public class CMPing extends ObjectRef implements com.sybase.jaguar.system.CMPing {
    // Attribute list for this stub class, holding only the NoAutoInit attribute.
    public static final com.sybase.djc.attributes.Attribute[] $attributes = {
        com.sybase.djc.attributes.AttributeFactory.NoAutoInit()
    };
    
    // Builds the stub reflectively through Class.newInstance, so the class needs an accessible
    // no-argument constructor.
    public static com.sybase.jaguar.system.iiop_stubs.CMPing $getInstance() {
        try {
            return (com.sybase.jaguar.system.iiop_stubs.CMPing)com.sybase.jaguar.system.iiop_stubs.CMPing.class.newInstance();
        }
        catch (Exception x) {
            // What gets rethrown is the wrapped cause, not the reflective exception that carries
            // it.
            Throwable realX = x.getCause();
            throw com.sybase.djc.util.ExceptionUtil.rethrow(realX);
        }
    }
    // A non-empty id from the superclass wins; a null or empty one (for example "") falls back to
    // the fixed repository id below.
    public String $getID() {
        String $super = super.$getID();
        if ($super != null && $super.length() != 0)
            return $super;
        return "IDL:Jaguar/CMPing:1.0";
    }
    
    // Asks the remote object whether it supports repoId. The request carries that single string
    // and the reply is a single boolean.
    public boolean _is_a(String repoId) {
        // The key is taken once, outside the loop, so every retry of this call reuses the same key
        // until forget releases it.
        java.lang.Object $requestKey = $getRequestKey();
        // The loop has no bound of its own and ends only by return or throw. RetryInvokeException
        // at callCount 0, 1 and 2 is swallowed, and at 3 its runtime exception is thrown, so a
        // call makes at most four attempts.
        for (int $callCount = 0;; $callCount++) {
            com.sybase.djc.rmi.iiop.client.Connection $conn = null;
            try {
                // Initialize connection
                $conn = $connect();
                com.sybase.djc.rmi.iiop.ObjectOutputStream $ostr = $conn.getSimpleOutputStream();
                $ostr._cdrOutput.write_string(repoId);
                
                // Do the invoke
                $conn.invoke(this/* target */, "_is_a", $requestKey/* reqkey */, $callCount);
                com.sybase.djc.rmi.iiop.ObjectInputStream $istr = $conn.getSimpleInputStream();
                // The request key is released as soon as the reply stream is available, before the
                // reply is checked for an exception.
                $conn.forget($requestKey);
                
                // Was there an exception?
                java.lang.String $exceptionID = $conn.getExceptionType();
                // A system exception reported by the server is thrown here. It is not a
                // RetryInvokeException, so it leaves the loop at once and only the finally block
                // runs.
                if ($exceptionID != null)
                    throw com.sybase.djc.rmi.iiop.SystemExceptionFactory.getException($conn.getException());
                
                // return the result
                boolean $ret = $istr.readBoolean();
                return $ret;
            }
            catch (com.sybase.djc.rmi.iiop.client.RetryInvokeException $retry) {
                if ($callCount == 3) {
                    throw $retry.getRuntimeException();
                }
            }
            finally {
                // Make sure the connection goes away
                if ($conn != null) {
                    // Runs after every attempt, whether it returns, retries or throws, so each
                    // retry opens a fresh connection through $connect.
                    $conn.close();
                }
            }
        }
    }
    
    // Both holders must be non-null because their values are read before the call. The write order
    // here (four strings, then the int, then the string) is the wire layout the server expects.
    public void ping(java.lang.String userId, java.lang.String client, java.lang.String current, java.lang.String sid, org.omg.CORBA.IntHolder status, org.omg.CORBA.StringHolder detail) {
        java.lang.Object $requestKey = $getRequestKey();
        for (int $callCount = 0;; $callCount++) {
            com.sybase.djc.rmi.iiop.client.Connection $conn = null;
            try {
                // Initialize connection
                $conn = $connect();
                com.sybase.djc.rmi.iiop.ObjectOutputStream $ostr = $conn.getSimpleOutputStream();
                $ostr.writeObject(stringType, userId);
                $ostr.writeObject(stringType, client);
                $ostr.writeObject(stringType, current);
                $ostr.writeObject(stringType, sid);
                // The caller's current status is sent as the in-value of the in/out parameter.
                $ostr.writeInt(status.value);
                $ostr.writeObject(stringType, detail.value);
                
                // Do the invoke
                $conn.invoke(this/* target */, "ping", $requestKey/* reqkey */, $callCount);
                com.sybase.djc.rmi.iiop.ObjectInputStream $istr = $conn.getSimpleInputStream();
                $conn.forget($requestKey);
                
                // Was there an exception?
                java.lang.String $exceptionID = $conn.getExceptionType();
                if ($exceptionID != null)
                    throw com.sybase.djc.rmi.iiop.SystemExceptionFactory.getException($conn.getException());
                
                // Read bi-directional holders
                status.value = $istr.readInt();
                detail.value = (java.lang.String)$istr.readObject(stringType);
                return;
            }
            catch (com.sybase.djc.rmi.iiop.client.RetryInvokeException $retry) {
                if ($callCount == 3) {
                    throw $retry.getRuntimeException();
                }
            }
            finally {
                // Make sure the connection goes away
                if ($conn != null) {
                    $conn.close();
                }
            }
        }
    }
    
    // Same shape as ping, but only the object name comes before the two in/out holders.
    public void pingByName(java.lang.String objName, org.omg.CORBA.IntHolder status, org.omg.CORBA.StringHolder detail) {
        java.lang.Object $requestKey = $getRequestKey();
        for (int $callCount = 0;; $callCount++) {
            com.sybase.djc.rmi.iiop.client.Connection $conn = null;
            try {
                // Initialize connection
                $conn = $connect();
                com.sybase.djc.rmi.iiop.ObjectOutputStream $ostr = $conn.getSimpleOutputStream();
                $ostr.writeObject(stringType, objName);
                // As in ping, both holders must be non-null since their values are sent.
                $ostr.writeInt(status.value);
                $ostr.writeObject(stringType, detail.value);
                
                // Do the invoke
                $conn.invoke(this/* target */, "pingByName", $requestKey/* reqkey */, $callCount);
                com.sybase.djc.rmi.iiop.ObjectInputStream $istr = $conn.getSimpleInputStream();
                $conn.forget($requestKey);
                
                // Was there an exception?
                java.lang.String $exceptionID = $conn.getExceptionType();
                if ($exceptionID != null)
                    throw com.sybase.djc.rmi.iiop.SystemExceptionFactory.getException($conn.getException());
                
                // Read bi-directional holders
                status.value = $istr.readInt();
                // On success the holders hold the server's values; on any thrown exception they
                // keep what the caller passed in.
                detail.value = (java.lang.String)$istr.readObject(stringType);
                return;
            }
            catch (com.sybase.djc.rmi.iiop.client.RetryInvokeException $retry) {
                if ($callCount == 3) {
                    throw $retry.getRuntimeException();
                }
            }
            finally {
                // Make sure the connection goes away
                if ($conn != null) {
                    $conn.close();
                }
            }
        }
    }
    
    // Same wire layout as ping; only the operation name given to invoke differs.
    public void pingByUser(java.lang.String userId, java.lang.String client, java.lang.String current, java.lang.String sid, org.omg.CORBA.IntHolder status, org.omg.CORBA.StringHolder detail) {
        java.lang.Object $requestKey = $getRequestKey();
        for (int $callCount = 0;; $callCount++) {
            com.sybase.djc.rmi.iiop.client.Connection $conn = null;
            try {
                // Initialize connection
                $conn = $connect();
                com.sybase.djc.rmi.iiop.ObjectOutputStream $ostr = $conn.getSimpleOutputStream();
                $ostr.writeObject(stringType, userId);
                $ostr.writeObject(stringType, client);
                $ostr.writeObject(stringType, current);
                $ostr.writeObject(stringType, sid);
                $ostr.writeInt(status.value);
                $ostr.writeObject(stringType, detail.value);
                
                // Do the invoke
                $conn.invoke(this/* target */, "pingByUser", $requestKey/* reqkey */, $callCount);
                com.sybase.djc.rmi.iiop.ObjectInputStream $istr = $conn.getSimpleInputStream();
                $conn.forget($requestKey);
                
                // Was there an exception?
                java.lang.String $exceptionID = $conn.getExceptionType();
                if ($exceptionID != null)
                    throw com.sybase.djc.rmi.iiop.SystemExceptionFactory.getException($conn.getException());
                
                // Read bi-directional holders
                status.value = $istr.readInt();
                detail.value = (java.lang.String)$istr.readObject(stringType);
                return;
            }
            catch (com.sybase.djc.rmi.iiop.client.RetryInvokeException $retry) {
                // Same retry limit as the other methods: a fourth RetryInvokeException is thrown
                // to the caller.
                if ($callCount == 3) {
                    throw $retry.getRuntimeException();
                }
            }
            finally {
                // Make sure the connection goes away
                if ($conn != null) {
                    $conn.close();
                }
            }
        }
    }
    // Shared static value type used for every String written or read above. It is initialized when
    // the class loads, so its place after the methods does not matter.
    private static final com.sybase.djc.rmi.iiop.ValueType stringType = com.sybase.djc.rmi.iiop.ValueType.getInstance(java.lang.String.class);
}
