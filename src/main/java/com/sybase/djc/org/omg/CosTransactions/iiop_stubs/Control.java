/*
 * Client-side IIOP proxy for a remote transaction Control. Each of its three remote calls follows
 * the same sequence: take a request key, open a connection, write the arguments, invoke by
 * operation name, get the reply stream, forget the key, turn a reported exception into a thrown
 * one, then unmarshal the result. A RetryInvokeException repeats the whole sequence on a new
 * connection with the attempt number raised by one. Each attempt's connection is closed in
 * finally. The ValueType decoders for the exception and result types are built once in the static
 * initializer and shared by all instances.
 */
package com.sybase.djc.org.omg.CosTransactions.iiop_stubs;

public class Control extends com.sybase.CORBA.ObjectRef implements
        com.sybase.djc.org.omg.CosTransactions.Control {
    public static final com.sybase.djc.attributes.Attribute[] $attributes = {
            com.sybase.djc.attributes.AttributeFactory.NoAutoInit(),
    };

    /**
     * Creates a proxy reflectively. If construction fails, the exception's cause is passed to
     * ExceptionUtil.rethrow, and the throwable it returns is thrown.
     */
    public static Control $getInstance() {
        try {
            return (Control) Control.class.newInstance();
        } catch (Exception e) {
            Throwable cause = e.getCause();
            throw com.sybase.djc.util.ExceptionUtil.rethrow(cause);
        }
    }

    public String $getID() {
        String s = super.$getID();
        // Falls back to this interface's fixed repository id when the superclass returns null or
        // an empty string.
        if(s == null || s.length() == 0) {
            s = "IDL:com/sybase/djc/org/omg/CosTransactions/Control:1.0";
        }
        return s;
    }

    public boolean _is_a(String id) {
        // The key is fetched once before the loop, so every retry reuses it.
        Object key = $getRequestKey();
        // The loop has no condition and ends only by returning or throwing.
        for(int count = 0; ; count++) {
            com.sybase.djc.rmi.iiop.client.Connection con = null;
            try {
                // Prepare
                con = $connect();
                com.sybase.djc.rmi.iiop.ObjectOutputStream out = con.getSimpleOutputStream();
                // The queried repository id is the only argument sent.
                out._cdrOutput.write_string(id);
                // Invoke
                con.invoke(this, "_is_a", key, count);
                // Unmarshal results
                com.sybase.djc.rmi.iiop.ObjectInputStream in = con.getSimpleInputStream();
                // The key is released as soon as the reply stream is obtained and before the
                // exception check, so it is also forgotten when the call ends in an exception.
                con.forget(key);
                String excType = con.getExceptionType();
                // _is_a declares no user exceptions, so any reported exception becomes a CORBA
                // system exception.
                if(excType != null) {
                    throw com.sybase.djc.rmi.iiop.SystemExceptionFactory.getException(con.getException());
                }

                return in.readBoolean(); // _funcResult
            } catch (com.sybase.djc.rmi.iiop.client.RetryInvokeException e) {
                // Failures at counts 0 to 2 fall through to another attempt. A failure at count 3
                // is thrown as its runtime exception, so at most four attempts are made.
                if(count == 3) {
                    throw e.getRuntimeException();
                }
            } finally {
                // con is still null if $connect threw, and then there is nothing to close.
                if(con != null) {
                    con.close();
                }
            }
        }
    }

    public com.sybase.djc.org.omg.CosTransactions.Coordinator get_coordinator() throws
            com.sybase.djc.org.omg.CosTransactions.Unavailable {
        Object key = $getRequestKey();
        for(int count = 0; ; count++) {
            com.sybase.djc.rmi.iiop.client.Connection con = null;
            try {
                // Prepare
                con = $connect();
                // The operation takes no arguments, so nothing is written to the stream obtained
                // here.
                con.getSimpleOutputStream();
                // Invoke
                con.invoke(this, "get_coordinator", key, count);
                // Unmarshal results
                com.sybase.djc.rmi.iiop.ObjectInputStream in = con.getSimpleInputStream();
                con.forget(key);
                String excType = con.getExceptionType();
                if(excType != null) {
                    // Unavailable is the only declared user exception. It is decoded from the
                    // reply with unavailableType and thrown as it is, while any other exception
                    // type becomes a system exception.
                    if(excType.equals("com.sybase.djc.org.omg.CosTransactions.Unavailable")) {
                        throw (com.sybase.djc.org.omg.CosTransactions.Unavailable) in.readException(unavailableType);
                    }
                    throw com.sybase.djc.rmi.iiop.SystemExceptionFactory.getException(con.getException());
                }

                // The reply body holds the Coordinator reference, decoded with coordinatorType.
                return (com.sybase.djc.org.omg.CosTransactions.Coordinator) (com.sybase.djc.org.omg.CosTransactions.Coordinator) in.readObject(coordinatorType); // _funcResult
            } catch (com.sybase.djc.rmi.iiop.client.RetryInvokeException e) {
                if(count == 3) {
                    throw e.getRuntimeException();
                }
            } finally {
                if(con != null) {
                    con.close();
                }
            }
        }
    }

    /**
     * Same flow as get_coordinator. Only the operation name differs, and the result is read with
     * terminatorType.
     */
    public com.sybase.djc.org.omg.CosTransactions.Terminator get_terminator() throws
            com.sybase.djc.org.omg.CosTransactions.Unavailable {
        Object key = $getRequestKey();
        for(int count = 0; ; count++) {
            com.sybase.djc.rmi.iiop.client.Connection con = null;
            try {
                // Prepare
                con = $connect();
                con.getSimpleOutputStream();
                // Invoke
                con.invoke(this, "get_terminator", key, count);
                // Unmarshal results
                com.sybase.djc.rmi.iiop.ObjectInputStream in = con.getSimpleInputStream();
                con.forget(key);
                String excType = con.getExceptionType();
                if(excType != null) {
                    if(excType.equals("com.sybase.djc.org.omg.CosTransactions.Unavailable")) {
                        throw (com.sybase.djc.org.omg.CosTransactions.Unavailable) in.readException(unavailableType);
                    }
                    throw com.sybase.djc.rmi.iiop.SystemExceptionFactory.getException(con.getException());
                }

                return (com.sybase.djc.org.omg.CosTransactions.Terminator) (com.sybase.djc.org.omg.CosTransactions.Terminator) in.readObject(terminatorType); // _funcResult
            } catch (com.sybase.djc.rmi.iiop.client.RetryInvokeException e) {
                if(count == 3) {
                    throw e.getRuntimeException();
                }
            } finally {
                if(con != null) {
                    con.close();
                }
            }
        }
    }

    /**
     * Reply decoders resolved from the interface classes once, when the class loads, and used by
     * readException and readObject in the calls above.
     */
    private final static com.sybase.djc.rmi.iiop.ValueType unavailableType;
    private final static com.sybase.djc.rmi.iiop.ValueType coordinatorType;
    private final static com.sybase.djc.rmi.iiop.ValueType terminatorType;
    static {
        unavailableType = com.sybase.djc.rmi.iiop.ValueType.getInstance(com.sybase.djc.org.omg.CosTransactions.Unavailable.class);
        coordinatorType = com.sybase.djc.rmi.iiop.ValueType.getInstance(com.sybase.djc.org.omg.CosTransactions.Coordinator.class);
        terminatorType = com.sybase.djc.rmi.iiop.ValueType.getInstance(com.sybase.djc.org.omg.CosTransactions.Terminator.class);
    }
}
