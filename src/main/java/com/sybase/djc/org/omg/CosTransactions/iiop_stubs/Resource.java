/*
 * Client-side proxy that carries each operation of the transaction Resource interface to a remote
 * object over a Connection obtained from the inherited ObjectRef. Every operation follows the same
 * sequence: take a request key, connect, obtain the output stream and write any arguments, invoke
 * by operation name, obtain the reply stream, call forget on the key, then either throw for a
 * reported exception type or read the result. Declared user exceptions and the Vote result are
 * decoded through ValueType descriptors cached in static fields. A RetryInvokeException restarts
 * the sequence on a new connection, with at most four attempts.
 */
package com.sybase.djc.org.omg.CosTransactions.iiop_stubs;

import com.sybase.CORBA.ObjectRef;
import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;
import com.sybase.djc.org.omg.CosTransactions.HeuristicCommit;
import com.sybase.djc.org.omg.CosTransactions.HeuristicHazard;
import com.sybase.djc.org.omg.CosTransactions.HeuristicMixed;
import com.sybase.djc.org.omg.CosTransactions.HeuristicRollback;
import com.sybase.djc.org.omg.CosTransactions.NotPrepared;
import com.sybase.djc.rmi.iiop.ObjectInputStream;
import com.sybase.djc.rmi.iiop.ObjectOutputStream;
import com.sybase.djc.rmi.iiop.SystemExceptionFactory;
import com.sybase.djc.rmi.iiop.ValueType;
import com.sybase.djc.rmi.iiop.client.Connection;
import com.sybase.djc.rmi.iiop.client.RetryInvokeException;
import com.sybase.djc.util.ExceptionUtil;

public class Resource extends ObjectRef implements com.sybase.djc.org.omg.CosTransactions.Resource
{

/**
 * Public attribute metadata for this stub class, holding a single NoAutoInit entry.
 */
public static final Attribute[] $attributes = {
AttributeFactory.NoAutoInit()
};


/**
 * Creates the stub reflectively through Class.newInstance, so the class needs an accessible
 * no-argument constructor.
 */
public static Resource $getInstance() {
    try {
        // @attributes [NoAutoInit.ctor()]

        return (Resource) Resource.class.newInstance();
    }
    catch (Exception ex) {
        // Rethrow the underlying cause of the failed reflective instantiation.
        Throwable cause = ex.getCause();
        throw ExceptionUtil.rethrow(cause);
    }
}

/**
 * Returns the repository id carried by the reference, or this interface's fixed IDL id when the
 * inherited value is null or has zero length.
 */
public String $getID() {
    String id = super.$getID();
    return (id == null || id.length() == 0 ? "IDL:com/sybase/djc/org/omg/CosTransactions/Resource:1.0" : id);
}

/**
 * Descriptors looked up once at class load and shared by every call; each is passed to
 * readException or readObject to decode the matching reply body.
 */
private static final ValueType notPreparedType = ValueType.getInstance(com.sybase.djc.org.omg.CosTransactions.NotPrepared.class);
private static final ValueType heuristicRollbackType = ValueType.getInstance(com.sybase.djc.org.omg.CosTransactions.HeuristicRollback.class);
private static final ValueType heuristicMixedType = ValueType.getInstance(com.sybase.djc.org.omg.CosTransactions.HeuristicMixed.class);
private static final ValueType heuristicHazardType = ValueType.getInstance(com.sybase.djc.org.omg.CosTransactions.HeuristicHazard.class);
private static final ValueType voteType = ValueType.getInstance(com.sybase.djc.org.omg.CosTransactions.Vote.class);
private static final ValueType heuristicCommitType = ValueType.getInstance(com.sybase.djc.org.omg.CosTransactions.HeuristicCommit.class);


/**
 * Writes the repository id as a CDR string directly on the underlying output and reads the reply
 * as one boolean; any reported exception goes through SystemExceptionFactory, since no user
 * exceptions are declared.
 */
public boolean _is_a(String __repid) {

    // Fetched once, before the loop, so every attempt passes the same key to invoke, with count
    // giving the attempt number.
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

            // Reached only after invoke and getSimpleInputStream return, so forget runs for
            // exception replies as well as normal ones, but not in attempts that throw before this
            // point.
            internalSt.forget(reqId);

            String exType = internalSt.getExceptionType();

            if (exType != null) {
                throw SystemExceptionFactory.getException(internalSt.getException());
            }
            boolean res = is.readBoolean();

            return res;
         }
         catch (RetryInvokeException e) {
            // A retry at count 0, 1 or 2 falls through to finally and count++, then loops; at
            // count 3 the wrapped runtime exception is thrown instead.
            if (count == 3){
                throw e.getRuntimeException();
            }            
    } 
    finally {
        // Runs on every exit, whether return, throw or retry, so each attempt's connection is
        // closed before the next $connect; it is null only when $connect itself threw.
        if (internalSt != null) {
            internalSt.close();
        }
    } 
    count++ ;
}
}

/**
 * Sends commit with no arguments. Each of the four declared exception types is matched against its
 * fully qualified Java class name with String.equals and decoded with its cached ValueType; any
 * other non-null type becomes a system exception. A normal reply has no body to read.
 */
public void commit()
    throws 
    NotPrepared,
    HeuristicRollback,
    HeuristicMixed,
    HeuristicHazard
{

    Object reqId  = $getRequestKey();
    int count=0;

    while (true) {
        Connection internalSt = null;
        try {
            internalSt    = $connect();
            // Nothing is written, but the output stream is still obtained before invoke, as in
            // operations that carry arguments.
            internalSt.getSimpleOutputStream();

            
            internalSt.invoke(this, "commit", reqId,count);

            ObjectInputStream is  = (ObjectInputStream) internalSt.getSimpleInputStream();

            internalSt.forget(reqId);

            String exType = internalSt.getExceptionType();

            if (exType != null) {
                // Each matching branch throws, so at most one executes, and the checks run in the
                // order listed.
                if (exType.equals("com.sybase.djc.org.omg.CosTransactions.NotPrepared")){
                    NotPrepared ex = (NotPrepared) is.readException(notPreparedType);
                    throw ex;
                }
                if (exType.equals("com.sybase.djc.org.omg.CosTransactions.HeuristicRollback")){
                    HeuristicRollback ex = (HeuristicRollback) is.readException(heuristicRollbackType);
                    throw ex;
                }
                if (exType.equals("com.sybase.djc.org.omg.CosTransactions.HeuristicMixed")){
                    HeuristicMixed ex = (HeuristicMixed) is.readException(heuristicMixedType);
                    throw ex;
                }
                if (exType.equals("com.sybase.djc.org.omg.CosTransactions.HeuristicHazard")){
                    HeuristicHazard ex = (HeuristicHazard) is.readException(heuristicHazardType);
                    throw ex;
                }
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
 * Same exchange as commit, but only HeuristicHazard is decoded as a user exception; every other
 * reported type, including those commit decodes, goes through SystemExceptionFactory.
 */
public void commit_one_phase()
    throws 
    HeuristicHazard
{

    Object reqId  = $getRequestKey();
    int count=0;

    while (true) {
        Connection internalSt = null;
        try {
            internalSt    = $connect();
            internalSt.getSimpleOutputStream();

            
            internalSt.invoke(this, "commit_one_phase", reqId,count);

            ObjectInputStream is  = (ObjectInputStream) internalSt.getSimpleInputStream();

            internalSt.forget(reqId);

            String exType = internalSt.getExceptionType();

            if (exType != null) {
                if (exType.equals("com.sybase.djc.org.omg.CosTransactions.HeuristicHazard")){
                    HeuristicHazard ex = (HeuristicHazard) is.readException(heuristicHazardType);
                    throw ex;
                }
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
 * Remote forget with no arguments and no declared user exceptions; the reply stream is obtained
 * but never read. Distinct from internalSt.forget(reqId), the connection call made inside it.
 */
public void forget()

    
{

    Object reqId  = $getRequestKey();
    int count=0;

    while (true) {
        Connection internalSt = null;
        try {
            internalSt    = $connect();
            internalSt.getSimpleOutputStream();

            
            internalSt.invoke(this, "forget", reqId,count);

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
 * The only operation here that returns a value: once no exception type is reported, the Vote is
 * decoded from the reply with voteType. HeuristicMixed and HeuristicHazard are decoded as user
 * exceptions; other types become system exceptions.
 */
public com.sybase.djc.org.omg.CosTransactions.Vote prepare()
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
            internalSt.getSimpleOutputStream();

            
            internalSt.invoke(this, "prepare", reqId,count);

            ObjectInputStream is  = (ObjectInputStream) internalSt.getSimpleInputStream();

            internalSt.forget(reqId);

            String exType = internalSt.getExceptionType();

            if (exType != null) {
                if (exType.equals("com.sybase.djc.org.omg.CosTransactions.HeuristicMixed")){
                    HeuristicMixed ex = (HeuristicMixed) is.readException(heuristicMixedType);
                    throw ex;
                }
                if (exType.equals("com.sybase.djc.org.omg.CosTransactions.HeuristicHazard")){
                    HeuristicHazard ex = (HeuristicHazard) is.readException(heuristicHazardType);
                    throw ex;
                }
                throw SystemExceptionFactory.getException(internalSt.getException());
            }
         com.sybase.djc.org.omg.CosTransactions.Vote res = (com.sybase.djc.org.omg.CosTransactions.Vote) is.readObject(voteType);

            return res;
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
 * Like commit, but the declared set is HeuristicCommit, HeuristicMixed and HeuristicHazard; a
 * NotPrepared type is not matched here and would go through SystemExceptionFactory.
 */
public void rollback()
    throws 
    HeuristicCommit,
    HeuristicMixed,
    HeuristicHazard
{

    Object reqId  = $getRequestKey();
    int count=0;

    while (true) {
        Connection internalSt = null;
        try {
            internalSt    = $connect();
            internalSt.getSimpleOutputStream();

            
            internalSt.invoke(this, "rollback", reqId,count);

            ObjectInputStream is  = (ObjectInputStream) internalSt.getSimpleInputStream();

            internalSt.forget(reqId);

            String exType = internalSt.getExceptionType();

            if (exType != null) {
                if (exType.equals("com.sybase.djc.org.omg.CosTransactions.HeuristicCommit")){
                    HeuristicCommit ex = (HeuristicCommit) is.readException(heuristicCommitType);
                    throw ex;
                }
                if (exType.equals("com.sybase.djc.org.omg.CosTransactions.HeuristicMixed")){
                    HeuristicMixed ex = (HeuristicMixed) is.readException(heuristicMixedType);
                    throw ex;
                }
                if (exType.equals("com.sybase.djc.org.omg.CosTransactions.HeuristicHazard")){
                    HeuristicHazard ex = (HeuristicHazard) is.readException(heuristicHazardType);
                    throw ex;
                }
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

}
