/*
 * Client-side IIOP stub for the cluster service interface that sends each call to a remote object
 * and decodes the reply. Every remote method follows the same steps: get a request key, open a
 * connection, write the arguments to its output stream, invoke the named operation, read the reply
 * stream, then forget the key. If the reply carries a system exception, that exception is rebuilt
 * and thrown; otherwise the result is decoded and returned. A RetryInvokeException starts a new
 * attempt on a new connection, up to four attempts in all. The connection is closed after every
 * attempt.
 */
package com.sybase.djc.rmi.iiop.iiop_stubs;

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

public class ClusterService extends ObjectRef implements com.sybase.djc.rmi.iiop.ClusterService
{
    public static final Attribute[] $attributes = {AttributeFactory.NoAutoInit()};

    /**
     * Builds the stub by reflection. If that fails, the exception's cause is handed to
     * ExceptionUtil.rethrow and the result is thrown.
     */
    static public ClusterService $getInstance()
    {
        try
        {
            return (ClusterService) ClusterService.class.newInstance ();
        }
        catch (Exception e)
        {
            Throwable cause = e.getCause ();
            throw ExceptionUtil.rethrow (cause);
        }
    }

    public String $getID()
    {
        // If the reference has no ID, or an empty one, the fixed ClusterService repository ID is
        // used instead.
        String id = super.$getID ();
        if (id == null || id.length () == 0)
            id = "IDL:com/sybase/djc/rmi/iiop/ClusterService:1.0";
        return id;
    }

    /**
     * These value types are looked up once and shared by all calls that write a String argument or
     * read a String array.
     */
    private static final ValueType stringType = ValueType.getInstance (String.class);
    private static final ValueType stringArrayType = ValueType
            .getInstance (String[].class);

    //
    // org.omg.CORBA.Object
    //
    
    public boolean _is_a (String arg0)
    {
        // The key is taken once, before the loop, so every retry of this call sends the same key.
        Object requestKey = $getRequestKey ();
        // This loop ends only by returning or throwing. retry numbers the attempts from 0 to 3.
        for (int retry = 0;; retry ++)
        {
            Connection conn = null;
            try
            {
                conn = $connect ();
                ObjectOutputStream oos = conn.getSimpleOutputStream ();
                // Unlike the other methods, _is_a writes its string straight to the CDR stream and
                // not through writeObject.
                oos._cdrOutput.write_string (arg0);
                
                conn.invoke (this, "_is_a", requestKey, retry);
                ObjectInputStream ois = conn.getSimpleInputStream ();
                // The key is forgotten as soon as a reply stream is obtained, before the reply is
                // checked for an exception.
                conn.forget (requestKey);
                
                String exceptionType = conn.getExceptionType ();
                // A non-null exception type means the server answered with a system exception. It
                // is rebuilt from the connection and thrown in place of a result.
                if (exceptionType != null)
                    throw SystemExceptionFactory.getException (conn
                            .getException ());
                
                boolean r = ois.readBoolean ();
                return r;
            }
            catch (RetryInvokeException e)
            {
                // Attempts 0, 1 and 2 fall through to the next iteration. On attempt 3 the retry
                // exception is turned into a runtime exception and thrown.
                if (retry == 3)
                    throw e.getRuntimeException ();
            }
            finally
            {
                // conn is still null when $connect itself threw, so there is nothing to close.
                if (conn != null)
                    conn.close ();
            }
        }
    }    
    
    //
    // com.sybase.djc.rmi.iiop.ClusterService
    //
    
    public void forgetRequest (String key)
    {
        Object requestKey = $getRequestKey ();
        for (int retry = 0;; retry ++)
        {
            Connection conn = null;
            try
            {
                conn = $connect ();
                ObjectOutputStream oos = conn.getSimpleOutputStream ();
                oos.writeObject (stringType, key);
                
                conn.invoke (this, "forgetRequest", requestKey, retry);
                // The operation returns void, so the stream is not read, but the call still comes
                // before forget.
                conn.getSimpleInputStream ();
                conn.forget (requestKey);
                
                String exceptionType = conn.getExceptionType ();
                if (exceptionType != null)
                    throw SystemExceptionFactory.getException (conn
                            .getException ());
                
                return;
            }
            catch (RetryInvokeException e)
            {
                if (retry == 3)
                    throw e.getRuntimeException ();
            }
            finally
            {
                if (conn != null)
                    conn.close ();
            }
        }
    }
    
    public void forgetResponse (String key)
    {
        Object requestKey = $getRequestKey ();
        for (int retry = 0;; retry ++)
        {
            Connection conn = null;
            try
            {
                conn = $connect ();
                ObjectOutputStream oos = conn.getSimpleOutputStream ();
                oos.writeObject (stringType, key);
                
                conn.invoke (this, "forgetResponse", requestKey, retry);
                conn.getSimpleInputStream ();
                conn.forget (requestKey);
                
                String exceptionType = conn.getExceptionType ();
                if (exceptionType != null)
                    throw SystemExceptionFactory.getException (conn
                            .getException ());
                
                return;
            }
            catch (RetryInvokeException e)
            {
                if (retry == 3)
                    throw e.getRuntimeException ();
            }
            finally
            {
                if (conn != null)
                    conn.close ();
            }
        }
    }
    
    public String[] getKeys (int retryCount)
    {
        Object requestKey = $getRequestKey ();
        for (int retry = 0;; retry ++)
        {
            Connection conn = null;
            try
            {
                conn = $connect ();
                ObjectOutputStream oos = conn.getSimpleOutputStream ();
                // retryCount is the caller's argument sent to the server. It is separate from the
                // local retry counter passed to invoke.
                oos.writeInt (retryCount);
                
                conn.invoke (this, "getKeys", requestKey, retry);
                ObjectInputStream ois = conn.getSimpleInputStream ();
                conn.forget (requestKey);
                
                String exceptionType = conn.getExceptionType ();
                if (exceptionType != null)
                    throw SystemExceptionFactory.getException (conn
                            .getException ());
                
                // The array is decoded only after the exception check, then cast to String[].
                Object result = ois.readObject (stringArrayType);
                return (String[]) result;
            }
            catch (RetryInvokeException e)
            {
                if (retry == 3)
                    throw e.getRuntimeException ();
            }
            finally
            {
                if (conn != null)
                    conn.close ();
            }
        }
    }
    
    public int getLoadMetric (String arg0)
    {
        Object requestKey = $getRequestKey ();
        for (int retry = 0;; retry ++)
        {
            Connection conn = null;
            try
            {
                conn = $connect ();
                ObjectOutputStream oos = conn.getSimpleOutputStream ();
                oos.writeObject (stringType, arg0);
                
                conn.invoke (this, "getLoadMetric", requestKey, retry);
                ObjectInputStream ois = conn.getSimpleInputStream ();
                conn.forget (requestKey);
                
                String exceptionType = conn.getExceptionType ();
                if (exceptionType != null)
                    throw SystemExceptionFactory.getException (conn
                            .getException ());
                
                // The int result is read only after the reply has been found free of an exception.
                int r = ois.readInt ();
                return r;
            }
            catch (RetryInvokeException e)
            {
                if (retry == 3)
                    throw e.getRuntimeException ();
            }
            finally
            {
                if (conn != null)
                    conn.close ();
            }
        }
    }
}
