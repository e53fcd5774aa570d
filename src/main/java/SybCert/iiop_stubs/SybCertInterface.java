package SybCert.iiop_stubs;

import com.sybase.CORBA.ObjectRef;

// Stub
@SuppressWarnings({"rawtypes","unchecked"})
public class SybCertInterface extends ObjectRef implements SybCert.SybCertInterface {
    public static final com.sybase.djc.attributes.Attribute[] $attributes = {
        com.sybase.djc.attributes.AttributeFactory.NoAutoInit()
    };
    
    // Creates a stub through the no-argument constructor by reflection. On failure, the
    // exception's cause goes to ExceptionUtil.rethrow.
    public static SybCert.iiop_stubs.SybCertInterface $getInstance() {
        try {
            return (SybCert.iiop_stubs.SybCertInterface)SybCert.iiop_stubs.SybCertInterface.class.newInstance();
        }
        catch (Exception x) {
            Throwable realX = x.getCause();
            throw com.sybase.djc.util.ExceptionUtil.rethrow(realX);
        }
    }
    
    // An id held by the reference wins. The fixed repository id is used only when that one is null
    // or empty, and it must equal SybCertInterfaceHelper.id().
    public String $getID() {
        String $super = super.$getID();
        if ($super != null && $super.length() != 0)
            return $super;
        return "IDL:SybCert/SybCertInterface:1.0";
    }
    
    // Asks the server whether the object supports repoId. Every remote method here follows the
    // same steps: connect, marshal the arguments, invoke, check for a system exception, read the
    // result, close.
    public boolean _is_a(java.lang.String repoId) {
        // The request key is taken once, before the loop, so every retry of this call reuses the
        // same key.
        java.lang.Object $requestKey = $getRequestKey();
        // Each pass opens a new connection, marshals the arguments again and passes $callCount to
        // invoke. Passes 0 to 3 make four attempts, and a RetryInvokeException on the fourth is
        // thrown as its runtime exception.
        for (int $callCount = 0;; $callCount++) {
            com.sybase.djc.rmi.iiop.client.Connection $conn = null;
            try {
                // Initialize connection
                $conn = $connect();
                com.sybase.djc.rmi.iiop.ObjectOutputStream $ostr = $conn.getSimpleOutputStream();
                // repoId is written as a raw CDR string. The other methods send their strings
                // through stringType.
                $ostr._cdrOutput.write_string(repoId);
                
                // Do the invoke
                $conn.invoke(this/* target */, "_is_a", $requestKey/* reqkey */, $callCount);
                com.sybase.djc.rmi.iiop.ObjectInputStream $istr = $conn.getSimpleInputStream();
                // forget runs once the reply is in and before the exception check, so it runs for
                // a result and for an exception alike.
                $conn.forget($requestKey);
                
                // Was there an exception?
                java.lang.String $exceptionID = $conn.getExceptionType();
                // A non-null exception type means the reply holds a system exception instead of a
                // result. It is thrown, and nothing is read from the input stream.
                if ($exceptionID != null)
                    throw com.sybase.djc.rmi.iiop.SystemExceptionFactory.getException($conn.getException());
                
                // return the result
                boolean $ret = $istr.readBoolean();
                return $ret;
            }
            catch (com.sybase.djc.rmi.iiop.client.RetryInvokeException $retry) {
                // Only RetryInvokeException is caught. Any other exception leaves the loop at
                // once, after finally has closed the connection.
                if ($callCount == 3) {
                    throw $retry.getRuntimeException();
                }
            }
            finally {
                // Make sure the connection goes away
                if ($conn != null) {
                    // finally runs before the next pass starts, so every pass closes its
                    // connection before a new one opens, whether it succeeded, threw or is being
                    // retried.
                    $conn.close();
                }
            }
        }
    }
    
    // The pins go out as stringType values, oldPin then newPin, the order the server reads them
    // in. They are marshalled again on every retry pass.
    public boolean changePin(java.lang.String oldPin, java.lang.String newPin) {
        java.lang.Object $requestKey = $getRequestKey();
        for (int $callCount = 0;; $callCount++) {
            com.sybase.djc.rmi.iiop.client.Connection $conn = null;
            try {
                // Initialize connection
                $conn = $connect();
                com.sybase.djc.rmi.iiop.ObjectOutputStream $ostr = $conn.getSimpleOutputStream();
                $ostr.writeObject(stringType, oldPin);
                $ostr.writeObject(stringType, newPin);
                
                // Do the invoke
                $conn.invoke(this/* target */, "changePin", $requestKey/* reqkey */, $callCount);
                com.sybase.djc.rmi.iiop.ObjectInputStream $istr = $conn.getSimpleInputStream();
                $conn.forget($requestKey);
                
                // Was there an exception?
                java.lang.String $exceptionID = $conn.getExceptionType();
                if ($exceptionID != null)
                    throw com.sybase.djc.rmi.iiop.SystemExceptionFactory.getException($conn.getException());
                
                // return the result
                boolean $ret = $istr.readBoolean();
                return $ret;
            }
            catch (com.sybase.djc.rmi.iiop.client.RetryInvokeException $retry) {
                if ($callCount == 3) {
                    throw $retry.getRuntimeException();
                }
            }
            finally {
                // Make sure the connection goes away
                if ($conn != null) {
                    $conn.close();
                }
            }
        }
    }
    
    // The label goes out as one stringType value, and one boolean comes back.
    public boolean deleteCert(java.lang.String certLabel) {
        java.lang.Object $requestKey = $getRequestKey();
        for (int $callCount = 0;; $callCount++) {
            com.sybase.djc.rmi.iiop.client.Connection $conn = null;
            try {
                // Initialize connection
                $conn = $connect();
                com.sybase.djc.rmi.iiop.ObjectOutputStream $ostr = $conn.getSimpleOutputStream();
                $ostr.writeObject(stringType, certLabel);
                
                // Do the invoke
                $conn.invoke(this/* target */, "deleteCert", $requestKey/* reqkey */, $callCount);
                com.sybase.djc.rmi.iiop.ObjectInputStream $istr = $conn.getSimpleInputStream();
                $conn.forget($requestKey);
                
                // Was there an exception?
                java.lang.String $exceptionID = $conn.getExceptionType();
                if ($exceptionID != null)
                    throw com.sybase.djc.rmi.iiop.SystemExceptionFactory.getException($conn.getException());
                
                // return the result
                boolean $ret = $istr.readBoolean();
                return $ret;
            }
            catch (com.sybase.djc.rmi.iiop.client.RetryInvokeException $retry) {
                if ($callCount == 3) {
                    throw $retry.getRuntimeException();
                }
            }
            finally {
                // Make sure the connection goes away
                if ($conn != null) {
                    $conn.close();
                }
            }
        }
    }
    
    // The wire shape is the same as deleteCert. Only the operation name differs.
    public boolean deleteCertAndPrivateKey(java.lang.String certLabel) {
        java.lang.Object $requestKey = $getRequestKey();
        for (int $callCount = 0;; $callCount++) {
            com.sybase.djc.rmi.iiop.client.Connection $conn = null;
            try {
                // Initialize connection
                $conn = $connect();
                com.sybase.djc.rmi.iiop.ObjectOutputStream $ostr = $conn.getSimpleOutputStream();
                $ostr.writeObject(stringType, certLabel);
                
                // Do the invoke
                $conn.invoke(this/* target */, "deleteCertAndPrivateKey", $requestKey/* reqkey */, $callCount);
                com.sybase.djc.rmi.iiop.ObjectInputStream $istr = $conn.getSimpleInputStream();
                $conn.forget($requestKey);
                
                // Was there an exception?
                java.lang.String $exceptionID = $conn.getExceptionType();
                if ($exceptionID != null)
                    throw com.sybase.djc.rmi.iiop.SystemExceptionFactory.getException($conn.getException());
                
                // return the result
                boolean $ret = $istr.readBoolean();
                return $ret;
            }
            catch (com.sybase.djc.rmi.iiop.client.RetryInvokeException $retry) {
                if ($callCount == 3) {
                    throw $retry.getRuntimeException();
                }
            }
            finally {
                // Make sure the connection goes away
                if ($conn != null) {
                    $conn.close();
                }
            }
        }
    }
    
    // The wire shape is the same as deleteCert. The operation name alone selects what the server
    // deletes.
    public boolean deletePrivateKey(java.lang.String certLabel) {
        java.lang.Object $requestKey = $getRequestKey();
        for (int $callCount = 0;; $callCount++) {
            com.sybase.djc.rmi.iiop.client.Connection $conn = null;
            try {
                // Initialize connection
                $conn = $connect();
                com.sybase.djc.rmi.iiop.ObjectOutputStream $ostr = $conn.getSimpleOutputStream();
                $ostr.writeObject(stringType, certLabel);
                
                // Do the invoke
                $conn.invoke(this/* target */, "deletePrivateKey", $requestKey/* reqkey */, $callCount);
                com.sybase.djc.rmi.iiop.ObjectInputStream $istr = $conn.getSimpleInputStream();
                $conn.forget($requestKey);
                
                // Was there an exception?
                java.lang.String $exceptionID = $conn.getExceptionType();
                if ($exceptionID != null)
                    throw com.sybase.djc.rmi.iiop.SystemExceptionFactory.getException($conn.getException());
                
                // return the result
                boolean $ret = $istr.readBoolean();
                return $ret;
            }
            catch (com.sybase.djc.rmi.iiop.client.RetryInvokeException $retry) {
                if ($callCount == 3) {
                    throw $retry.getRuntimeException();
                }
            }
            finally {
                // Make sure the connection goes away
                if ($conn != null) {
                    $conn.close();
                }
            }
        }
    }
    
    // The arguments go out in signature order: label, keysize, valDays, the request struct, then
    // the file name. The ints use writeInt and the struct goes through certReqInfoType. The result
    // is a string read through stringType, null on failure.
    public java.lang.String genCertRequest(java.lang.String certLabel, int keysize, int valDays, SybCert.CERTREQINFO cri, java.lang.String CSRFileName) {
        java.lang.Object $requestKey = $getRequestKey();
        for (int $callCount = 0;; $callCount++) {
            com.sybase.djc.rmi.iiop.client.Connection $conn = null;
            try {
                // Initialize connection
                $conn = $connect();
                com.sybase.djc.rmi.iiop.ObjectOutputStream $ostr = $conn.getSimpleOutputStream();
                $ostr.writeObject(stringType, certLabel);
                $ostr.writeInt(keysize);
                $ostr.writeInt(valDays);
                $ostr.writeObject(certReqInfoType, cri);
                $ostr.writeObject(stringType, CSRFileName);
                
                // Do the invoke
                $conn.invoke(this/* target */, "genCertRequest", $requestKey/* reqkey */, $callCount);
                com.sybase.djc.rmi.iiop.ObjectInputStream $istr = $conn.getSimpleInputStream();
                $conn.forget($requestKey);
                
                // Was there an exception?
                java.lang.String $exceptionID = $conn.getExceptionType();
                if ($exceptionID != null)
                    throw com.sybase.djc.rmi.iiop.SystemExceptionFactory.getException($conn.getException());
                
                // return the result
                java.lang.String $ret = (java.lang.String)$istr.readObject(stringType);
                return $ret;
            }
            catch (com.sybase.djc.rmi.iiop.client.RetryInvokeException $retry) {
                if ($callCount == 3) {
                    throw $retry.getRuntimeException();
                }
            }
            finally {
                // Make sure the connection goes away
                if ($conn != null) {
                    $conn.close();
                }
            }
        }
    }
    
    public boolean generateTestCA() {
        java.lang.Object $requestKey = $getRequestKey();
        for (int $callCount = 0;; $callCount++) {
            com.sybase.djc.rmi.iiop.client.Connection $conn = null;
            try {
                // Initialize connection
                $conn = $connect();
                // No arguments follow, so the request body is empty.
                com.sybase.djc.rmi.iiop.ObjectOutputStream $ostr = $conn.getSimpleOutputStream();
                
                // Do the invoke
                $conn.invoke(this/* target */, "generateTestCA", $requestKey/* reqkey */, $callCount);
                com.sybase.djc.rmi.iiop.ObjectInputStream $istr = $conn.getSimpleInputStream();
                $conn.forget($requestKey);
                
                // Was there an exception?
                java.lang.String $exceptionID = $conn.getExceptionType();
                if ($exceptionID != null)
                    throw com.sybase.djc.rmi.iiop.SystemExceptionFactory.getException($conn.getException());
                
                // return the result
                boolean $ret = $istr.readBoolean();
                return $ret;
            }
            catch (com.sybase.djc.rmi.iiop.client.RetryInvokeException $retry) {
                if ($callCount == 3) {
                    throw $retry.getRuntimeException();
                }
            }
            finally {
                // Make sure the connection goes away
                if ($conn != null) {
                    $conn.close();
                }
            }
        }
    }
    
    // The certificate comes back as bytes read through bytesType, null on failure.
    public byte[] getCert(java.lang.String certLabel) {
        java.lang.Object $requestKey = $getRequestKey();
        for (int $callCount = 0;; $callCount++) {
            com.sybase.djc.rmi.iiop.client.Connection $conn = null;
            try {
                // Initialize connection
                $conn = $connect();
                com.sybase.djc.rmi.iiop.ObjectOutputStream $ostr = $conn.getSimpleOutputStream();
                $ostr.writeObject(stringType, certLabel);
                
                // Do the invoke
                $conn.invoke(this/* target */, "getCert", $requestKey/* reqkey */, $callCount);
                com.sybase.djc.rmi.iiop.ObjectInputStream $istr = $conn.getSimpleInputStream();
                $conn.forget($requestKey);
                
                // Was there an exception?
                java.lang.String $exceptionID = $conn.getExceptionType();
                if ($exceptionID != null)
                    throw com.sybase.djc.rmi.iiop.SystemExceptionFactory.getException($conn.getException());
                
                // return the result
                byte[] $ret = (byte[])$istr.readObject(bytesType);
                return $ret;
            }
            catch (com.sybase.djc.rmi.iiop.client.RetryInvokeException $retry) {
                if ($callCount == 3) {
                    throw $retry.getRuntimeException();
                }
            }
            finally {
                // Make sure the connection goes away
                if ($conn != null) {
                    $conn.close();
                }
            }
        }
    }
    
    // The whole CERTINFO struct comes back in one read through certInfoType.
    public SybCert.CERTINFO getCertInfo(java.lang.String certLabel) {
        java.lang.Object $requestKey = $getRequestKey();
        for (int $callCount = 0;; $callCount++) {
            com.sybase.djc.rmi.iiop.client.Connection $conn = null;
            try {
                // Initialize connection
                $conn = $connect();
                com.sybase.djc.rmi.iiop.ObjectOutputStream $ostr = $conn.getSimpleOutputStream();
                $ostr.writeObject(stringType, certLabel);
                
                // Do the invoke
                $conn.invoke(this/* target */, "getCertInfo", $requestKey/* reqkey */, $callCount);
                com.sybase.djc.rmi.iiop.ObjectInputStream $istr = $conn.getSimpleInputStream();
                $conn.forget($requestKey);
                
                // Was there an exception?
                java.lang.String $exceptionID = $conn.getExceptionType();
                if ($exceptionID != null)
                    throw com.sybase.djc.rmi.iiop.SystemExceptionFactory.getException($conn.getException());
                
                // return the result
                SybCert.CERTINFO $ret = (SybCert.CERTINFO)$istr.readObject(certInfoType);
                return $ret;
            }
            catch (com.sybase.djc.rmi.iiop.client.RetryInvokeException $retry) {
                if ($callCount == 3) {
                    throw $retry.getRuntimeException();
                }
            }
            finally {
                // Make sure the connection goes away
                if ($conn != null) {
                    $conn.close();
                }
            }
        }
    }
    
    // A remote call on its own connection like the rest. It returns the server's reason for an
    // earlier failed call.
    public java.lang.String getErrMsg() {
        java.lang.Object $requestKey = $getRequestKey();
        for (int $callCount = 0;; $callCount++) {
            com.sybase.djc.rmi.iiop.client.Connection $conn = null;
            try {
                // Initialize connection
                $conn = $connect();
                com.sybase.djc.rmi.iiop.ObjectOutputStream $ostr = $conn.getSimpleOutputStream();
                
                // Do the invoke
                $conn.invoke(this/* target */, "getErrMsg", $requestKey/* reqkey */, $callCount);
                com.sybase.djc.rmi.iiop.ObjectInputStream $istr = $conn.getSimpleInputStream();
                $conn.forget($requestKey);
                
                // Was there an exception?
                java.lang.String $exceptionID = $conn.getExceptionType();
                if ($exceptionID != null)
                    throw com.sybase.djc.rmi.iiop.SystemExceptionFactory.getException($conn.getException());
                
                // return the result
                java.lang.String $ret = (java.lang.String)$istr.readObject(stringType);
                return $ret;
            }
            catch (com.sybase.djc.rmi.iiop.client.RetryInvokeException $retry) {
                if ($callCount == 3) {
                    throw $retry.getRuntimeException();
                }
            }
            finally {
                // Make sure the connection goes away
                if ($conn != null) {
                    $conn.close();
                }
            }
        }
    }
    
    // Takes no arguments and returns a single boolean.
    public boolean getFipsMode() {
        java.lang.Object $requestKey = $getRequestKey();
        for (int $callCount = 0;; $callCount++) {
            com.sybase.djc.rmi.iiop.client.Connection $conn = null;
            try {
                // Initialize connection
                $conn = $connect();
                com.sybase.djc.rmi.iiop.ObjectOutputStream $ostr = $conn.getSimpleOutputStream();
                
                // Do the invoke
                $conn.invoke(this/* target */, "getFipsMode", $requestKey/* reqkey */, $callCount);
                com.sybase.djc.rmi.iiop.ObjectInputStream $istr = $conn.getSimpleInputStream();
                $conn.forget($requestKey);
                
                // Was there an exception?
                java.lang.String $exceptionID = $conn.getExceptionType();
                if ($exceptionID != null)
                    throw com.sybase.djc.rmi.iiop.SystemExceptionFactory.getException($conn.getException());
                
                // return the result
                boolean $ret = $istr.readBoolean();
                return $ret;
            }
            catch (com.sybase.djc.rmi.iiop.client.RetryInvokeException $retry) {
                if ($callCount == 3) {
                    throw $retry.getRuntimeException();
                }
            }
            finally {
                // Make sure the connection goes away
                if ($conn != null) {
                    $conn.close();
                }
            }
        }
    }
    
    // One label goes in, and the key details come back as one string through stringType.
    public java.lang.String getPrivateKeyInfo(java.lang.String certLabel) {
        java.lang.Object $requestKey = $getRequestKey();
        for (int $callCount = 0;; $callCount++) {
            com.sybase.djc.rmi.iiop.client.Connection $conn = null;
            try {
                // Initialize connection
                $conn = $connect();
                com.sybase.djc.rmi.iiop.ObjectOutputStream $ostr = $conn.getSimpleOutputStream();
                $ostr.writeObject(stringType, certLabel);
                
                // Do the invoke
                $conn.invoke(this/* target */, "getPrivateKeyInfo", $requestKey/* reqkey */, $callCount);
                com.sybase.djc.rmi.iiop.ObjectInputStream $istr = $conn.getSimpleInputStream();
                $conn.forget($requestKey);
                
                // Was there an exception?
                java.lang.String $exceptionID = $conn.getExceptionType();
                if ($exceptionID != null)
                    throw com.sybase.djc.rmi.iiop.SystemExceptionFactory.getException($conn.getException());
                
                // return the result
                java.lang.String $ret = (java.lang.String)$istr.readObject(stringType);
                return $ret;
            }
            catch (com.sybase.djc.rmi.iiop.client.RetryInvokeException $retry) {
                if ($callCount == 3) {
                    throw $retry.getRuntimeException();
                }
            }
            finally {
                // Make sure the connection goes away
                if ($conn != null) {
                    $conn.close();
                }
            }
        }
    }
    
    // The label list comes back in one read through stringArrayType, null on failure.
    public java.lang.String[] getPrivateKeys() {
        java.lang.Object $requestKey = $getRequestKey();
        for (int $callCount = 0;; $callCount++) {
            com.sybase.djc.rmi.iiop.client.Connection $conn = null;
            try {
                // Initialize connection
                $conn = $connect();
                com.sybase.djc.rmi.iiop.ObjectOutputStream $ostr = $conn.getSimpleOutputStream();
                
                // Do the invoke
                $conn.invoke(this/* target */, "getPrivateKeys", $requestKey/* reqkey */, $callCount);
                com.sybase.djc.rmi.iiop.ObjectInputStream $istr = $conn.getSimpleInputStream();
                $conn.forget($requestKey);
                
                // Was there an exception?
                java.lang.String $exceptionID = $conn.getExceptionType();
                if ($exceptionID != null)
                    throw com.sybase.djc.rmi.iiop.SystemExceptionFactory.getException($conn.getException());
                
                // return the result
                java.lang.String[] $ret = (java.lang.String[])$istr.readObject(stringArrayType);
                return $ret;
            }
            catch (com.sybase.djc.rmi.iiop.client.RetryInvokeException $retry) {
                if ($callCount == 3) {
                    throw $retry.getRuntimeException();
                }
            }
            finally {
                // Make sure the connection goes away
                if ($conn != null) {
                    $conn.close();
                }
            }
        }
    }
    
    // The wire shape is the same as getPrivateKeys.
    public java.lang.String[] getTrustedCAs() {
        java.lang.Object $requestKey = $getRequestKey();
        for (int $callCount = 0;; $callCount++) {
            com.sybase.djc.rmi.iiop.client.Connection $conn = null;
            try {
                // Initialize connection
                $conn = $connect();
                com.sybase.djc.rmi.iiop.ObjectOutputStream $ostr = $conn.getSimpleOutputStream();
                
                // Do the invoke
                $conn.invoke(this/* target */, "getTrustedCAs", $requestKey/* reqkey */, $callCount);
                com.sybase.djc.rmi.iiop.ObjectInputStream $istr = $conn.getSimpleInputStream();
                $conn.forget($requestKey);
                
                // Was there an exception?
                java.lang.String $exceptionID = $conn.getExceptionType();
                if ($exceptionID != null)
                    throw com.sybase.djc.rmi.iiop.SystemExceptionFactory.getException($conn.getException());
                
                // return the result
                java.lang.String[] $ret = (java.lang.String[])$istr.readObject(stringArrayType);
                return $ret;
            }
            catch (com.sybase.djc.rmi.iiop.client.RetryInvokeException $retry) {
                if ($callCount == 3) {
                    throw $retry.getRuntimeException();
                }
            }
            finally {
                // Make sure the connection goes away
                if ($conn != null) {
                    $conn.close();
                }
            }
        }
    }
    
    // The wire shape is the same as getPrivateKeys.
    public java.lang.String[] getUserCertificates() {
        java.lang.Object $requestKey = $getRequestKey();
        for (int $callCount = 0;; $callCount++) {
            com.sybase.djc.rmi.iiop.client.Connection $conn = null;
            try {
                // Initialize connection
                $conn = $connect();
                com.sybase.djc.rmi.iiop.ObjectOutputStream $ostr = $conn.getSimpleOutputStream();
                
                // Do the invoke
                $conn.invoke(this/* target */, "getUserCertificates", $requestKey/* reqkey */, $callCount);
                com.sybase.djc.rmi.iiop.ObjectInputStream $istr = $conn.getSimpleInputStream();
                $conn.forget($requestKey);
                
                // Was there an exception?
                java.lang.String $exceptionID = $conn.getExceptionType();
                if ($exceptionID != null)
                    throw com.sybase.djc.rmi.iiop.SystemExceptionFactory.getException($conn.getException());
                
                // return the result
                java.lang.String[] $ret = (java.lang.String[])$istr.readObject(stringArrayType);
                return $ret;
            }
            catch (com.sybase.djc.rmi.iiop.client.RetryInvokeException $retry) {
                if ($callCount == 3) {
                    throw $retry.getRuntimeException();
                }
            }
            finally {
                // Make sure the connection goes away
                if ($conn != null) {
                    $conn.close();
                }
            }
        }
    }
    
    // The bytes go first and the label second, the reverse of the other calls here, where the
    // label leads.
    public boolean installCert(byte[] cert, java.lang.String certLabel) {
        java.lang.Object $requestKey = $getRequestKey();
        for (int $callCount = 0;; $callCount++) {
            com.sybase.djc.rmi.iiop.client.Connection $conn = null;
            try {
                // Initialize connection
                $conn = $connect();
                com.sybase.djc.rmi.iiop.ObjectOutputStream $ostr = $conn.getSimpleOutputStream();
                $ostr.writeObject(bytesType, cert);
                $ostr.writeObject(stringType, certLabel);
                
                // Do the invoke
                $conn.invoke(this/* target */, "installCert", $requestKey/* reqkey */, $callCount);
                com.sybase.djc.rmi.iiop.ObjectInputStream $istr = $conn.getSimpleInputStream();
                $conn.forget($requestKey);
                
                // Was there an exception?
                java.lang.String $exceptionID = $conn.getExceptionType();
                if ($exceptionID != null)
                    throw com.sybase.djc.rmi.iiop.SystemExceptionFactory.getException($conn.getException());
                
                // return the result
                boolean $ret = $istr.readBoolean();
                return $ret;
            }
            catch (com.sybase.djc.rmi.iiop.client.RetryInvokeException $retry) {
                if ($callCount == 3) {
                    throw $retry.getRuntimeException();
                }
            }
            finally {
                // Make sure the connection goes away
                if ($conn != null) {
                    $conn.close();
                }
            }
        }
    }
    
    // Takes no arguments. login, logout and every other call each open and close their own
    // connection.
    public boolean login() {
        java.lang.Object $requestKey = $getRequestKey();
        for (int $callCount = 0;; $callCount++) {
            com.sybase.djc.rmi.iiop.client.Connection $conn = null;
            try {
                // Initialize connection
                $conn = $connect();
                com.sybase.djc.rmi.iiop.ObjectOutputStream $ostr = $conn.getSimpleOutputStream();
                
                // Do the invoke
                $conn.invoke(this/* target */, "login", $requestKey/* reqkey */, $callCount);
                com.sybase.djc.rmi.iiop.ObjectInputStream $istr = $conn.getSimpleInputStream();
                $conn.forget($requestKey);
                
                // Was there an exception?
                java.lang.String $exceptionID = $conn.getExceptionType();
                if ($exceptionID != null)
                    throw com.sybase.djc.rmi.iiop.SystemExceptionFactory.getException($conn.getException());
                
                // return the result
                boolean $ret = $istr.readBoolean();
                return $ret;
            }
            catch (com.sybase.djc.rmi.iiop.client.RetryInvokeException $retry) {
                if ($callCount == 3) {
                    throw $retry.getRuntimeException();
                }
            }
            finally {
                // Make sure the connection goes away
                if ($conn != null) {
                    $conn.close();
                }
            }
        }
    }
    
    // The wire shape is the same as login.
    public boolean logout() {
        java.lang.Object $requestKey = $getRequestKey();
        for (int $callCount = 0;; $callCount++) {
            com.sybase.djc.rmi.iiop.client.Connection $conn = null;
            try {
                // Initialize connection
                $conn = $connect();
                com.sybase.djc.rmi.iiop.ObjectOutputStream $ostr = $conn.getSimpleOutputStream();
                
                // Do the invoke
                $conn.invoke(this/* target */, "logout", $requestKey/* reqkey */, $callCount);
                com.sybase.djc.rmi.iiop.ObjectInputStream $istr = $conn.getSimpleInputStream();
                $conn.forget($requestKey);
                
                // Was there an exception?
                java.lang.String $exceptionID = $conn.getExceptionType();
                if ($exceptionID != null)
                    throw com.sybase.djc.rmi.iiop.SystemExceptionFactory.getException($conn.getException());
                
                // return the result
                boolean $ret = $istr.readBoolean();
                return $ret;
            }
            catch (com.sybase.djc.rmi.iiop.client.RetryInvokeException $retry) {
                if ($callCount == 3) {
                    throw $retry.getRuntimeException();
                }
            }
            finally {
                // Make sure the connection goes away
                if ($conn != null) {
                    $conn.close();
                }
            }
        }
    }
    
    // The wire shape is the same as generateTestCA: no arguments, one boolean back.
    public boolean removeTestCA() {
        java.lang.Object $requestKey = $getRequestKey();
        for (int $callCount = 0;; $callCount++) {
            com.sybase.djc.rmi.iiop.client.Connection $conn = null;
            try {
                // Initialize connection
                $conn = $connect();
                com.sybase.djc.rmi.iiop.ObjectOutputStream $ostr = $conn.getSimpleOutputStream();
                
                // Do the invoke
                $conn.invoke(this/* target */, "removeTestCA", $requestKey/* reqkey */, $callCount);
                com.sybase.djc.rmi.iiop.ObjectInputStream $istr = $conn.getSimpleInputStream();
                $conn.forget($requestKey);
                
                // Was there an exception?
                java.lang.String $exceptionID = $conn.getExceptionType();
                if ($exceptionID != null)
                    throw com.sybase.djc.rmi.iiop.SystemExceptionFactory.getException($conn.getException());
                
                // return the result
                boolean $ret = $istr.readBoolean();
                return $ret;
            }
            catch (com.sybase.djc.rmi.iiop.client.RetryInvokeException $retry) {
                if ($callCount == 3) {
                    throw $retry.getRuntimeException();
                }
            }
            finally {
                // Make sure the connection goes away
                if ($conn != null) {
                    $conn.close();
                }
            }
        }
    }
    
    // isKeyEntry goes first as a plain boolean, then the old and new labels as stringType values,
    // in that order.
    public boolean renameLabel(boolean isKeyEntry, java.lang.String oldCertLabel, java.lang.String newCertLabel) {
        java.lang.Object $requestKey = $getRequestKey();
        for (int $callCount = 0;; $callCount++) {
            com.sybase.djc.rmi.iiop.client.Connection $conn = null;
            try {
                // Initialize connection
                $conn = $connect();
                com.sybase.djc.rmi.iiop.ObjectOutputStream $ostr = $conn.getSimpleOutputStream();
                $ostr.writeBoolean(isKeyEntry);
                $ostr.writeObject(stringType, oldCertLabel);
                $ostr.writeObject(stringType, newCertLabel);
                
                // Do the invoke
                $conn.invoke(this/* target */, "renameLabel", $requestKey/* reqkey */, $callCount);
                com.sybase.djc.rmi.iiop.ObjectInputStream $istr = $conn.getSimpleInputStream();
                $conn.forget($requestKey);
                
                // Was there an exception?
                java.lang.String $exceptionID = $conn.getExceptionType();
                if ($exceptionID != null)
                    throw com.sybase.djc.rmi.iiop.SystemExceptionFactory.getException($conn.getException());
                
                // return the result
                boolean $ret = $istr.readBoolean();
                return $ret;
            }
            catch (com.sybase.djc.rmi.iiop.client.RetryInvokeException $retry) {
                if ($callCount == 3) {
                    throw $retry.getRuntimeException();
                }
            }
            finally {
                // Make sure the connection goes away
                if ($conn != null) {
                    $conn.close();
                }
            }
        }
    }
    
    // The flag is the only argument, written as a plain boolean.
    public boolean setFipsMode(boolean flag) {
        java.lang.Object $requestKey = $getRequestKey();
        for (int $callCount = 0;; $callCount++) {
            com.sybase.djc.rmi.iiop.client.Connection $conn = null;
            try {
                // Initialize connection
                $conn = $connect();
                com.sybase.djc.rmi.iiop.ObjectOutputStream $ostr = $conn.getSimpleOutputStream();
                $ostr.writeBoolean(flag);
                
                // Do the invoke
                $conn.invoke(this/* target */, "setFipsMode", $requestKey/* reqkey */, $callCount);
                com.sybase.djc.rmi.iiop.ObjectInputStream $istr = $conn.getSimpleInputStream();
                $conn.forget($requestKey);
                
                // Was there an exception?
                java.lang.String $exceptionID = $conn.getExceptionType();
                if ($exceptionID != null)
                    throw com.sybase.djc.rmi.iiop.SystemExceptionFactory.getException($conn.getException());
                
                // return the result
                boolean $ret = $istr.readBoolean();
                return $ret;
            }
            catch (com.sybase.djc.rmi.iiop.client.RetryInvokeException $retry) {
                if ($callCount == 3) {
                    throw $retry.getRuntimeException();
                }
            }
            finally {
                // Make sure the connection goes away
                if ($conn != null) {
                    $conn.close();
                }
            }
        }
    }
    
    // The wire shape is the same as deleteCert: one label in, one boolean out.
    public boolean verifyCert(java.lang.String certLabel) {
        java.lang.Object $requestKey = $getRequestKey();
        for (int $callCount = 0;; $callCount++) {
            com.sybase.djc.rmi.iiop.client.Connection $conn = null;
            try {
                // Initialize connection
                $conn = $connect();
                com.sybase.djc.rmi.iiop.ObjectOutputStream $ostr = $conn.getSimpleOutputStream();
                $ostr.writeObject(stringType, certLabel);
                
                // Do the invoke
                $conn.invoke(this/* target */, "verifyCert", $requestKey/* reqkey */, $callCount);
                com.sybase.djc.rmi.iiop.ObjectInputStream $istr = $conn.getSimpleInputStream();
                $conn.forget($requestKey);
                
                // Was there an exception?
                java.lang.String $exceptionID = $conn.getExceptionType();
                if ($exceptionID != null)
                    throw com.sybase.djc.rmi.iiop.SystemExceptionFactory.getException($conn.getException());
                
                // return the result
                boolean $ret = $istr.readBoolean();
                return $ret;
            }
            catch (com.sybase.djc.rmi.iiop.client.RetryInvokeException $retry) {
                if ($callCount == 3) {
                    throw $retry.getRuntimeException();
                }
            }
            finally {
                // Make sure the connection goes away
                if ($conn != null) {
                    $conn.close();
                }
            }
        }
    }
    
    // Static finals, so they are set when the class initializes, before any method above can run,
    // and all stubs share them. stringType carries every String argument and result except the
    // repoId of _is_a.
    private static final com.sybase.djc.rmi.iiop.ValueType stringType = com.sybase.djc.rmi.iiop.ValueType.getInstance(java.lang.String.class);
    private static final com.sybase.djc.rmi.iiop.ValueType stringArrayType = com.sybase.djc.rmi.iiop.ValueType.getInstance(java.lang.String[].class);
    private static final com.sybase.djc.rmi.iiop.ValueType bytesType = com.sybase.djc.rmi.iiop.ValueType.getInstance(byte[].class);
    // Used only by getCertInfo.
    private static final com.sybase.djc.rmi.iiop.ValueType certInfoType = com.sybase.djc.rmi.iiop.ValueType.getInstance(SybCert.CERTINFO.class);
    // Used only by genCertRequest.
    private static final com.sybase.djc.rmi.iiop.ValueType certReqInfoType = com.sybase.djc.rmi.iiop.ValueType.getInstance(SybCert.CERTREQINFO.class);
}
