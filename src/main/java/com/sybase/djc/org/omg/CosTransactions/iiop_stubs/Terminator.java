/*
 * Client-side proxy for the transaction Terminator interface, sending commit and rollback requests
 * to a remote object. Each operation takes one request key for all its attempts, connects, writes
 * any argument, invokes by name, fetches the reply stream and calls forget on the key, then checks
 * the reported exception type. commit decodes HeuristicMixed and HeuristicHazard through cached
 * ValueType descriptors; everything else reported becomes a system exception. A
 * RetryInvokeException reruns the exchange on a new connection, up to four attempts.
 */
package com.sybase.djc.org.omg.CosTransactions.iiop_stubs;

import com.sybase.CORBA.ObjectRef;
import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;
import com.sybase.djc.org.omg.CosTransactions.HeuristicHazard;
import com.sybase.djc.org.omg.CosTransactions.HeuristicMixed;
import com.sybase.djc.rmi.iiop.ObjectInputStream;
import com.sybase.djc.rmi.iiop.ObjectOutputStream;
import com.sybase.djc.rmi.iiop.SystemExceptionFactory;
import com.sybase.djc.rmi.iiop.ValueType;
import com.sybase.djc.rmi.iiop.client.Connection;
import com.sybase.djc.rmi.iiop.client.RetryInvokeException;
import com.sybase.djc.util.ExceptionUtil;

public class Terminator extends ObjectRef implements com.sybase.djc.org.omg.CosTransactions.Terminator
{

public static final Attribute[] $attributes = {
AttributeFactory.NoAutoInit()
};


public static Terminator $getInstance() {
    try {
        // @attributes [NoAutoInit.ctor()]

        return (Terminator) Terminator.class.newInstance();
    }
    catch (Exception ex) {
        // Rethrow the underlying cause of the failed reflective instantiation.
        Throwable cause = ex.getCause();
        throw ExceptionUtil.rethrow(cause);
    }
}

public String $getID() {
    String id = super.$getID();
    // Uses the fixed Terminator IDL id whenever the inherited id is null or has zero length.
    return (id == null || id.length() == 0 ? "IDL:com/sybase/djc/org/omg/CosTransactions/Terminator:1.0" : id);
}

/**
 * Cached at class load and used by commit to decode its two declared exceptions from the reply.
 */
private static final ValueType heuristicMixedType = ValueType.getInstance(com.sybase.djc.org.omg.CosTransactions.HeuristicMixed.class);
private static final ValueType heuristicHazardType = ValueType.getInstance(com.sybase.djc.org.omg.CosTransactions.HeuristicHazard.class);


/**
 * Writes the repository id as a raw CDR string, then reads the boolean answer; any reported
 * exception becomes a system exception.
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
            // With count starting at 0, retries at counts 0, 1 and 2 loop again, and a fourth
            // failure throws.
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
 * Sends the report_heuristics flag as the single argument; a normal reply has no body, so the
 * method returns without reading it.
 */
public void commit(

    boolean report_heuristics
)
    throws 
    HeuristicMixed,
    HeuristicHazard
{

    Object reqId  = $getRequestKey();
    int count=0;

    while (true) {
        Connection internalSt = null;
        try {
            internalSt    = $connect();
            ObjectOutputStream os = (ObjectOutputStream) internalSt.getSimpleOutputStream();

            // Marshalled before invoke so the flag is included in the commit request.
            os.writeBoolean(report_heuristics);
            
            internalSt.invoke(this, "commit", reqId,count);

            ObjectInputStream is  = (ObjectInputStream) internalSt.getSimpleInputStream();

            internalSt.forget(reqId);

            String exType = internalSt.getExceptionType();

            if (exType != null) {
                // Exception types are matched by fully qualified Java class name; a match decodes
                // and throws that user exception.
                if (exType.equals("com.sybase.djc.org.omg.CosTransactions.HeuristicMixed")){
                    HeuristicMixed ex = (HeuristicMixed) is.readException(heuristicMixedType);
                    throw ex;
                }
                if (exType.equals("com.sybase.djc.org.omg.CosTransactions.HeuristicHazard")){
                    HeuristicHazard ex = (HeuristicHazard) is.readException(heuristicHazardType);
                    throw ex;
                }
                // Any reported type other than the two declared ones, for example HeuristicCommit,
                // is converted by SystemExceptionFactory.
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
 * Sends rollback with no arguments and declares no user exceptions, so any reported exception type
 * becomes a system exception; the reply stream is not read.
 */
public void rollback()

    
{

    Object reqId  = $getRequestKey();
    int count=0;

    while (true) {
        Connection internalSt = null;
        try {
            internalSt    = $connect();
            internalSt.getSimpleOutputStream();

            
            internalSt.invoke(this, "rollback", reqId,count);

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
            // Runs on return, throw and retry alike, closing each attempt's connection.
            internalSt.close();
        }
    } 
    count++ ;
}
}

}
