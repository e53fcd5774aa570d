/*
 * Client-side IIOP proxy for a remote heap memory management object: each interface method is sent
 * as a named remote invocation over a connection from the inherited ObjectRef support. Every
 * method takes the same path: fetch a request key, open a connection, write any arguments to the
 * output stream, invoke the operation by name with the key and attempt number, fetch the reply
 * stream, release the key, throw any exception the reply reports, and read a result if there is
 * one. A retryable failure sends the method around its loop again with a higher counter. The
 * connection is closed after every attempt.
 */
package com.sybase.jaguar.system.iiop_stubs;

import com.sybase.CORBA.ObjectRef;
import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;
import com.sybase.djc.rmi.iiop.ObjectInputStream;
import com.sybase.djc.rmi.iiop.ObjectOutputStream;
import com.sybase.djc.rmi.iiop.SystemExceptionFactory;
import com.sybase.djc.rmi.iiop.ValueType;
import com.sybase.djc.rmi.iiop.client.Connection;
import com.sybase.djc.util.ExceptionUtil;

public class SybHeapMemoryManagement extends ObjectRef implements com.sybase.jaguar.system.SybHeapMemoryManagement {
    /**
     * Public static one-element array holding a NoAutoInit attribute, built once when the class
     * loads.
     */
    public static final Attribute [] $attributes = new Attribute [] { AttributeFactory.NoAutoInit() };

    /**
     * Creates a proxy reflectively through the public no-argument constructor; if that fails, the
     * cause of the caught exception, not the exception itself, is handed to ExceptionUtil.rethrow,
     * and the result is thrown.
     */
    public static SybHeapMemoryManagement $getInstance() {
        try {
            return (SybHeapMemoryManagement) SybHeapMemoryManagement.class.newInstance();
        }
        catch(Exception e) {
            Throwable t = e.getCause();
            throw ExceptionUtil.rethrow(t);
        }
    }

    /**
     * String descriptor built once and reused by setLogFile to marshal its argument with
     * writeObject; _is_a instead writes its string straight to the CDR output.
     */
    private static final ValueType stringType = ValueType.getInstance(String.class);

    public SybHeapMemoryManagement()
    {
    }
    /**
     * Asks the remote object whether it supports the given repository ID and returns the boolean
     * read from the reply.
     */
    public boolean _is_a(String repId)
    {
        // The key is fetched once, outside the loop, so every attempt sends the same key; only the
        // retry count passed to invoke changes between attempts.
        Object key = $getRequestKey();
        int retry = 0;

        // Each attempt uses a fresh connection; a retryable failure is retried up to 3 times.
        while (true)
        {
            // Set back to null on each attempt, so the finally block closes only a connection this
            // attempt opened; if $connect throws, there is nothing to close.
            Connection connection = null;
            try
            {
                connection = $connect();
                ObjectOutputStream os = connection.getSimpleOutputStream();
                // The repository ID is the only argument, and it is written before invoke, just as
                // every method here writes its arguments first.
                os._cdrOutput.write_string(repId);
                connection.invoke(this, "_is_a",key,retry);
                ObjectInputStream is = connection.getSimpleInputStream();
                // The key is released before the exception check, so it is forgotten on both the
                // normal path and the remote-exception path.
                connection.forget(key);
                String exceptionType = connection.getExceptionType();
                // A non-null exception type means the reply carries an exception instead of a
                // result, so the boolean is never read in that case.
                if(exceptionType != null)
                {
                    throw SystemExceptionFactory.getException(connection.getException()); 
                }
                boolean ret = is.readBoolean();
                return ret;
            }
            catch (com.sybase.djc.rmi.iiop.client.RetryInvokeException ridex)
            {
                // Retry trace: attempts run with retry 0, 1, 2 and 3; a retryable failure at 0 to
                // 2 falls through to retry++ and loops, while one at 3 throws the exception's
                // runtime form, so at most four attempts are made.
                if (retry == 3)
                    throw ridex.getRuntimeException();
            }
            finally
            {
                // Runs after a success, after a thrown exception and before each retry, so every
                // connection that was opened is closed within its own attempt.
                if(connection != null)
                {
                    connection.close();
                }
            }
            // Reached only after a caught retryable failure, since the success path returns and
            // any other exception leaves the loop.
            retry++;
        }
    }

    /**
     * Sends the checkOff operation with no arguments, using the same retry and close pattern as
     * _is_a but with no result to read.
     */
    public void checkOff()
    {
        Object key = $getRequestKey();
        int retry = 0;

        while (true)
        {
            Connection connection = null;
            try
            {
                connection = $connect();
                // Nothing is written, yet the output stream is still fetched before invoke and the
                // input stream after it, in the same order the argument-carrying methods follow.
                connection.getSimpleOutputStream();
                connection.invoke(this, "checkOff",key,retry);
                connection.getSimpleInputStream();
                connection.forget(key);
                String exceptionType = connection.getExceptionType();
                if(exceptionType != null)
                {
                    throw SystemExceptionFactory.getException(connection.getException()); 
                }
                return;
            }
            catch (com.sybase.djc.rmi.iiop.client.RetryInvokeException ridex)
            {
                if (retry == 3)
                    throw ridex.getRuntimeException();
            }
            finally
            {
                if(connection != null)
                {
                    connection.close();
                }
            }
            retry++;
        }
    }

    /**
     * Remote checkOn; it differs from checkOff only in the operation name passed to invoke, which
     * selects the remote operation.
     */
    public void checkOn()
    {
        Object key = $getRequestKey();
        int retry = 0;

        while (true)
        {
            Connection connection = null;
            try
            {
                connection = $connect();
                connection.getSimpleOutputStream();
                connection.invoke(this, "checkOn",key,retry);
                connection.getSimpleInputStream();
                connection.forget(key);
                String exceptionType = connection.getExceptionType();
                if(exceptionType != null)
                {
                    throw SystemExceptionFactory.getException(connection.getException()); 
                }
                return;
            }
            catch (com.sybase.djc.rmi.iiop.client.RetryInvokeException ridex)
            {
                if (retry == 3)
                    throw ridex.getRuntimeException();
            }
            finally
            {
                if(connection != null)
                {
                    connection.close();
                }
            }
            retry++;
        }
    }

    /**
     * Remote debugOff, with no arguments and no result; a reported exception is thrown as a system
     * exception.
     */
    public void debugOff()
    {
        Object key = $getRequestKey();
        int retry = 0;

        while (true)
        {
            Connection connection = null;
            try
            {
                connection = $connect();
                connection.getSimpleOutputStream();
                connection.invoke(this, "debugOff",key,retry);
                connection.getSimpleInputStream();
                connection.forget(key);
                String exceptionType = connection.getExceptionType();
                if(exceptionType != null)
                {
                    throw SystemExceptionFactory.getException(connection.getException()); 
                }
                return;
            }
            catch (com.sybase.djc.rmi.iiop.client.RetryInvokeException ridex)
            {
                if (retry == 3)
                    throw ridex.getRuntimeException();
            }
            finally
            {
                if(connection != null)
                {
                    connection.close();
                }
            }
            retry++;
        }
    }

    /**
     * Remote debugOn; same sequence as debugOff with a different operation name.
     */
    public void debugOn()
    {
        Object key = $getRequestKey();
        int retry = 0;

        while (true)
        {
            Connection connection = null;
            try
            {
                connection = $connect();
                connection.getSimpleOutputStream();
                connection.invoke(this, "debugOn",key,retry);
                connection.getSimpleInputStream();
                connection.forget(key);
                String exceptionType = connection.getExceptionType();
                if(exceptionType != null)
                {
                    throw SystemExceptionFactory.getException(connection.getException()); 
                }
                return;
            }
            catch (com.sybase.djc.rmi.iiop.client.RetryInvokeException ridex)
            {
                if (retry == 3)
                    throw ridex.getRuntimeException();
            }
            finally
            {
                if(connection != null)
                {
                    connection.close();
                }
            }
            retry++;
        }
    }

    /**
     * Remote dumpDetails operation; no arguments are written and no reply data is read.
     */
    public void dumpDetails()
    {
        Object key = $getRequestKey();
        int retry = 0;

        while (true)
        {
            Connection connection = null;
            try
            {
                connection = $connect();
                connection.getSimpleOutputStream();
                connection.invoke(this, "dumpDetails",key,retry);
                connection.getSimpleInputStream();
                connection.forget(key);
                String exceptionType = connection.getExceptionType();
                if(exceptionType != null)
                {
                    throw SystemExceptionFactory.getException(connection.getException()); 
                }
                return;
            }
            catch (com.sybase.djc.rmi.iiop.client.RetryInvokeException ridex)
            {
                if (retry == 3)
                    throw ridex.getRuntimeException();
            }
            finally
            {
                if(connection != null)
                {
                    connection.close();
                }
            }
            retry++;
        }
    }

    /**
     * Remote dumpDetailsWithData; like dumpDetails, it passes nothing but its operation name, key
     * and retry count.
     */
    public void dumpDetailsWithData()
    {
        Object key = $getRequestKey();
        int retry = 0;

        while (true)
        {
            Connection connection = null;
            try
            {
                connection = $connect();
                connection.getSimpleOutputStream();
                connection.invoke(this, "dumpDetailsWithData",key,retry);
                connection.getSimpleInputStream();
                connection.forget(key);
                String exceptionType = connection.getExceptionType();
                if(exceptionType != null)
                {
                    throw SystemExceptionFactory.getException(connection.getException()); 
                }
                return;
            }
            catch (com.sybase.djc.rmi.iiop.client.RetryInvokeException ridex)
            {
                if (retry == 3)
                    throw ridex.getRuntimeException();
            }
            finally
            {
                if(connection != null)
                {
                    connection.close();
                }
            }
            retry++;
        }
    }

    /**
     * Remote dumpSummary, following the same connect, invoke, forget and close sequence as the
     * other no-argument operations.
     */
    public void dumpSummary()
    {
        Object key = $getRequestKey();
        int retry = 0;

        while (true)
        {
            Connection connection = null;
            try
            {
                connection = $connect();
                connection.getSimpleOutputStream();
                connection.invoke(this, "dumpSummary",key,retry);
                connection.getSimpleInputStream();
                connection.forget(key);
                String exceptionType = connection.getExceptionType();
                if(exceptionType != null)
                {
                    throw SystemExceptionFactory.getException(connection.getException()); 
                }
                return;
            }
            catch (com.sybase.djc.rmi.iiop.client.RetryInvokeException ridex)
            {
                if (retry == 3)
                    throw ridex.getRuntimeException();
            }
            finally
            {
                if(connection != null)
                {
                    connection.close();
                }
            }
            retry++;
        }
    }

    /**
     * Sends logFile as the single argument; a null reference is passed to writeObject as it is,
     * and the stream decides how to encode it.
     */
    public void setLogFile(String logFile)
    {
        Object key = $getRequestKey();
        int retry = 0;

        while (true)
        {
            Connection connection = null;
            try
            {
                connection = $connect();
                ObjectOutputStream os = connection.getSimpleOutputStream();
                // Marshalled through the String value type rather than write_string, which is the
                // form _is_a uses for its argument.
                os.writeObject(stringType, logFile);
                connection.invoke(this, "setLogFile",key,retry);
                connection.getSimpleInputStream();
                connection.forget(key);
                String exceptionType = connection.getExceptionType();
                if(exceptionType != null)
                {
                    throw SystemExceptionFactory.getException(connection.getException()); 
                }
                return;
            }
            catch (com.sybase.djc.rmi.iiop.client.RetryInvokeException ridex)
            {
                if (retry == 3)
                    throw ridex.getRuntimeException();
            }
            finally
            {
                if(connection != null)
                {
                    connection.close();
                }
            }
            retry++;
        }
    }

    /**
     * Remote traceOff; a retryable failure at retry 3 ends the call with a runtime exception.
     */
    public void traceOff()
    {
        Object key = $getRequestKey();
        int retry = 0;

        while (true)
        {
            Connection connection = null;
            try
            {
                connection = $connect();
                connection.getSimpleOutputStream();
                connection.invoke(this, "traceOff",key,retry);
                connection.getSimpleInputStream();
                connection.forget(key);
                String exceptionType = connection.getExceptionType();
                if(exceptionType != null)
                {
                    throw SystemExceptionFactory.getException(connection.getException()); 
                }
                return;
            }
            catch (com.sybase.djc.rmi.iiop.client.RetryInvokeException ridex)
            {
                if (retry == 3)
                    throw ridex.getRuntimeException();
            }
            finally
            {
                if(connection != null)
                {
                    connection.close();
                }
            }
            retry++;
        }
    }

    /**
     * Remote traceOn, with the same four-attempt limit and per-attempt close as traceOff.
     */
    public void traceOn()
    {
        Object key = $getRequestKey();
        int retry = 0;

        while (true)
        {
            Connection connection = null;
            try
            {
                connection = $connect();
                connection.getSimpleOutputStream();
                connection.invoke(this, "traceOn",key,retry);
                connection.getSimpleInputStream();
                connection.forget(key);
                String exceptionType = connection.getExceptionType();
                if(exceptionType != null)
                {
                    throw SystemExceptionFactory.getException(connection.getException()); 
                }
                return;
            }
            catch (com.sybase.djc.rmi.iiop.client.RetryInvokeException ridex)
            {
                if (retry == 3)
                    throw ridex.getRuntimeException();
            }
            finally
            {
                if(connection != null)
                {
                    connection.close();
                }
            }
            retry++;
        }
    }

    /**
     * Returns the inherited ID when it is non-empty, and otherwise the fixed Jaguar
     * SybHeapMemoryManagement 1.0 repository ID; for example, a null or empty inherited ID yields
     * the fixed one.
     */
    public String $getID()
    {
        String id = super.$getID();
        if (id == null || id.length() == 0)
            return "IDL:Jaguar/SybHeapMemoryManagement:1.0";
        else
            return id;
    }
}
