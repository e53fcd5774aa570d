/*
 * Client-side proxy that turns each CosTransactions Current operation into a remote call over an
 * IIOP connection. Every operation follows one pattern: take a request key, open a connection
 * through $connect, write any arguments to the simple output stream, call invoke with the
 * operation name, then read either a result or an exception from the simple input stream. A reply
 * that carries an exception type becomes the declared CosTransactions exception whose class name
 * it matches, if the operation declares one, and otherwise an unchecked system exception. Static
 * ValueType descriptors are built once per class and shared by all methods to marshal controls,
 * statuses, strings and exceptions. A RetryInvokeException restarts the whole call, calling
 * $connect again with the same request key, and each opened connection is closed after its
 * attempt.
 */
package com.sybase.djc.org.omg.CosTransactions.iiop_stubs;

import com.sybase.CORBA.ObjectRef;
import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;
import com.sybase.djc.org.omg.CosTransactions.Control;
import com.sybase.djc.org.omg.CosTransactions.HeuristicHazard;
import com.sybase.djc.org.omg.CosTransactions.HeuristicMixed;
import com.sybase.djc.org.omg.CosTransactions.InvalidControl;
import com.sybase.djc.org.omg.CosTransactions.NoTransaction;
import com.sybase.djc.org.omg.CosTransactions.Status;
import com.sybase.djc.org.omg.CosTransactions.SubtransactionsUnavailable;
import com.sybase.djc.rmi.iiop.ObjectInputStream;
import com.sybase.djc.rmi.iiop.ObjectOutputStream;
import com.sybase.djc.rmi.iiop.SystemExceptionFactory;
import com.sybase.djc.rmi.iiop.ValueType;
import com.sybase.djc.rmi.iiop.client.Connection;
import com.sybase.djc.rmi.iiop.client.RetryInvokeException;
import com.sybase.djc.util.ExceptionUtil;

/**
 * IIOP client stub for the CosTransactions Current interface.
 */
public class Current extends ObjectRef implements com.sybase.djc.org.omg.CosTransactions.Current
{
    /**
     * Public static attribute list for this stub class, holding exactly one entry built by
     * AttributeFactory.NoAutoInit().
     */
    public static final Attribute[] $attributes = {
        AttributeFactory.NoAutoInit()

    };

    /**
     * Creates a stub by reflective no-argument construction. Any exception from newInstance is
     * unwrapped to its cause and passed to ExceptionUtil.rethrow, and the result is thrown so the
     * method needs no return after the catch.
     */
    public static Current $getInstance()
    {
        Current obj;
        try
        {
            obj = ((Current) Current.class.newInstance());
            return obj;
        }
        catch (Exception ex)
        {
            Throwable t = (Throwable) ex.getCause();
            throw ExceptionUtil.rethrow(t);
        }
    }

    
    /**
     * Returns the repository id held by the superclass when it is non-empty. A null or zero-length
     * id falls back to the fixed Current IDL id, so the result is never null or empty.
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
            return "IDL:com/sybase/djc/org/omg/CosTransactions/Current:1.0";
        }
    }

    
    /**
     * Asks the remote object whether it supports the given type id. The id is written as a CDR
     * string straight to the underlying _cdrOutput, and the reply is a single boolean.
     */
    public boolean  _is_a( String logicalTypeId ) 
    {
        // The request key is taken once, before the loop, so every retry of this call reuses the
        // same key.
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
                
                // Arguments are written before invoke. retryCount is passed along as well: 0 on
                // the first attempt and up to 3 on the last.
                connection.invoke ( this, "_is_a", requestKey, retryCount );
                
                ObjectInputStream  in = connection.getSimpleInputStream();
                
                // forget runs as soon as the reply stream is obtained and before the exception
                // type is checked, so it happens for normal and exception replies alike.
                connection.forget ( requestKey );
                
                String exType = connection.getExceptionType();
                if ( exType != null ) 
                { 
                	// _is_a declares no user exceptions, so any exception reply becomes an
                	// unchecked exception built from connection.getException().
                	throw SystemExceptionFactory.getException( connection.getException() );
                }                
                else
                {
                	// The boolean is read inside the try, so the reply is consumed before the
                	// finally block closes the connection.
                	return in.readBoolean ();
                }
            }
            catch ( RetryInvokeException re ) 
            { 
                // Counting trace: failures at retryCount 0, 1 and 2 raise it to 1, 2 and 3 and
                // loop again. A fourth failure at 3 throws the wrapped runtime exception, so at
                // most four attempts are made.
                if ( retryCount == 3 )  
                    throw re.getRuntimeException();
                else
                    retryCount++;
            }
            finally 
            {
				// Runs after every attempt, whether it returned, threw or is about to retry.
				// connection is still null only when $connect itself failed, and then nothing is
				// closed.
				if ( connection != null)
				{
					connection.close ();
				}
			}
        }
    }
    /**
     * Descriptors built once when the class loads and shared by every operation. Each is the
     * ValueType that ValueType.getInstance returns for one type, and is passed to readException,
     * readObject or writeObject below.
     */
    private static final ValueType subtransactionsUnavailableType = ValueType.getInstance(
        com.sybase.djc.org.omg.CosTransactions.SubtransactionsUnavailable.class);
    private static final ValueType noTransactionType = ValueType.getInstance(
        com.sybase.djc.org.omg.CosTransactions.NoTransaction.class);
    private static final ValueType heuristicMixedType = ValueType.getInstance(
        com.sybase.djc.org.omg.CosTransactions.HeuristicMixed.class);
    private static final ValueType heuristicHazardType = ValueType.getInstance(
        com.sybase.djc.org.omg.CosTransactions.HeuristicHazard.class);
    private static final ValueType controlType = ValueType.getInstance(
        com.sybase.djc.org.omg.CosTransactions.Control.class);
    private static final ValueType statusType = ValueType.getInstance(
        com.sybase.djc.org.omg.CosTransactions.Status.class);
    private static final ValueType stringType = ValueType.getInstance(
        java.lang.String.class);
    private static final ValueType invalidControlType = ValueType.getInstance(
        com.sybase.djc.org.omg.CosTransactions.InvalidControl.class);

    
    /**
     * Starts a transaction remotely with no arguments. A SubtransactionsUnavailable reply is
     * decoded and rethrown as the declared checked exception.
     */
    public  void  begin ( ) 
        throws SubtransactionsUnavailable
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

                connection.invoke ( this, "begin", requestKey, retryCount );

                ObjectInputStream in = connection.getSimpleInputStream();

                connection.forget ( requestKey );

                String exType = connection.getExceptionType();
                if ( exType != null )  
                {
                    // The exception type arrives as a Java class name. Only an exact match selects
                    // the declared exception; any other name becomes an unchecked exception
                    // through SystemExceptionFactory.
                    if(exType.equals(
                            "com.sybase.djc.org.omg.CosTransactions.SubtransactionsUnavailable"))
                    {
                        // The exception body is decoded with subtransactionsUnavailableType and
                        // cast to the matching class, so it can be thrown as the declared checked
                        // exception.
                        throw (SubtransactionsUnavailable)in.readException( subtransactionsUnavailableType );
                    }
                    else
                    {
                        throw SystemExceptionFactory.getException(connection.getException());
                    }
                }
                else
                { 
                	// A reply with no exception type ends the call; this void operation reads
                	// nothing from the input stream.
                	return;
                }
            }
            catch ( RetryInvokeException re ) 
            { 
                // Same limit as in _is_a: a failure at retryCount 3 ends the loop with the wrapped
                // runtime exception.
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

    
    /**
     * Commits remotely with report_heuristics as the single argument. Three declared exceptions
     * can come back, each recognised by its class name.
     */
    public  void  commit ( boolean report_heuristics ) 
        throws NoTransaction, HeuristicMixed, HeuristicHazard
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

                // report_heuristics is marshalled as the request's only parameter, ahead of
                // invoke, as every argument in this stub is.
                out.writeBoolean  ( report_heuristics );

                connection.invoke ( this, "commit", requestKey, retryCount );

                ObjectInputStream in = connection.getSimpleInputStream();

                connection.forget ( requestKey );

                String exType = connection.getExceptionType();
                if ( exType != null )  
                {
                    // The names are tested in turn. For example, a reply typed HeuristicHazard
                    // fails the first two equals checks and is decoded with heuristicHazardType on
                    // the third.
                    if(exType.equals("com.sybase.djc.org.omg.CosTransactions.NoTransaction"))
                    {
                        throw (NoTransaction)in.readException( noTransactionType );
                    }
                    else if(exType.equals("com.sybase.djc.org.omg.CosTransactions.HeuristicMixed"))
                    {
                        throw (HeuristicMixed)in.readException( heuristicMixedType );
                    }
                    else if(exType.equals("com.sybase.djc.org.omg.CosTransactions.HeuristicHazard"))
                    {
                        throw (HeuristicHazard)in.readException( heuristicHazardType );
                    }
                    else
                    {
                        // An exception type that names none of the three declared exceptions is
                        // thrown as an unchecked exception.
                        throw SystemExceptionFactory.getException(connection.getException());
                    }
                }
                else
                { 
                	return;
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

    
    /**
     * Fetches a Control from the remote Current. Only unchecked exceptions are possible, and the
     * reply body is decoded through controlType.
     */
    public  Control  get_control ( ) 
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

                connection.invoke ( this, "get_control", requestKey, retryCount );

                ObjectInputStream in = connection.getSimpleInputStream();

                connection.forget ( requestKey );

                String exType = connection.getExceptionType();
                if ( exType != null )  
                    throw SystemExceptionFactory.getException(connection.getException());
                else
                {
                    // The Control is decoded with controlType and cast. The read completes before
                    // the finally block closes the connection.
                    return (Control) in.readObject( controlType );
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

    
    /**
     * Same flow as get_control, except that the reply is decoded as a Status through statusType.
     */
    public  Status  get_status ( ) 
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

                connection.invoke ( this, "get_status", requestKey, retryCount );

                ObjectInputStream in = connection.getSimpleInputStream();

                connection.forget ( requestKey );

                String exType = connection.getExceptionType();
                if ( exType != null )  
                    throw SystemExceptionFactory.getException(connection.getException());
                else
                {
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

    
    /**
     * The name is decoded through the shared stringType descriptor, not by a raw CDR string read
     * as in _is_a.
     */
    public  String  get_transaction_name ( ) 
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

                connection.invoke ( this, "get_transaction_name", requestKey, retryCount );

                ObjectInputStream in = connection.getSimpleInputStream();

                connection.forget ( requestKey );

                String exType = connection.getExceptionType();
                if ( exType != null )  
                    throw SystemExceptionFactory.getException(connection.getException());
                else
                {
                    return (String) in.readObject( stringType );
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

    
    /**
     * Hands a Control back to the remote Current. An InvalidControl reply is rethrown as the
     * declared checked exception, and any other exception type becomes an unchecked one.
     */
    public  void  resume ( Control which ) 
        throws InvalidControl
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

                // Uses the same controlType descriptor that get_control and suspend use to read
                // Controls.
                out.writeObject  ( controlType, which );

                connection.invoke ( this, "resume", requestKey, retryCount );

                ObjectInputStream in = connection.getSimpleInputStream();

                connection.forget ( requestKey );

                String exType = connection.getExceptionType();
                if ( exType != null )  
                {
                    if(exType.equals("com.sybase.djc.org.omg.CosTransactions.InvalidControl"))
                    {
                        throw (InvalidControl)in.readException( invalidControlType );
                    }
                    else
                    {
                        throw SystemExceptionFactory.getException(connection.getException());
                    }
                }
                else
                { 
                	return;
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

    
    /**
     * Rolls back remotely with no arguments. A NoTransaction reply becomes the declared exception,
     * exactly as in rollback_only.
     */
    public  void  rollback ( ) 
        throws NoTransaction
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

                connection.invoke ( this, "rollback", requestKey, retryCount );

                ObjectInputStream in = connection.getSimpleInputStream();

                connection.forget ( requestKey );

                String exType = connection.getExceptionType();
                if ( exType != null )  
                {
                    if(exType.equals("com.sybase.djc.org.omg.CosTransactions.NoTransaction"))
                    {
                        throw (NoTransaction)in.readException( noTransactionType );
                    }
                    else
                    {
                        throw SystemExceptionFactory.getException(connection.getException());
                    }
                }
                else
                { 
                	return;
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

    
    /**
     * Request and exception handling match rollback; only the operation name passed to invoke
     * differs.
     */
    public  void  rollback_only ( ) 
        throws NoTransaction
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

                connection.invoke ( this, "rollback_only", requestKey, retryCount );

                ObjectInputStream in = connection.getSimpleInputStream();

                connection.forget ( requestKey );

                String exType = connection.getExceptionType();
                if ( exType != null )  
                {
                    if(exType.equals("com.sybase.djc.org.omg.CosTransactions.NoTransaction"))
                    {
                        throw (NoTransaction)in.readException( noTransactionType );
                    }
                    else
                    {
                        throw SystemExceptionFactory.getException(connection.getException());
                    }
                }
                else
                { 
                	return;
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

    
    /**
     * Sends seconds as one int argument without checking it, so zero or negative values go out as
     * given. Only unchecked exceptions can come back.
     */
    public  void  set_timeout ( int seconds ) 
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

                out.writeInt  ( seconds );

                connection.invoke ( this, "set_timeout", requestKey, retryCount );

                ObjectInputStream in = connection.getSimpleInputStream();

                connection.forget ( requestKey );

                String exType = connection.getExceptionType();
                if ( exType != null )  
                    throw SystemExceptionFactory.getException(connection.getException());
                else
                { 
                	return;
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

    
    /**
     * Returns the Control decoded with controlType, with the same reply handling as get_control.
     */
    public  Control  suspend ( ) 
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

                connection.invoke ( this, "suspend", requestKey, retryCount );

                ObjectInputStream in = connection.getSimpleInputStream();

                connection.forget ( requestKey );

                String exType = connection.getExceptionType();
                if ( exType != null )  
                    throw SystemExceptionFactory.getException(connection.getException());
                else
                {
                    return (Control) in.readObject( controlType );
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
