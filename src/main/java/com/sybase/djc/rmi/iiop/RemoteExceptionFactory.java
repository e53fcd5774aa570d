/*
 * Maps a failure to a java.rmi.RemoteException or one of its subtypes. A wrapped CORBA system
 * exception becomes a ServerException, and selected CORBA system exception kinds become the
 * matching RMI or transaction exception. Anything else becomes a plain RemoteException whose
 * message is the full stack trace. Each specific branch uses the exception's message, or its class
 * name when that message is null.
 */
package com.sybase.djc.rmi.iiop;

import com.sybase.djc.SystemException;
import com.sybase.djc.util.ExceptionUtil;

import java.rmi.AccessException;
import java.rmi.MarshalException;
import java.rmi.NoSuchObjectException;
import java.rmi.RemoteException;
import java.rmi.ServerException;

import javax.transaction.InvalidTransactionException;
import javax.transaction.TransactionRequiredException;
import javax.transaction.TransactionRolledbackException;

/**
 * A RemoteExceptionFactory creates java.rmi.RemoteExceptions that originate from corba system exceptions
 * 
 */
public abstract class RemoteExceptionFactory {

    /**
     * returns the native java remote exception for the corba systemexception if present
     */
    public static RemoteException getException(Throwable ex) {
        // Only a SystemException whose cause is a CORBA system exception gets a ServerException;
        // any other cause falls through to the generic RemoteException at the end.
        if (ex instanceof SystemException) {
            Throwable cause = ((SystemException) ex).getCause();
            if (cause instanceof org.omg.CORBA.SystemException) {
                org.omg.CORBA.SystemException se = (org.omg.CORBA.SystemException) cause;
                // Example: a null message with a cause of type COMM_FAILURE yields a
                // ServerException whose message is org.omg.CORBA.COMM_FAILURE, with the cause
                // attached.
                if (ex.getMessage() == null) {
                    return new ServerException(se.getClass().getName(),se);
                } else {
                    return new ServerException(ex.getMessage(),se);
                }
            }
        } else if (ex instanceof org.omg.CORBA.OBJECT_NOT_EXIST) {
            if (ex.getMessage() == null) {
                return new NoSuchObjectException(ex.getClass().getName());
            } else {
                return new NoSuchObjectException(ex.getMessage());
            }
        } else if (ex instanceof org.omg.CORBA.TRANSACTION_ROLLEDBACK) {
            if (ex.getMessage() == null) {
                return new TransactionRolledbackException(ex.getClass().getName());
            } else {
                return new TransactionRolledbackException(ex.getMessage());
            }
        } else if (ex instanceof org.omg.CORBA.TRANSACTION_REQUIRED) {
            if (ex.getMessage() == null) {
                return new TransactionRequiredException (ex.getClass().getName());
            } else {
                return new TransactionRequiredException (ex.getMessage());
            }
        } else if (ex instanceof org.omg.CORBA.BAD_OPERATION) {
            // BAD_OPERATION is reported the same way as OBJECT_NOT_EXIST, as a
            // NoSuchObjectException.
            if (ex.getMessage() == null) {
                return new NoSuchObjectException(ex.getClass().getName());
            } else {
                return new NoSuchObjectException(ex.getMessage());
            }
        } else if (ex instanceof org.omg.CORBA.NO_PERMISSION) {
            if (ex.getMessage() == null) {
                return new AccessException (ex.getClass().getName());
            } else {
                return new AccessException (ex.getMessage());
            }
        } else if (ex instanceof org.omg.CORBA.MARSHAL) {
            if (ex.getMessage() == null) {
                return new MarshalException(ex.getClass().getName());
            } else {
                return new MarshalException(ex.getMessage());
            }
        } else if (ex instanceof org.omg.CORBA.INVALID_TRANSACTION) {
            if (ex.getMessage() == null) {
                return new InvalidTransactionException(ex.getClass().getName());
            } else {
                return new InvalidTransactionException(ex.getMessage());
            }
        }

        // Fallback for every unmatched case, including a SystemException without a CORBA cause;
        // the message is the stack trace text, not the original message.
        return new java.rmi.RemoteException(ExceptionUtil.getStackTrace(ex));
    }
}
