/*
 * Client-side proxy for the transaction Synchronization interface, sending its callbacks to a
 * remote object. Each call takes a request key, connects, writes any argument, invokes the named
 * operation, reads the reply stream and calls forget on the key, then turns any reported exception
 * type into a system exception, since no user exceptions are declared. A RetryInvokeException
 * repeats the call on a new connection, with at most four attempts before the wrapped runtime
 * exception is thrown.
 */
package com.sybase.djc.org.omg.CosTransactions.iiop_stubs;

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

public class Synchronization extends ObjectRef implements com.sybase.djc.org.omg.CosTransactions.Synchronization
{

public static final Attribute[] $attributes = {
AttributeFactory.NoAutoInit()
};


public static Synchronization $getInstance() {
    try {
        // @attributes [NoAutoInit.ctor()]

        return (Synchronization) Synchronization.class.newInstance();
    }
    catch (Exception ex) {
        // Rethrow the underlying cause of the failed reflective instantiation.
        Throwable cause = ex.getCause();
        throw ExceptionUtil.rethrow(cause);
    }
}

public String $getID() {
    String id = super.$getID();
    // Falls back to the fixed Synchronization IDL id when the inherited id is null or has zero
    // length.
    return (id == null || id.length() == 0 ? "IDL:com/sybase/djc/org/omg/CosTransactions/Synchronization:1.0" : id);
}

/**
 * Descriptor for Status, cached once at class load and used only to marshal the after_completion
 * argument.
 */
private static final ValueType statusType = ValueType.getInstance(com.sybase.djc.org.omg.CosTransactions.Status.class);


/**
 * Writes the repository id as a raw CDR string and returns the boolean read from the reply.
 */
public boolean _is_a(String __repid) {

    Object reqId  = $getRequestKey();
    int count=0;

    while (true) {
        Connection internalSt = null;
        try {
            internalSt    = $connect();
            ObjectOutputStream os = (ObjectOutputStream) internalSt.getSimpleOutputStream();

            os._cdrOutput.write_string(__repid);

            internalSt.invoke(this, "_is_a", reqId,count);

            ObjectInputStream is  = (ObjectInputStream) internalSt.getSimpleInputStream();

            internalSt.forget(reqId);

            String exType = internalSt.getExceptionType();

            if (exType != null) {
                throw SystemExceptionFactory.getException(internalSt.getException());
            }
            boolean res = is.readBoolean();

            return res;
         }
         catch (RetryInvokeException e) {
            // The counter starts at 0 and only this branch stops the loop on retries, so counts 0
            // to 3 give four attempts.
            if (count == 3){
                throw e.getRuntimeException();
            }            
    } 
    finally {
        if (internalSt != null) {
            internalSt.close();
        }
    } 
    count++ ;
}
}

/**
 * Sends the completion status to the remote synchronization object; nothing is read back from the
 * reply on success.
 */
public void after_completion(

    com.sybase.djc.org.omg.CosTransactions.Status status
)
    
{

    Object reqId  = $getRequestKey();
    int count=0;

    while (true) {
        Connection internalSt = null;
        try {
            internalSt    = $connect();
            ObjectOutputStream os = (ObjectOutputStream) internalSt.getSimpleOutputStream();

            // The status is written through statusType before invoke, so it travels as the
            // operation's one argument.
            os.writeObject(statusType, status);
            
            internalSt.invoke(this, "after_completion", reqId,count);

            internalSt.getSimpleInputStream();

            internalSt.forget(reqId);

            String exType = internalSt.getExceptionType();

            if (exType != null) {
                throw SystemExceptionFactory.getException(internalSt.getException());
            }
         return;
         }
         catch (RetryInvokeException e) {
            if (count == 3){
                throw e.getRuntimeException();
            }            
    } 
    finally {
        if (internalSt != null) {
            internalSt.close();
        }
    } 
    count++ ;
}
}

/**
 * Sends before_completion with no arguments; the reply stream is obtained but not read.
 */
public void before_completion()

    
{

    Object reqId  = $getRequestKey();
    int count=0;

    while (true) {
        Connection internalSt = null;
        try {
            internalSt    = $connect();
            internalSt.getSimpleOutputStream();

            
            internalSt.invoke(this, "before_completion", reqId,count);

            internalSt.getSimpleInputStream();

            internalSt.forget(reqId);

            String exType = internalSt.getExceptionType();

            if (exType != null) {
                throw SystemExceptionFactory.getException(internalSt.getException());
            }
         return;
         }
         catch (RetryInvokeException e) {
            if (count == 3){
                throw e.getRuntimeException();
            }            
    } 
    finally {
        if (internalSt != null) {
            // Closing in finally means a retried attempt never reuses the previous connection.
            internalSt.close();
        }
    } 
    count++ ;
}
}

}
