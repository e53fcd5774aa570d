/*
 * Client-side IIOP stub for the SelneLin.MessageQueue remote interface, covering acknowledging,
 * unlocking, listing, receiving and flushing messages plus close, interrupt and recover
 * operations. Every method runs one fixed sequence on a fresh Connection: write arguments in
 * parameter order, invoke the operation by name with a request key fetched once per call, fetch
 * the reply stream, forget the key, throw any reported system exception, then unmarshal the
 * result. A RetryInvokeException restarts the sequence with the same key until the fourth attempt,
 * and each attempt's connection is closed in finally. Static ValueType descriptors are shared by
 * every method that marshals the same type.
 */
package SelneLin.iiop_stubs;

import SelneLin.Message;
import SelneLin.MessageKey;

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

public class MessageQueue
    extends ObjectRef
    implements SelneLin.MessageQueue
{
    public static final Attribute[] $attributes = { 
        AttributeFactory.NoAutoInit() };



    /**
     * Reflective construction; if it fails, the underlying cause is rethrown through ExceptionUtil
     * rather than the reflection wrapper.
     */
    public static MessageQueue $getInstance()
    {
        try {
            return (MessageQueue)MessageQueue.class.newInstance();
        } catch(Exception ex) {
            Throwable cause = ex.getCause();
            throw ExceptionUtil.rethrow(cause);
        }
    }

    @Override
    public String $getID()
    {
        // A non-empty ID from the superclass takes precedence; a null or empty one falls back to
        // the fixed repository ID below.
        String id = super.$getID();
        if(id != null && id.length() != 0)
            return id;
        return "IDL:SelneLin/MessageQueue:1.0";
    }







    @Override
    public boolean _is_a(String logical_type_id)
    {
        // Fetched before the loop so all retries of one _is_a call share a single request key.
        Object requestKey = $getRequestKey();
        int retryCount = 0;
        for(;;) {
            Connection $conn = null;
            try {
                $conn = $connect();
                ObjectOutputStream oos = $conn.getSimpleOutputStream();

                // Written directly to the CDR stream as a plain string, unlike the value-typed
                // arguments of the other operations.
                oos._cdrOutput.write_string(logical_type_id);
                $conn.invoke(this, "_is_a", requestKey, retryCount);

                ObjectInputStream ois = $conn.getSimpleInputStream();


                $conn.forget(requestKey);

                String exceptionType = $conn.getExceptionType();
                
                if(exceptionType != null)
                {
                    throw SystemExceptionFactory.getException($conn.getException());
                }

                // The boolean answer is read only after the exception check has passed.
                boolean val = ois.readBoolean();

                return val;
            } catch(RetryInvokeException rie) {
                // Attempts are numbered 0 to 3; only the attempt with retryCount 3 gives up, so
                // the fourth retry signal becomes the thrown runtime exception.
                if(retryCount == 3)
                    throw rie.getRuntimeException();
            } finally {
                // Runs on success, on a thrown exception and before each retry, so each attempt
                // closes its own connection.
                if($conn != null)
                    $conn.close();
            }
            retryCount++;
        }

    }


    /**
     * Descriptor for MessageKey values, reused by acknowledge, list and unlock.
     */
    private static final ValueType
    messageKeyType = ValueType.getInstance(MessageKey.class);

    @Override
    public void acknowledge(MessageKey key)
    {
        Object requestKey = $getRequestKey();
        int retryCount = 0;
        for(;;) {
            Connection $conn = null;
            try {
                $conn = $connect();
                ObjectOutputStream oos = $conn.getSimpleOutputStream();




                // The key is marshalled as a value type through the shared descriptor.
                oos.writeObject(messageKeyType, key);



                $conn.invoke(this, "acknowledge", requestKey, retryCount);

                // The reply stream is fetched though nothing is read from it, keeping it ahead of
                // forget and the exception check as in every other operation.
                $conn.getSimpleInputStream();


                $conn.forget(requestKey);

                String exceptionType = $conn.getExceptionType();
                
                if(exceptionType != null)
                {
                    throw SystemExceptionFactory.getException($conn.getException());
                }

                // A void operation returns once no exception is reported; the finally block still
                // closes the connection.
                return;
            } catch(RetryInvokeException rie) {
                if(retryCount == 3)
                    throw rie.getRuntimeException();
            } finally {
                if($conn != null)
                    $conn.close();
            }
            retryCount++;
        }

    }


    @Override
    public void close()
    {
        Object requestKey = $getRequestKey();
        int retryCount = 0;
        for(;;) {
            Connection $conn = null;
            try {
                $conn = $connect();
                // close sends no arguments; only the operation name and request key identify the
                // call.
                $conn.getSimpleOutputStream();







                // This invokes the remote close operation; the $conn.close() in the finally block
                // is separate and closes only this attempt's connection.
                $conn.invoke(this, "close", requestKey, retryCount);

                $conn.getSimpleInputStream();


                $conn.forget(requestKey);

                String exceptionType = $conn.getExceptionType();
                
                if(exceptionType != null)
                {
                    throw SystemExceptionFactory.getException($conn.getException());
                }

                return;
            } catch(RetryInvokeException rie) {
                if(retryCount == 3)
                    throw rie.getRuntimeException();
            } finally {
                if($conn != null)
                    $conn.close();
            }
            retryCount++;
        }

    }


    /**
     * Descriptor for the Message[] results of flush, list and receive.
     */
    private static final ValueType
    messageArrayType = ValueType.getInstance(Message[].class);

    @Override
    public Message[] flush(int waitTime, int lockedCount)
    {
        Object requestKey = $getRequestKey();
        int retryCount = 0;
        for(;;) {
            Connection $conn = null;
            try {
                $conn = $connect();
                ObjectOutputStream oos = $conn.getSimpleOutputStream();




                // Both ints go out in parameter order, waitTime then lockedCount; CDR decoding is
                // positional, so this order must not change.
                oos.writeInt(waitTime);
                oos.writeInt(lockedCount);


                $conn.invoke(this, "flush", requestKey, retryCount);

                ObjectInputStream ois = $conn.getSimpleInputStream();


                $conn.forget(requestKey);

                String exceptionType = $conn.getExceptionType();
                
                if(exceptionType != null)
                {
                    throw SystemExceptionFactory.getException($conn.getException());
                }

               // The result is decoded with messageArrayType and cast to Message[].
               Message[] val = (Message[])ois.readObject(messageArrayType);

                return val;
            } catch(RetryInvokeException rie) {
                if(retryCount == 3)
                    throw rie.getRuntimeException();
            } finally {
                if($conn != null)
                    $conn.close();
            }
            retryCount++;
        }

    }


    @Override
    public void interrupt()
    {
        Object requestKey = $getRequestKey();
        int retryCount = 0;
        for(;;) {
            Connection $conn = null;
            try {
                $conn = $connect();
                $conn.getSimpleOutputStream();







                // interrupt, like close and recover, carries no arguments and returns nothing.
                $conn.invoke(this, "interrupt", requestKey, retryCount);

                $conn.getSimpleInputStream();


                $conn.forget(requestKey);

                String exceptionType = $conn.getExceptionType();
                
                if(exceptionType != null)
                {
                    throw SystemExceptionFactory.getException($conn.getException());
                }

                return;
            } catch(RetryInvokeException rie) {
                if(retryCount == 3)
                    throw rie.getRuntimeException();
            } finally {
                if($conn != null)
                    $conn.close();
            }
            retryCount++;
        }

    }


    /**
     * Descriptor for the String selector of list, so the selector travels as a value type rather
     * than as a raw CDR string as in _is_a.
     */
    private static final ValueType
    stringType = ValueType.getInstance(String.class);

    @Override
    public Message[] list(String selector, MessageKey key, int maxCount)
    {
        Object requestKey = $getRequestKey();
        int retryCount = 0;
        for(;;) {
            Connection $conn = null;
            try {
                $conn = $connect();
                ObjectOutputStream oos = $conn.getSimpleOutputStream();




                // Three arguments in order: selector and key as value types, then maxCount as a
                // plain int.
                oos.writeObject(stringType, selector);
                oos.writeObject(messageKeyType, key);
                oos.writeInt(maxCount);


                $conn.invoke(this, "list", requestKey, retryCount);

                ObjectInputStream ois = $conn.getSimpleInputStream();


                $conn.forget(requestKey);

                String exceptionType = $conn.getExceptionType();
                
                if(exceptionType != null)
                {
                    throw SystemExceptionFactory.getException($conn.getException());
                }

               Message[] val = (Message[])ois.readObject(messageArrayType);

                return val;
            } catch(RetryInvokeException rie) {
                if(retryCount == 3)
                    throw rie.getRuntimeException();
            } finally {
                if($conn != null)
                    $conn.close();
            }
            retryCount++;
        }

    }


    @Override
    public Message[] receive(int waitTime, int maxCount)
    {
        Object requestKey = $getRequestKey();
        int retryCount = 0;
        for(;;) {
            Connection $conn = null;
            try {
                $conn = $connect();
                ObjectOutputStream oos = $conn.getSimpleOutputStream();




                // receive uses the same two-int layout as flush, waitTime first, but the second
                // int is maxCount rather than lockedCount.
                oos.writeInt(waitTime);
                oos.writeInt(maxCount);


                $conn.invoke(this, "receive", requestKey, retryCount);

                ObjectInputStream ois = $conn.getSimpleInputStream();


                // Called before the exception check, so it happens on both successful and
                // exceptional replies.
                $conn.forget(requestKey);

                String exceptionType = $conn.getExceptionType();
                
                if(exceptionType != null)
                {
                    throw SystemExceptionFactory.getException($conn.getException());
                }

               Message[] val = (Message[])ois.readObject(messageArrayType);

                return val;
            } catch(RetryInvokeException rie) {
                if(retryCount == 3)
                    throw rie.getRuntimeException();
            } finally {
                if($conn != null)
                    $conn.close();
            }
            retryCount++;
        }

    }


    @Override
    public void recover()
    {
        Object requestKey = $getRequestKey();
        int retryCount = 0;
        for(;;) {
            Connection $conn = null;
            try {
                $conn = $connect();
                $conn.getSimpleOutputStream();







                // recover sends only its name; the reply carries no result, so only the exception
                // check follows.
                $conn.invoke(this, "recover", requestKey, retryCount);

                $conn.getSimpleInputStream();


                $conn.forget(requestKey);

                String exceptionType = $conn.getExceptionType();
                
                if(exceptionType != null)
                {
                    throw SystemExceptionFactory.getException($conn.getException());
                }

                return;
            } catch(RetryInvokeException rie) {
                if(retryCount == 3)
                    throw rie.getRuntimeException();
            } finally {
                if($conn != null)
                    $conn.close();
            }
            retryCount++;
        }

    }


    @Override
    public void unlock(MessageKey key)
    {
        Object requestKey = $getRequestKey();
        int retryCount = 0;
        for(;;) {
            Connection $conn = null;
            try {
                $conn = $connect();
                ObjectOutputStream oos = $conn.getSimpleOutputStream();




                // unlock marshals its key exactly as acknowledge does, with the shared
                // messageKeyType.
                oos.writeObject(messageKeyType, key);



                $conn.invoke(this, "unlock", requestKey, retryCount);

                $conn.getSimpleInputStream();


                $conn.forget(requestKey);

                String exceptionType = $conn.getExceptionType();
                
                if(exceptionType != null)
                {
                    throw SystemExceptionFactory.getException($conn.getException());
                }

                // Returning ends the retry loop; retryCount++ below is reached only after a caught
                // RetryInvokeException.
                return;
            } catch(RetryInvokeException rie) {
                if(retryCount == 3)
                    throw rie.getRuntimeException();
            } finally {
                if($conn != null)
                    $conn.close();
            }
            retryCount++;
        }

    }
}
