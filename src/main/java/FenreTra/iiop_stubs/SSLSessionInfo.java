/*
 * Lets a client query a remote SSL session over IIOP for its local and peer X.509 certificates and
 * chains, for named session properties, and for its repository type. Each operation reuses one
 * request key across attempts, connects, writes any argument and invokes by operation name. It
 * then calls forget on the key and either throws the declared user exception, throws a CORBA
 * system exception for any other reported type, or reads a typed result. The four certificate
 * operations take no arguments and may raise NoCertificateException; getProperty takes a name and
 * may raise InvalidPropertyException.
 */
package FenreTra.iiop_stubs;

import FenreTra.InvalidPropertyException;
import FenreTra.NoCertificateException;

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

/**
 * Client-side IIOP stub for FenreTra SSLSessionInfo. It follows the same invoke, retry and
 * close pattern as every operation in this package: at most four attempts, the same request key on
 * each, and a fresh connection for each.
 */
public
class SSLSessionInfo
    extends ObjectRef
    implements FenreTra.SSLSessionInfo
{
    public SSLSessionInfo()
    {
        // all initialization deferred
    }

    /**
     * Reflective creation via the no-argument constructor; the cause of a caught exception is
     * passed to ExceptionUtil.rethrow and thrown.
     */
    public static SSLSessionInfo $getInstance()
    {
        try
        {
            return (SSLSessionInfo)
                SSLSessionInfo.class.newInstance();
        }
        catch (Exception ex)
        {
            throw ExceptionUtil.rethrow(ex.getCause());
        }
    }

    public String $getID()
    {
        String id = super.$getID();
        // The superclass ID is kept when non-empty; null or empty falls back to the fixed IDL
        // repository ID.
        if (id != null && id.length() != 0)
            return id;
        return "IDL:FenreTra/SSLSessionInfo:1.0";
    }

    public boolean _is_a(String repositoryId)
    {
        // One key for all attempts; each invoke also receives the current retries value, 0 on the
        // first attempt.
        Object requestKey = $getRequestKey();
        int retries = 0;
        while (true)
        {
            Connection conn = null;
            try
            {
                conn = $connect();
                ObjectOutputStream oos = conn.getSimpleOutputStream();
                // Written directly as a CDR string, not through a ValueType like the other
                // operations' arguments.
                oos._cdrOutput.write_string(repositoryId);
                conn.invoke(this, "_is_a",
                    requestKey, retries);
                ObjectInputStream ois = conn.getSimpleInputStream();
                // Placed before the exception check so the key is released on both the result and
                // the exception paths.
                conn.forget(requestKey);
                String exceptionType = conn.getExceptionType();
                if (exceptionType != null) // A CORBA system exception.
                {
                    throw SystemExceptionFactory.getException(
                        conn.getException());
                }

                boolean result;
                // Reached only when no exception type was reported; _is_a has no user exceptions,
                // so the reply is a single boolean.
                result = ois.readBoolean();

                return result;
            }
            catch (RetryInvokeException e)
            {
                // Trace: RetryInvokeException at retries 0, 1 and 2 increments to 3; another at
                // retries 3 throws its runtime exception, so no more than four connections open
                // per call.
                if (retries == 3)
                    throw e.getRuntimeException();
                retries++;
            }
            finally
            {
                // Null only if $connect threw; any other exit, including a retry, closes the
                // connection before the loop repeats.
                if (conn != null)
                    conn.close();
            }
        }
    }

    public FenreTra.X509Certificate getCertificate()
        throws NoCertificateException
    {
        Object requestKey = $getRequestKey();
        int retries = 0;
        while (true)
        {
            Connection conn = null;
            try
            {
                conn = $connect();
                // The output stream is requested before invoke as in the argument-taking
                // operations, but nothing is written to it because getCertificate has no
                // parameters.
                conn.getSimpleOutputStream();
                conn.invoke(this, "getCertificate", requestKey, retries);
                ObjectInputStream ois = conn.getSimpleInputStream();
                conn.forget(requestKey);
                String exceptionType = conn.getExceptionType();
                if (exceptionType != null) // A CORBA user exception.
                {
                    // NoCertificateException is the only user exception recognized here; any other
                    // reported type is turned into a system exception from conn.getException.
                    if (exceptionType.equals("FenreTra.NoCertificateException"))
                    {
                        throw (NoCertificateException)
                            ois.readException(noCertificateExceptionType);
                    }
                    // A CORBA system exception.
                    throw SystemExceptionFactory.getException(
                        conn.getException());
                }

                FenreTra.X509Certificate result;
                // A single certificate is decoded with x509CertificateType; the chain operations
                // use the array descriptor instead.
                result = (FenreTra.X509Certificate)
                    ois.readObject(x509CertificateType);

                return result;
            }
            catch (RetryInvokeException e)
            {
                // The same bound as every operation: the fourth consecutive RetryInvokeException
                // ends the loop.
                if (retries == 3)
                    throw e.getRuntimeException();
                retries++;
            }
            finally
            {
                if (conn != null)
                    conn.close();
            }
        }
    }

    public FenreTra.X509Certificate[] getCertificateChain()
        throws NoCertificateException
    {
        Object requestKey = $getRequestKey();
        int retries = 0;
        while (true)
        {
            Connection conn = null;
            try
            {
                conn = $connect();
                conn.getSimpleOutputStream();
                // The same empty request as getCertificate; only the operation name and the array
                // ValueType used for the reply differ.
                conn.invoke(this, "getCertificateChain", requestKey, retries);
                ObjectInputStream ois = conn.getSimpleInputStream();
                conn.forget(requestKey);
                String exceptionType = conn.getExceptionType();
                if (exceptionType != null) // A CORBA user exception.
                {
                    if (exceptionType.equals("FenreTra.NoCertificateException"))
                    {
                        throw (NoCertificateException)
                            ois.readException(noCertificateExceptionType);
                    }
                    // A CORBA system exception.
                    throw SystemExceptionFactory.getException(
                        conn.getException());
                }

                FenreTra.X509Certificate[] result;
                result = (FenreTra.X509Certificate[])
                    ois.readObject(x509CertificateArrayType);

                return result;
            }
            catch (RetryInvokeException e)
            {
                if (retries == 3)
                    throw e.getRuntimeException();
                retries++;
            }
            finally
            {
                if (conn != null)
                    conn.close();
            }
        }
    }

    public FenreTra.X509Certificate getPeerCertificate()
        throws NoCertificateException
    {
        Object requestKey = $getRequestKey();
        int retries = 0;
        while (true)
        {
            Connection conn = null;
            try
            {
                conn = $connect();
                conn.getSimpleOutputStream();
                // Marshals exactly like getCertificate, differing only in the operation name sent
                // to invoke.
                conn.invoke(this, "getPeerCertificate", requestKey, retries);
                ObjectInputStream ois = conn.getSimpleInputStream();
                conn.forget(requestKey);
                String exceptionType = conn.getExceptionType();
                if (exceptionType != null) // A CORBA user exception.
                {
                    if (exceptionType.equals("FenreTra.NoCertificateException"))
                    {
                        throw (NoCertificateException)
                            ois.readException(noCertificateExceptionType);
                    }
                    // A CORBA system exception.
                    throw SystemExceptionFactory.getException(
                        conn.getException());
                }

                FenreTra.X509Certificate result;
                result = (FenreTra.X509Certificate)
                    ois.readObject(x509CertificateType);

                return result;
            }
            catch (RetryInvokeException e)
            {
                if (retries == 3)
                    throw e.getRuntimeException();
                retries++;
            }
            finally
            {
                if (conn != null)
                    conn.close();
            }
        }
    }

    public FenreTra.X509Certificate[] getPeerCertificateChain()
        throws NoCertificateException
    {
        Object requestKey = $getRequestKey();
        int retries = 0;
        while (true)
        {
            Connection conn = null;
            try
            {
                conn = $connect();
                conn.getSimpleOutputStream();
                // Like getCertificateChain with only the operation name changed; the reply is read
                // as an X509Certificate array.
                conn.invoke(this, "getPeerCertificateChain", requestKey, retries);
                ObjectInputStream ois = conn.getSimpleInputStream();
                conn.forget(requestKey);
                String exceptionType = conn.getExceptionType();
                if (exceptionType != null) // A CORBA user exception.
                {
                    if (exceptionType.equals("FenreTra.NoCertificateException"))
                    {
                        throw (NoCertificateException)
                            ois.readException(noCertificateExceptionType);
                    }
                    // A CORBA system exception.
                    throw SystemExceptionFactory.getException(
                        conn.getException());
                }

                FenreTra.X509Certificate[] result;
                result = (FenreTra.X509Certificate[])
                    ois.readObject(x509CertificateArrayType);

                return result;
            }
            catch (RetryInvokeException e)
            {
                if (retries == 3)
                    throw e.getRuntimeException();
                retries++;
            }
            finally
            {
                if (conn != null)
                    conn.close();
            }
        }
    }

    public String getProperty(String name)
        throws InvalidPropertyException
    {
        Object requestKey = $getRequestKey();
        int retries = 0;
        while (true)
        {
            Connection conn = null;
            try
            {
                conn = $connect();
                ObjectOutputStream oos = conn.getSimpleOutputStream();
                // name is the single argument, marshaled through the shared String ValueType; the
                // reply is read with the same descriptor.
                oos.writeObject(stringType, name);
                conn.invoke(this, "getProperty", requestKey, retries);
                ObjectInputStream ois = conn.getSimpleInputStream();
                conn.forget(requestKey);
                String exceptionType = conn.getExceptionType();
                if (exceptionType != null) // A CORBA user exception.
                {
                    // Only InvalidPropertyException is declared for this operation; a
                    // NoCertificateException type is not checked here and would take the
                    // system-exception path.
                    if (exceptionType.equals("FenreTra.InvalidPropertyException"))
                    {
                        throw (InvalidPropertyException)
                            ois.readException(invalidPropertyExceptionType);
                    }
                    // A CORBA system exception.
                    throw SystemExceptionFactory.getException(
                        conn.getException());
                }

                String result;
                result = (String)
                    ois.readObject(stringType);

                return result;
            }
            catch (RetryInvokeException e)
            {
                if (retries == 3)
                    throw e.getRuntimeException();
                retries++;
            }
            finally
            {
                if (conn != null)
                    conn.close();
            }
        }
    }

    public static final Attribute [] $attributes = {
        AttributeFactory.NoAutoInit()
        };

    /**
     * Created once when the class loads and shared by all operations; x509CertificateType and
     * x509CertificateArrayType serve both the local and the peer certificate calls.
     */
    private static final ValueType noCertificateExceptionType =
            ValueType.getInstance(NoCertificateException.class);

    private static final ValueType x509CertificateType =
            ValueType.getInstance(FenreTra.X509Certificate.class);

    private static final ValueType x509CertificateArrayType =
            ValueType.getInstance(FenreTra.X509Certificate[].class);

    private static final ValueType stringType =
            ValueType.getInstance(String.class);

    private static final ValueType invalidPropertyExceptionType =
            ValueType.getInstance(InvalidPropertyException.class);

}
