/*
 * Client-side IIOP stub for the SelneLin.KeyGenerator remote interface. Each remote method opens a
 * connection inherited from ObjectRef, marshals its arguments, invokes the named operation, turns
 * any reported exception into a system exception, and unmarshals the result. A call keeps the same
 * request key for up to four attempts while the connection signals RetryInvokeException. Each
 * attempt's connection is closed in a finally block.
 */
package SelneLin.iiop_stubs;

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

public class KeyGenerator
    extends ObjectRef
    implements SelneLin.KeyGenerator
{
    public static final Attribute[] $attributes = { 
        AttributeFactory.NoAutoInit() };



    /**
     * Creates the stub reflectively; on failure the cause of the reflection exception is rethrown
     * through ExceptionUtil instead of the wrapper.
     */
    public static KeyGenerator $getInstance()
    {
        try {
            return (KeyGenerator)KeyGenerator.class.newInstance();
        } catch(Exception ex) {
            Throwable cause = ex.getCause();
            throw ExceptionUtil.rethrow(cause);
        }
    }

    @Override
    public String $getID()
    {
        // A non-empty ID from the superclass wins; a null or empty one falls back to the fixed IDL
        // repository ID below.
        String id = super.$getID();
        if(id != null && id.length() != 0)
            return id;
        return "IDL:SelneLin/KeyGenerator:1.0";
    }







    @Override
    public boolean _is_a(String logical_type_id)
    {
        // Fetched once outside the loop so every retry of this call sends the same request key.
        Object requestKey = $getRequestKey();
        int retryCount = 0;
        for(;;) {
            Connection $conn = null;
            try {
                $conn = $connect();
                ObjectOutputStream oos = $conn.getSimpleOutputStream();

                // The type ID is written as a raw CDR string and is the only argument of _is_a.
                oos._cdrOutput.write_string(logical_type_id);
                $conn.invoke(this, "_is_a", requestKey, retryCount);

                ObjectInputStream ois = $conn.getSimpleInputStream();


                $conn.forget(requestKey);

                String exceptionType = $conn.getExceptionType();
                
                // A reported exception is thrown before the result is read, so the reply body is
                // never parsed on failure.
                if(exceptionType != null)
                {
                    throw SystemExceptionFactory.getException($conn.getException());
                }

                boolean val = ois.readBoolean();

                return val;
            } catch(RetryInvokeException rie) {
                // retryCount runs 0,1,2,3: the first three RetryInvokeExceptions fall through to
                // retryCount++ and loop again, and the fourth one (retryCount == 3) is thrown as
                // its runtime exception, giving at most four attempts.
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
     * Shared marshalling descriptor for the byte[] result of key16, built once per class.
     */
    private static final ValueType
    byteArrayType = ValueType.getInstance(byte[].class);

    @Override
    public byte[] key16()
    {
        Object requestKey = $getRequestKey();
        int retryCount = 0;
        for(;;) {
            Connection $conn = null;
            try {
                $conn = $connect();
                // No arguments are marshalled; the request carries only the operation name and
                // request key.
                $conn.getSimpleOutputStream();







                $conn.invoke(this, "key16", requestKey, retryCount);

                ObjectInputStream ois = $conn.getSimpleInputStream();


                $conn.forget(requestKey);

                String exceptionType = $conn.getExceptionType();
                
                if(exceptionType != null)
                {
                    throw SystemExceptionFactory.getException($conn.getException());
                }

               // The array is decoded through byteArrayType and cast back to byte[].
               byte[] val = (byte[])ois.readObject(byteArrayType);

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
}
