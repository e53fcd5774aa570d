/*
 * Client-side proxy for a recovery coordinator that forwards replay_completion and the _is_a type
 * check over an IIOP connection. Each call takes one request key, opens a connection with
 * $connect, writes its arguments, calls invoke with the operation name, then reads either the
 * result or an exception from the reply. A reply naming NotPrepared is decoded into that declared
 * exception; any other exception type becomes an unchecked system exception. A
 * RetryInvokeException restarts the call with the same key, for at most four attempts, and each
 * opened connection is closed after its attempt.
 */
package com.sybase.djc.org.omg.CosTransactions.iiop_stubs;

import com.sybase.CORBA.ObjectRef;
import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;
import com.sybase.djc.org.omg.CosTransactions.NotPrepared;
import com.sybase.djc.org.omg.CosTransactions.Resource;
import com.sybase.djc.org.omg.CosTransactions.Status;
import com.sybase.djc.rmi.iiop.ObjectInputStream;
import com.sybase.djc.rmi.iiop.ObjectOutputStream;
import com.sybase.djc.rmi.iiop.SystemExceptionFactory;
import com.sybase.djc.rmi.iiop.ValueType;
import com.sybase.djc.rmi.iiop.client.Connection;
import com.sybase.djc.rmi.iiop.client.RetryInvokeException;
import com.sybase.djc.util.ExceptionUtil;

/**
 * IIOP client stub for the CosTransactions RecoveryCoordinator interface.
 */
public class RecoveryCoordinator extends ObjectRef implements com.sybase.djc.org.omg.CosTransactions.RecoveryCoordinator
{
    public static final Attribute[] $attributes = {
        AttributeFactory.NoAutoInit()

    };

    /**
     * Creates a stub reflectively and unwraps any construction failure to its cause, rethrowing it
     * through ExceptionUtil.rethrow.
     */
    public static RecoveryCoordinator $getInstance()
    {
        RecoveryCoordinator obj;
        try
        {
            obj = ((RecoveryCoordinator) RecoveryCoordinator.class.newInstance());
            return obj;
        }
        catch (Exception ex)
        {
            Throwable t = (Throwable) ex.getCause();
            throw ExceptionUtil.rethrow(t);
        }
    }

    
    /**
     * Prefers the superclass repository id and substitutes the fixed RecoveryCoordinator IDL id
     * when that id is null or empty.
     */
    public String $getID()
    {
        String id = super.$getID();
        if ( id != null && id.length() != 0 )
        {
            return id;
        }
        else
        {
            return "IDL:com/sybase/djc/org/omg/CosTransactions/RecoveryCoordinator:1.0";
        }
    }

    
    /**
     * Remote type check: the id goes out as a CDR string, the reply is one boolean, and any
     * exception reply becomes an unchecked system exception.
     */
    public boolean  _is_a( String logicalTypeId ) 
    {
        Object                requestKey  = $getRequestKey();
        int                   retryCount  = 0;

        // retry the invocation up to three times on RetryInvokeException
        while ( true )
        { 
            Connection        connection  = null;
            try 
            {
                connection  = $connect();
                ObjectOutputStream  out = connection.getSimpleOutputStream();
                out._cdrOutput.write_string  ( logicalTypeId );
                
                connection.invoke ( this, "_is_a", requestKey, retryCount );
                
                ObjectInputStream  in = connection.getSimpleInputStream();
                
                connection.forget ( requestKey );
                
                String exType = connection.getExceptionType();
                if ( exType != null ) 
                { 
                	throw SystemExceptionFactory.getException( connection.getException() );
                }                
                else
                {
                	return in.readBoolean ();
                }
            }
            catch ( RetryInvokeException re ) 
            { 
                // Failures at retryCount 0, 1 and 2 loop again. The fourth failure, at 3, throws
                // the wrapped runtime exception.
                if ( retryCount == 3 )  
                    throw re.getRuntimeException();
                else
                    retryCount++;
            }
            finally 
            {
				if ( connection != null)
				{
					connection.close ();
				}
			}
        }
    }
    /**
     * Descriptors created once per class and reused by replay_completion to write the Resource
     * argument, decode NotPrepared and read the Status result.
     */
    private static final ValueType resourceType = ValueType.getInstance(
        com.sybase.djc.org.omg.CosTransactions.Resource.class);
    private static final ValueType notPreparedType = ValueType.getInstance(
        com.sybase.djc.org.omg.CosTransactions.NotPrepared.class);
    private static final ValueType statusType = ValueType.getInstance(
        com.sybase.djc.org.omg.CosTransactions.Status.class);

    
    /**
     * Passes a Resource to the remote coordinator and returns the Status it reports. The Resource
     * is written with resourceType before invoke.
     */
    public  Status  replay_completion ( Resource r ) 
        throws NotPrepared
    {
        Object                requestKey  = $getRequestKey();
        int                   retryCount  = 0;

        // retry the invocation up to three times on RetryInvokeException
        while (true)
        { 
            Connection        connection  = null;
            try 
            {
                connection = $connect();
                ObjectOutputStream out = connection.getSimpleOutputStream();

                out.writeObject  ( resourceType, r );

                connection.invoke ( this, "replay_completion", requestKey, retryCount );

                ObjectInputStream in = connection.getSimpleInputStream();

                // forget is called before the reply is inspected, so it runs for both normal and
                // exception replies.
                connection.forget ( requestKey );

                String exType = connection.getExceptionType();
                if ( exType != null )  
                {
                    if(exType.equals("com.sybase.djc.org.omg.CosTransactions.NotPrepared"))
                    {
                        throw (NotPrepared)in.readException( notPreparedType );
                    }
                    else
                    {
                        throw SystemExceptionFactory.getException(connection.getException());
                    }
                }
                else
                {
                    // The Status is read inside the try, so decoding finishes before finally
                    // closes the connection.
                    return (Status) in.readObject( statusType );
                }
            }
            catch ( RetryInvokeException re ) 
            { 
                if ( retryCount == 3 )  { throw re.getRuntimeException(); }
                else { retryCount++; }
            }
            finally 
            {
				if ( connection != null)
				{
					connection.close ();
				}
			}
        }
    }

}
