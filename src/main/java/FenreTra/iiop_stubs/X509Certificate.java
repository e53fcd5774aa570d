/*
 * Client-side proxy that forwards every FenreTra.X509Certificate operation to a remote object over
 * IIOP, then turns the reply back into a Java result or a Java exception. Each method follows one
 * sequence: take a request key, open a connection, write any argument to its output stream, invoke
 * the named remote operation, forget the key, then either decode a reported exception or read the
 * return value. The static ValueType descriptors are looked up once when the class initializes and
 * are shared by every method and instance. A RetryInvokeException restarts the sequence on a fresh
 * connection, with the same key and a higher retry count, and the finally block of each attempt
 * closes the connection it opened.
 */
package FenreTra.iiop_stubs;

import FenreTra.CertInfo;
import FenreTra.CertificateEncodingException;
import FenreTra.CertificateExpiredException;
import FenreTra.CertificateNotYetValidException;
import FenreTra.CertificateParsingException;
import FenreTra.InvalidKeyException;
import FenreTra.NoExtensionException;
import FenreTra.NoSuchAlgorithmException;
import FenreTra.NoSuchExtensionException;
import FenreTra.SignatureException;

import MJD.Date;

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
 * IIOP client stub for {@link FenreTra.X509Certificate}. Every operation
 * is sent to the remote object; on a {@link RetryInvokeException} the call
 * is repeated up to three more times before the error is thrown.
 */
public class X509Certificate extends ObjectRef implements FenreTra.X509Certificate {

  /**
   * The Attributes of the X509Certificate.
   */
  public static final Attribute[] $attributes = { AttributeFactory.NoAutoInit() };

  /**
   * Descriptor for the certificate arguments of _equals, setCertificate and verify. Like the other
   * ValueType fields below, it is resolved once when the class initializes and is then shared by
   * every call.
   */
  private static final ValueType x509CertificateType = ValueType.getInstance(FenreTra.X509Certificate.class);
  /**
   * Used for the OID argument of getExtensionValue and for every String result. _is_a is the
   * exception: it writes its string straight to the CDR stream without this descriptor.
   */
  private static final ValueType stringType = ValueType.getInstance(String.class);
  /**
   * Exception descriptors such as this one are passed only to readException. That happens after
   * the reply's exception name matches the exception's fully qualified class name.
   */
  private static final ValueType certificateExpiredExceptionType = ValueType.getInstance(CertificateExpiredException.class);
  private static final ValueType certificateNotYetValidExceptionType = ValueType.getInstance(CertificateNotYetValidException.class);
  /**
   * Works in both directions: it writes the date argument of checkValidity and reads the results
   * of getNotAfter and getNotBefore.
   */
  private static final ValueType dateType = ValueType.getInstance(Date.class);
  /**
   * Read only by getCertInfo, to decode its result.
   */
  private static final ValueType certInfoType = ValueType.getInstance(CertInfo.class);
  /**
   * Shared by getCriticalExtensionOIDs and getNonCriticalExtensionOIDs, the only operations that
   * can report NoExtensionException.
   */
  private static final ValueType noExtensionExceptionType = ValueType.getInstance(NoExtensionException.class);
  /**
   * new String[0].getClass() yields the String[] class, so this descriptor is keyed to the same
   * class as String[].class. The byte[] and boolean[] descriptors below are obtained the same way.
   */
  private static final ValueType stringArrayType = ValueType.getInstance(new String[0].getClass());
  private static final ValueType certificateEncodingExceptionType = ValueType.getInstance(CertificateEncodingException.class);
  /**
   * Shared by every byte[] result and by the arguments of setCertificateData and verify(byte[]).
   */
  private static final ValueType byteArrayType = ValueType.getInstance(new byte[0].getClass());
  /**
   * Decoded only by getExtensionValue.
   */
  private static final ValueType noSuchExtensionExceptionType = ValueType.getInstance(NoSuchExtensionException.class);
  /**
   * Read only by getKeyUsage.
   */
  private static final ValueType booleanArrayType = ValueType.getInstance(new boolean[0].getClass());
  /**
   * Decoded by setCertificate and setCertificateData, the only operations that can report a
   * parsing failure.
   */
  private static final ValueType certificateParsingExceptionType = ValueType.getInstance(CertificateParsingException.class);
  /**
   * This descriptor and the next two are read only by the two verify overloads.
   */
  private static final ValueType noSuchAlgorithmExceptionType = ValueType.getInstance(NoSuchAlgorithmException.class);
  private static final ValueType invalidKeyExceptionType = ValueType.getInstance(InvalidKeyException.class);
  private static final ValueType signatureExceptionType = ValueType.getInstance(SignatureException.class);

  /**
   * Get an instance of the object.
   */
  static public X509Certificate $getInstance() {
    // Starts as null so the return after the try compiles, because the catch block ends in a throw
    // statement on every path.
    X509Certificate tempVar = null;
    try {
      // Reflection calls this class's public no-argument constructor. Any Exception raised on the
      // way lands in the catch below.
      tempVar = X509Certificate.class.newInstance();
    } catch (Exception ex) {
      // Only the cause of the caught exception is passed on, not the caught exception itself.
      final Throwable _e = ex.getCause();
      // Whatever ExceptionUtil.rethrow returns is thrown. Writing it as a throw statement lets the
      // compiler see that the catch never falls through to the return.
      throw ExceptionUtil.rethrow(_e);
    }
    return tempVar;
  }

  /**
   * Gets the interface repository ID for the object.
   */
  @Override
  public String $getID() {
    final String superId = super.$getID();
    // The superclass ID is preferred. For example, a null or zero-length superId makes this method
    // return the fixed repository ID on the next line instead.
    if (superId == null || superId.length() == 0) {
      return "IDL:FenreTra/X509Certificate:1.0";
    }
    // Any non-empty ID from the superclass is returned unchanged, with no check that it names this
    // interface.
    return superId;
  }

  /**
   * Asks the remote object whether the given certificate equals it.
   * 
   * @param cert
   *          The certificate to compare with.
   */
  @Override
  public boolean _equals(FenreTra.X509Certificate cert) {
    // Counts the retries already made: 0 on the first attempt, then 1, 2 and 3. The count is also
    // passed to invoke on every attempt.
    int $$aRetries = 0;
    // The key is fetched once, outside the loop, so every retry of this one call reuses the same
    // request key.
    final Object key = $getRequestKey();
    while (true) {
      // Reset to null on each pass so the finally block can tell whether $connect returned a
      // connection before it tries to close one.
      Connection $$aConnection = null;
      try {
        // Each attempt opens its own connection, and the finally block below closes it on every
        // exit path.
        $$aConnection = $connect();
        final ObjectOutputStream os = $$aConnection.getSimpleOutputStream();
        {
          // Arguments are written before invoke is called, because invoke takes no call arguments
          // of its own. The certificate is marshalled as a value with the shared X509Certificate
          // descriptor.
          os.writeObject(x509CertificateType, cert);
        }

        // The remote operation is named equals, not _equals. The retry count tells the connection
        // which attempt this is.
        $$aConnection.invoke(this, "equals", key, $$aRetries);
        final ObjectInputStream is = $$aConnection.getSimpleInputStream();

        // The key is forgotten only after a reply stream has been obtained. An attempt that throws
        // RetryInvokeException earlier never reaches this line, so the next pass reuses the same
        // key.
        $$aConnection.forget(key);

        // A non-null name means the reply carried an exception instead of a result. equals
        // declares no exceptions of its own, so every such reply becomes a system exception.
        final String exceptionName = $$aConnection.getExceptionType();
        if (exceptionName != null) {
          throw SystemExceptionFactory.getException($$aConnection.getException());
        }
        /* Handle the return values. */
        final boolean _fReturn = (boolean)is.readBoolean();
        // The finally block still runs after this return, so the connection is closed before the
        // caller sees the result.
        return _fReturn;

      } catch (RetryInvokeException ex) {
        // Worked example: attempts with counts 0, 1 and 2 fall through to the increment and loop
        // again. A failure at count 3 is turned into a runtime exception by getRuntimeException
        // and thrown, so at most four attempts are made.
        if ($$aRetries == 3) {
          throw ex.getRuntimeException();
        }
      } finally {
        // $connect may fail before it assigns a value, so the null check avoids closing a
        // connection that was never opened.
        if ($$aConnection != null) {
          $$aConnection.close();
        }
      }
      // Reached only after a caught RetryInvokeException. Both successful replies and reported
      // exceptions leave the loop by return or throw.
      $$aRetries++;
    }
  }

  /**
   * Returns the hash code of the remote certificate.
   */
  @Override
  public int _hashCode() {
    // Uses the same key-and-retry loop as _equals, but the request carries no arguments.
    int $$aRetries = 0;
    final Object key = $getRequestKey();
    while (true) {
      Connection $$aConnection = null;
      try {
        $$aConnection = $connect();
        final ObjectOutputStream os = $$aConnection.getSimpleOutputStream();

        // Invokes the remote hashCode operation, so the value comes from the remote object and not
        // from this proxy's own identity.
        $$aConnection.invoke(this, "hashCode", key, $$aRetries);
        final ObjectInputStream is = $$aConnection.getSimpleInputStream();

        $$aConnection.forget(key);

        final String exceptionName = $$aConnection.getExceptionType();
        if (exceptionName != null) {
          // hashCode declares no user exceptions, so any reported failure surfaces as a system
          // exception, not as a checked one.
          throw SystemExceptionFactory.getException($$aConnection.getException());
        }
        /* Handle the return values. */
        final int _cdrReturn = (int)is.readInt();
        // The int was read straight from the reply stream. Primitive results use no ValueType
        // descriptor.
        return _cdrReturn;

      } catch (RetryInvokeException ex) {
        // Three retries are allowed. The failure of the fourth attempt reaches the caller through
        // getRuntimeException.
        if ($$aRetries == 3) {
          throw ex.getRuntimeException();
        }
      } finally {
        if ($$aConnection != null) {
          $$aConnection.close();
        }
      }
      // Only the counter changes between passes. The key stays the one fetched before the loop.
      $$aRetries++;
    }
  }

  /**
   * Asks the remote object whether it is of the type denoted by
   * <code>repositoryId</code>.
   * 
   * @param repositoryId
   *          A Repository id string.
   * 
   * @return The answer of the remote object.
   */
  @Override
  public boolean _is_a(String repositoryId) {
    int $$aRetries = 0;
    final Object key = $getRequestKey();
    while (true) {
      Connection $$aConnection = null;
      try {
        $$aConnection = $connect();
        final ObjectOutputStream os = $$aConnection.getSimpleOutputStream();
        {
          // The repository ID is written as a raw CDR string through _cdrOutput, not with
          // writeObject and stringType, which getExtensionValue uses for its OID.
          os._cdrOutput.write_string(repositoryId);
        }

        // This operation name keeps its leading underscore, unlike equals, hashCode and toString,
        // which are sent without one.
        $$aConnection.invoke(this, "_is_a", key, $$aRetries);
        final ObjectInputStream is = $$aConnection.getSimpleInputStream();

        $$aConnection.forget(key);

        final String exceptionName = $$aConnection.getExceptionType();
        if (exceptionName != null) {
          // No user exceptions are mapped for _is_a, so any reported exception becomes a system
          // exception.
          throw SystemExceptionFactory.getException($$aConnection.getException());
        }
        /* Handle the return values. */
        final boolean _cdrReturn = (boolean)is.readBoolean();
        // The answer comes entirely from the remote object. The proxy performs no local type check
        // on repositoryId.
        return _cdrReturn;

      } catch (RetryInvokeException ex) {
        if ($$aRetries == 3) {
          throw ex.getRuntimeException();
        }
      } finally {
        if ($$aConnection != null) {
          $$aConnection.close();
        }
      }
      // Retrying writes the repository ID again, onto the next connection's output stream.
      $$aRetries++;
    }
  }

  /**
   * Returns a String representation of this certificate.
   */
  @Override
  public String _toString() {
    int $$aRetries = 0;
    final Object key = $getRequestKey();
    while (true) {
      Connection $$aConnection = null;
      try {
        $$aConnection = $connect();
        final ObjectOutputStream os = $$aConnection.getSimpleOutputStream();

        // Sends toString, so the text describes the remote certificate rather than this proxy.
        $$aConnection.invoke(this, "toString", key, $$aRetries);
        final ObjectInputStream is = $$aConnection.getSimpleInputStream();

        $$aConnection.forget(key);

        final String exceptionName = $$aConnection.getExceptionType();
        if (exceptionName != null) {
          throw SystemExceptionFactory.getException($$aConnection.getException());
        }
        /* Handle the return values. */
        final String _fReturn = (String)(String)is.readObject(stringType);
        // The String result is decoded as a value with stringType, the same descriptor
        // getExtensionValue uses to write its argument.
        return _fReturn;

      } catch (RetryInvokeException ex) {
        // Once the count is 3, a further RetryInvokeException stops the loop instead of opening a
        // fifth connection.
        if ($$aRetries == 3) {
          throw ex.getRuntimeException();
        }
      } finally {
        if ($$aConnection != null) {
          $$aConnection.close();
        }
      }
      $$aRetries++;
    }
  }

  /**
   * Checks that the certificate is currently valid.
   * 
   * @exception CertificateExpiredException
   *              if the certificate has expired.
   * @exception CertificateNotYetValidException
   *              if the certificate is not yet valid.
   */
  @Override
  public void checkCurrentValidity() throws CertificateExpiredException,
      CertificateNotYetValidException {
    int $$aRetries = 0;
    final Object key = $getRequestKey();
    while (true) {
      Connection $$aConnection = null;
      try {
        $$aConnection = $connect();
        final ObjectOutputStream os = $$aConnection.getSimpleOutputStream();

        // No date is sent, unlike checkValidity. The request carries no arguments at all.
        $$aConnection.invoke(this, "checkCurrentValidity", key, $$aRetries);
        final ObjectInputStream is = $$aConnection.getSimpleInputStream();

        $$aConnection.forget(key);

        final String exceptionName = $$aConnection.getExceptionType();
        if (exceptionName != null) {
          // Exception names are compared with fully qualified Java class names. A match decodes
          // the exception body with its descriptor and throws it as the declared checked type.
          if (exceptionName.equals("FenreTra.CertificateExpiredException")) {
            throw (CertificateExpiredException)(CertificateExpiredException)is
                .readException(certificateExpiredExceptionType);
          } else if (exceptionName.equals("FenreTra.CertificateNotYetValidException")) {
            throw (CertificateNotYetValidException)(CertificateNotYetValidException)is
                .readException(certificateNotYetValidExceptionType);
          } else {
            // Any other name, including a user exception this method does not declare, is turned
            // into a system exception.
            throw SystemExceptionFactory.getException($$aConnection.getException());
          }
        }
        /* No return to handle. */;
        // A normal reply for a void operation has no body, so nothing is read before returning.
        return;

      } catch (RetryInvokeException ex) {
        if ($$aRetries == 3) {
          throw ex.getRuntimeException();
        }
      } finally {
        if ($$aConnection != null) {
          $$aConnection.close();
        }
      }
      // A retried validity check is sent again as a complete new request on a new connection.
      $$aRetries++;
    }
  }

  /**
   * Checks that the specified date is within the certificate's
   * validity period.
   * 
   * @exception CertificateExpiredException
   *              if the certificate has expired with respect to the
   *              <i>date</i> supplied.
   * @exception CertificateNotYetValidException
   *              if the certificate is not yet valid with respect to
   *              the <i>date</i> supplied.
   */
  @Override
  public void checkValidity(MJD.Date date) throws CertificateExpiredException,
      CertificateNotYetValidException {
    int $$aRetries = 0;
    final Object key = $getRequestKey();
    while (true) {
      Connection $$aConnection = null;
      try {
        $$aConnection = $connect();
        final ObjectOutputStream os = $$aConnection.getSimpleOutputStream();
        {
          // The date goes out through dateType, the same descriptor that decodes the results of
          // getNotAfter and getNotBefore.
          os.writeObject(dateType, date);
        }

        $$aConnection.invoke(this, "checkValidity", key, $$aRetries);
        final ObjectInputStream is = $$aConnection.getSimpleInputStream();

        $$aConnection.forget(key);

        final String exceptionName = $$aConnection.getExceptionType();
        if (exceptionName != null) {
          // Maps the same two exception names as checkCurrentValidity and tests them in the same
          // order.
          if (exceptionName.equals("FenreTra.CertificateExpiredException")) {
            throw (CertificateExpiredException)(CertificateExpiredException)is
                .readException(certificateExpiredExceptionType);
          } else if (exceptionName.equals("FenreTra.CertificateNotYetValidException")) {
            throw (CertificateNotYetValidException)(CertificateNotYetValidException)is
                .readException(certificateNotYetValidExceptionType);
          } else {
            throw SystemExceptionFactory.getException($$aConnection.getException());
          }
        }
        /* No return to handle. */;
        // Reaching this return means the remote object reported no exception for the supplied
        // date.
        return;

      } catch (RetryInvokeException ex) {
        if ($$aRetries == 3) {
          throw ex.getRuntimeException();
        }
      } finally {
        if ($$aConnection != null) {
          $$aConnection.close();
        }
      }
      // The date argument is written again on the next attempt, because each pass gets a fresh
      // output stream.
      $$aRetries++;
    }
  }

  /**
   * Returns the basic constraints of this certificate.
   */
  @Override
  public int getBasicConstraints() {
    int $$aRetries = 0;
    final Object key = $getRequestKey();
    while (true) {
      Connection $$aConnection = null;
      try {
        $$aConnection = $connect();
        final ObjectOutputStream os = $$aConnection.getSimpleOutputStream();

        // Takes no arguments. The constraint value is produced entirely on the remote side.
        $$aConnection.invoke(this, "getBasicConstraints", key, $$aRetries);
        final ObjectInputStream is = $$aConnection.getSimpleInputStream();

        $$aConnection.forget(key);

        final String exceptionName = $$aConnection.getExceptionType();
        if (exceptionName != null) {
          throw SystemExceptionFactory.getException($$aConnection.getException());
        }
        /* Handle the return values. */
        final int _fReturn = (int)is.readInt();
        // The int is returned exactly as received, with no local check of its range or sign.
        return _fReturn;

      } catch (RetryInvokeException ex) {
        if ($$aRetries == 3) {
          throw ex.getRuntimeException();
        }
      } finally {
        if ($$aConnection != null) {
          $$aConnection.close();
        }
      }
      $$aRetries++;
    }
  }

  /**
   * Returns the certificate information for this certificate.
   * 
   * @return The {@link CertInfo} for this certificate.
   */
  @Override
  public CertInfo getCertInfo() {
    int $$aRetries = 0;
    final Object key = $getRequestKey();
    while (true) {
      Connection $$aConnection = null;
      try {
        $$aConnection = $connect();
        final ObjectOutputStream os = $$aConnection.getSimpleOutputStream();

        // The certificate information is fetched in one call rather than field by field.
        $$aConnection.invoke(this, "getCertInfo", key, $$aRetries);
        final ObjectInputStream is = $$aConnection.getSimpleInputStream();

        $$aConnection.forget(key);

        final String exceptionName = $$aConnection.getExceptionType();
        if (exceptionName != null) {
          throw SystemExceptionFactory.getException($$aConnection.getException());
        }
        /* Handle the return values. */
        final CertInfo _fReturn = (CertInfo)(CertInfo)is
            .readObject(certInfoType);
        // The CertInfo result was decoded as a value with certInfoType before being returned here.
        return _fReturn;

      } catch (RetryInvokeException ex) {
        if ($$aRetries == 3) {
          throw ex.getRuntimeException();
        }
      } finally {
        if ($$aConnection != null) {
          $$aConnection.close();
        }
      }
      $$aRetries++;
    }
  }

  /**
   * Gets the <i>Critical Extension</i> <b>OIDs</b> of this X.509
   * certificate.
   * 
   * @exception NoExtensionException
   *              If the remote object reports it.
   */
  @Override
  public String[] getCriticalExtensionOIDs() throws NoExtensionException {
    int $$aRetries = 0;
    final Object key = $getRequestKey();
    while (true) {
      Connection $$aConnection = null;
      try {
        $$aConnection = $connect();
        final ObjectOutputStream os = $$aConnection.getSimpleOutputStream();

        // The operation name matches the Java method name exactly.
        $$aConnection.invoke(this, "getCriticalExtensionOIDs", key, $$aRetries);
        final ObjectInputStream is = $$aConnection.getSimpleInputStream();

        $$aConnection.forget(key);

        final String exceptionName = $$aConnection.getExceptionType();
        if (exceptionName != null) {
          // NoExtensionException is the only user exception decoded here. It is read from the
          // reply stream and rethrown as is.
          if (exceptionName.equals("FenreTra.NoExtensionException")) {
            throw (NoExtensionException)(NoExtensionException)is
                .readException(noExtensionExceptionType);
          } else {
            throw SystemExceptionFactory.getException($$aConnection.getException());
          }
        }
        /* Handle the return values. */
        final String[] _fReturn = (String[])(String[])is.readObject(stringArrayType);
        // The OIDs arrive as one String[] value through stringArrayType.
        return _fReturn;

      } catch (RetryInvokeException ex) {
        if ($$aRetries == 3) {
          throw ex.getRuntimeException();
        }
      } finally {
        if ($$aConnection != null) {
          $$aConnection.close();
        }
      }
      $$aRetries++;
    }
  }

  /**
   * Gets the encoded form of this certificate.
   * 
   * @exception CertificateEncodingException
   *              If the remote object reports it.
   */
  @Override
  public byte[] getEncoded() throws CertificateEncodingException {
    int $$aRetries = 0;
    final Object key = $getRequestKey();
    while (true) {
      Connection $$aConnection = null;
      try {
        $$aConnection = $connect();
        final ObjectOutputStream os = $$aConnection.getSimpleOutputStream();

        // The encoded form is produced remotely. This proxy only transfers the bytes.
        $$aConnection.invoke(this, "getEncoded", key, $$aRetries);
        final ObjectInputStream is = $$aConnection.getSimpleInputStream();

        $$aConnection.forget(key);

        final String exceptionName = $$aConnection.getExceptionType();
        if (exceptionName != null) {
          // Only CertificateEncodingException is recognised. Any other exception name goes down
          // the system-exception path.
          if (exceptionName.equals("FenreTra.CertificateEncodingException")) {
            throw (CertificateEncodingException)(CertificateEncodingException)is
                .readException(certificateEncodingExceptionType);
          } else {
            throw SystemExceptionFactory.getException($$aConnection.getException());
          }
        }
        /* Handle the return values. */
        final byte[] _fReturn = (byte[])(byte[])is.readObject(byteArrayType);
        // The byte[] result was decoded with byteArrayType, the descriptor shared by every
        // byte-array result in this class.
        return _fReturn;

      } catch (RetryInvokeException ex) {
        if ($$aRetries == 3) {
          throw ex.getRuntimeException();
        }
      } finally {
        if ($$aConnection != null) {
          $$aConnection.close();
        }
      }
      $$aRetries++;
    }
  }

  /**
   * Gets the value of the extension named <i>OID</i>.
   * 
   * @param OID
   *          The <i>Object Identifier</i> of the extension.
   * 
   * @exception NoSuchExtensionException
   *              If the remote object reports it.
   */
  @Override
  public byte[] getExtensionValue(String OID) throws NoSuchExtensionException {
    int $$aRetries = 0;
    final Object key = $getRequestKey();
    while (true) {
      Connection $$aConnection = null;
      try {
        $$aConnection = $connect();
        final ObjectOutputStream os = $$aConnection.getSimpleOutputStream();
        {
          // The OID is marshalled as a String value with stringType, not as the raw CDR string
          // _is_a writes.
          os.writeObject(stringType, OID);
        }

        $$aConnection.invoke(this, "getExtensionValue", key, $$aRetries);
        final ObjectInputStream is = $$aConnection.getSimpleInputStream();

        $$aConnection.forget(key);

        final String exceptionName = $$aConnection.getExceptionType();
        if (exceptionName != null) {
          // Decodes NoSuchExtensionException, the only user exception this operation declares.
          if (exceptionName.equals("FenreTra.NoSuchExtensionException")) {
            throw (NoSuchExtensionException)(NoSuchExtensionException)is
                .readException(noSuchExtensionExceptionType);
          } else {
            throw SystemExceptionFactory.getException($$aConnection.getException());
          }
        }
        /* Handle the return values. */
        final byte[] _fReturn = (byte[])(byte[])is.readObject(byteArrayType);
        // The extension value comes back as raw bytes through byteArrayType, with no local
        // interpretation.
        return _fReturn;

      } catch (RetryInvokeException ex) {
        if ($$aRetries == 3) {
          throw ex.getRuntimeException();
        }
      } finally {
        if ($$aConnection != null) {
          $$aConnection.close();
        }
      }
      // A retry sends the same OID again under the same request key.
      $$aRetries++;
    }
  }

  /**
   * Gets the <i>Issuer Distinguished Name</i> of this X.509 Certificate.
   */
  @Override
  public String getIssuerDN() {
    int $$aRetries = 0;
    final Object key = $getRequestKey();
    while (true) {
      Connection $$aConnection = null;
      try {
        $$aConnection = $connect();
        final ObjectOutputStream os = $$aConnection.getSimpleOutputStream();

        // Takes no arguments. The distinguished name is formatted by the remote object.
        $$aConnection.invoke(this, "getIssuerDN", key, $$aRetries);
        final ObjectInputStream is = $$aConnection.getSimpleInputStream();

        $$aConnection.forget(key);

        final String exceptionName = $$aConnection.getExceptionType();
        if (exceptionName != null) {
          throw SystemExceptionFactory.getException($$aConnection.getException());
        }
        /* Handle the return values. */
        final String _fReturn = (String)(String)is.readObject(stringType);
        // The name was read as a String value through stringType.
        return _fReturn;

      } catch (RetryInvokeException ex) {
        if ($$aRetries == 3) {
          throw ex.getRuntimeException();
        }
      } finally {
        if ($$aConnection != null) {
          $$aConnection.close();
        }
      }
      $$aRetries++;
    }
  }

  /**
   * Gets the <i>Issuer Unique ID</i> from this X.509 certificate.
   */
  @Override
  public byte[] getIssuerUniqueID() {
    int $$aRetries = 0;
    final Object key = $getRequestKey();
    while (true) {
      Connection $$aConnection = null;
      try {
        $$aConnection = $connect();
        final ObjectOutputStream os = $$aConnection.getSimpleOutputStream();

        // Takes no arguments. The identifier is returned as raw bytes.
        $$aConnection.invoke(this, "getIssuerUniqueID", key, $$aRetries);
        final ObjectInputStream is = $$aConnection.getSimpleInputStream();

        $$aConnection.forget(key);

        final String exceptionName = $$aConnection.getExceptionType();
        if (exceptionName != null) {
          throw SystemExceptionFactory.getException($$aConnection.getException());
        }
        /* Handle the return values. */
        final byte[] _fReturn = (byte[])(byte[])is.readObject(byteArrayType);
        // The bytes are passed to the caller exactly as decoded from the reply.
        return _fReturn;

      } catch (RetryInvokeException ex) {
        if ($$aRetries == 3) {
          throw ex.getRuntimeException();
        }
      } finally {
        if ($$aConnection != null) {
          $$aConnection.close();
        }
      }
      $$aRetries++;
    }
  }

  /**
   * Gets the <i>Key Usage</i> of this X.509 certificate.
   */
  @Override
  public boolean[] getKeyUsage() {
    int $$aRetries = 0;
    final Object key = $getRequestKey();
    while (true) {
      Connection $$aConnection = null;
      try {
        $$aConnection = $connect();
        final ObjectOutputStream os = $$aConnection.getSimpleOutputStream();

        // Takes no arguments. The key-usage flags are read on the remote side.
        $$aConnection.invoke(this, "getKeyUsage", key, $$aRetries);
        final ObjectInputStream is = $$aConnection.getSimpleInputStream();

        $$aConnection.forget(key);

        final String exceptionName = $$aConnection.getExceptionType();
        if (exceptionName != null) {
          throw SystemExceptionFactory.getException($$aConnection.getException());
        }
        /* Handle the return values. */
        final boolean[] _fReturn = (boolean[])(boolean[])is.readObject(booleanArrayType);
        // getKeyUsage is the only method that reads a boolean[], and it does so through
        // booleanArrayType.
        return _fReturn;

      } catch (RetryInvokeException ex) {
        if ($$aRetries == 3) {
          throw ex.getRuntimeException();
        }
      } finally {
        if ($$aConnection != null) {
          $$aConnection.close();
        }
      }
      $$aRetries++;
    }
  }

  /**
   * Gets the <i>MD5</i> digest of this X.509 certificate.
   */
  @Override
  public byte[] getMD5Digest() {
    int $$aRetries = 0;
    final Object key = $getRequestKey();
    while (true) {
      Connection $$aConnection = null;
      try {
        $$aConnection = $connect();
        final ObjectOutputStream os = $$aConnection.getSimpleOutputStream();

        // No hashing happens in this proxy. It only transfers the byte[] the remote side returns.
        $$aConnection.invoke(this, "getMD5Digest", key, $$aRetries);
        final ObjectInputStream is = $$aConnection.getSimpleInputStream();

        $$aConnection.forget(key);

        final String exceptionName = $$aConnection.getExceptionType();
        if (exceptionName != null) {
          throw SystemExceptionFactory.getException($$aConnection.getException());
        }
        /* Handle the return values. */
        final byte[] _fReturn = (byte[])(byte[])is.readObject(byteArrayType);
        // The digest was decoded with byteArrayType and is returned as is.
        return _fReturn;

      } catch (RetryInvokeException ex) {
        if ($$aRetries == 3) {
          throw ex.getRuntimeException();
        }
      } finally {
        if ($$aConnection != null) {
          $$aConnection.close();
        }
      }
      $$aRetries++;
    }
  }

  /**
   * Return the modulus.
   */
  @Override
  public byte[] getModulus() {
    int $$aRetries = 0;
    final Object key = $getRequestKey();
    while (true) {
      Connection $$aConnection = null;
      try {
        $$aConnection = $connect();
        final ObjectOutputStream os = $$aConnection.getSimpleOutputStream();

        // Takes no arguments. The modulus travels as raw bytes, not as a numeric type.
        $$aConnection.invoke(this, "getModulus", key, $$aRetries);
        final ObjectInputStream is = $$aConnection.getSimpleInputStream();

        $$aConnection.forget(key);

        final String exceptionName = $$aConnection.getExceptionType();
        if (exceptionName != null) {
          throw SystemExceptionFactory.getException($$aConnection.getException());
        }
        /* Handle the return values. */
        final byte[] _fReturn = (byte[])(byte[])is.readObject(byteArrayType);
        // The caller receives the bytes as decoded, with no conversion to a number.
        return _fReturn;

      } catch (RetryInvokeException ex) {
        if ($$aRetries == 3) {
          throw ex.getRuntimeException();
        }
      } finally {
        if ($$aConnection != null) {
          $$aConnection.close();
        }
      }
      $$aRetries++;
    }
  }

  /**
   * Gets the <i>Non-Critical Extension</i> <b>OIDs</b> of this X.509
   * certificate.
   * 
   * @exception NoExtensionException
   *              If the remote object reports it.
   */
  @Override
  public String[] getNonCriticalExtensionOIDs() throws NoExtensionException {
    int $$aRetries = 0;
    final Object key = $getRequestKey();
    while (true) {
      Connection $$aConnection = null;
      try {
        $$aConnection = $connect();
        final ObjectOutputStream os = $$aConnection.getSimpleOutputStream();

        // Same shape as getCriticalExtensionOIDs, but sends its own operation name.
        $$aConnection.invoke(this, "getNonCriticalExtensionOIDs", key, $$aRetries);
        final ObjectInputStream is = $$aConnection.getSimpleInputStream();

        $$aConnection.forget(key);

        final String exceptionName = $$aConnection.getExceptionType();
        if (exceptionName != null) {
          // Decodes the same NoExtensionException type as getCriticalExtensionOIDs, with the
          // shared noExtensionExceptionType.
          if (exceptionName.equals("FenreTra.NoExtensionException")) {
            throw (NoExtensionException)(NoExtensionException)is
                .readException(noExtensionExceptionType);
          } else {
            throw SystemExceptionFactory.getException($$aConnection.getException());
          }
        }
        /* Handle the return values. */
        final String[] _fReturn = (String[])(String[])is.readObject(stringArrayType);
        // The OIDs come back as a String[] value, decoded with stringArrayType.
        return _fReturn;

      } catch (RetryInvokeException ex) {
        if ($$aRetries == 3) {
          throw ex.getRuntimeException();
        }
      } finally {
        if ($$aConnection != null) {
          $$aConnection.close();
        }
      }
      $$aRetries++;
    }
  }

  /**
   * Returns the <i>Not After</i> field of the certificate.
   */
  @Override
  public MJD.Date getNotAfter() {
    int $$aRetries = 0;
    final Object key = $getRequestKey();
    while (true) {
      Connection $$aConnection = null;
      try {
        $$aConnection = $connect();
        final ObjectOutputStream os = $$aConnection.getSimpleOutputStream();

        // Takes no arguments. The Not After date is read from the remote certificate.
        $$aConnection.invoke(this, "getNotAfter", key, $$aRetries);
        final ObjectInputStream is = $$aConnection.getSimpleInputStream();

        $$aConnection.forget(key);

        final String exceptionName = $$aConnection.getExceptionType();
        if (exceptionName != null) {
          throw SystemExceptionFactory.getException($$aConnection.getException());
        }
        /* Handle the return values. */
        final MJD.Date _fReturn = (Date)(Date)is.readObject(dateType);
        // The result was read with dateType and cast to Date, which is the imported MJD.Date.
        return _fReturn;

      } catch (RetryInvokeException ex) {
        if ($$aRetries == 3) {
          throw ex.getRuntimeException();
        }
      } finally {
        if ($$aConnection != null) {
          $$aConnection.close();
        }
      }
      $$aRetries++;
    }
  }

  /**
   * Returns the <i>Not Before</i> field of the certificate.
   */
  @Override
  public MJD.Date getNotBefore() {
    int $$aRetries = 0;
    final Object key = $getRequestKey();
    while (true) {
      Connection $$aConnection = null;
      try {
        $$aConnection = $connect();
        final ObjectOutputStream os = $$aConnection.getSimpleOutputStream();

        // Mirrors getNotAfter apart from the operation name sent.
        $$aConnection.invoke(this, "getNotBefore", key, $$aRetries);
        final ObjectInputStream is = $$aConnection.getSimpleInputStream();

        $$aConnection.forget(key);

        final String exceptionName = $$aConnection.getExceptionType();
        if (exceptionName != null) {
          throw SystemExceptionFactory.getException($$aConnection.getException());
        }
        /* Handle the return values. */
        final MJD.Date _fReturn = (Date)(Date)is.readObject(dateType);
        // Decoded with the same dateType descriptor that checkValidity uses to send its argument.
        return _fReturn;

      } catch (RetryInvokeException ex) {
        if ($$aRetries == 3) {
          throw ex.getRuntimeException();
        }
      } finally {
        if ($$aConnection != null) {
          $$aConnection.close();
        }
      }
      $$aRetries++;
    }
  }

  /**
   * Return the public exponent.
   */
  @Override
  public byte[] getPublicExponent() {
    int $$aRetries = 0;
    final Object key = $getRequestKey();
    while (true) {
      Connection $$aConnection = null;
      try {
        $$aConnection = $connect();
        final ObjectOutputStream os = $$aConnection.getSimpleOutputStream();

        // Takes no arguments. The exponent travels as raw bytes, like the modulus.
        $$aConnection.invoke(this, "getPublicExponent", key, $$aRetries);
        final ObjectInputStream is = $$aConnection.getSimpleInputStream();

        $$aConnection.forget(key);

        final String exceptionName = $$aConnection.getExceptionType();
        if (exceptionName != null) {
          throw SystemExceptionFactory.getException($$aConnection.getException());
        }
        /* Handle the return values. */
        final byte[] _fReturn = (byte[])(byte[])is.readObject(byteArrayType);
        // The bytes are returned without conversion to a numeric type.
        return _fReturn;

      } catch (RetryInvokeException ex) {
        if ($$aRetries == 3) {
          throw ex.getRuntimeException();
        }
      } finally {
        if ($$aConnection != null) {
          $$aConnection.close();
        }
      }
      $$aRetries++;
    }
  }

  /**
   * Gets the <b>SHA1</b> digest of this X.509 certificate.
   */
  @Override
  public byte[] getSHA1Digest() {
    int $$aRetries = 0;
    final Object key = $getRequestKey();
    while (true) {
      Connection $$aConnection = null;
      try {
        $$aConnection = $connect();
        final ObjectOutputStream os = $$aConnection.getSimpleOutputStream();

        // As with getMD5Digest, the digest bytes come entirely from the remote side.
        $$aConnection.invoke(this, "getSHA1Digest", key, $$aRetries);
        final ObjectInputStream is = $$aConnection.getSimpleInputStream();

        $$aConnection.forget(key);

        final String exceptionName = $$aConnection.getExceptionType();
        if (exceptionName != null) {
          throw SystemExceptionFactory.getException($$aConnection.getException());
        }
        /* Handle the return values. */
        final byte[] _fReturn = (byte[])(byte[])is.readObject(byteArrayType);
        // Decoded with the shared byteArrayType descriptor.
        return _fReturn;

      } catch (RetryInvokeException ex) {
        if ($$aRetries == 3) {
          throw ex.getRuntimeException();
        }
      } finally {
        if ($$aConnection != null) {
          $$aConnection.close();
        }
      }
      $$aRetries++;
    }
  }

  /**
   * Gets the <b>SerialNumber</b> from this X.509 certificate.
   */
  @Override
  public byte[] getSerialNumber() {
    int $$aRetries = 0;
    final Object key = $getRequestKey();
    while (true) {
      Connection $$aConnection = null;
      try {
        $$aConnection = $connect();
        final ObjectOutputStream os = $$aConnection.getSimpleOutputStream();

        // Takes no arguments. The serial number travels as raw bytes, not as a number type.
        $$aConnection.invoke(this, "getSerialNumber", key, $$aRetries);
        final ObjectInputStream is = $$aConnection.getSimpleInputStream();

        $$aConnection.forget(key);

        final String exceptionName = $$aConnection.getExceptionType();
        if (exceptionName != null) {
          throw SystemExceptionFactory.getException($$aConnection.getException());
        }
        /* Handle the return values. */
        final byte[] _fReturn = (byte[])(byte[])is.readObject(byteArrayType);
        // The caller receives the bytes exactly as decoded from the reply.
        return _fReturn;

      } catch (RetryInvokeException ex) {
        if ($$aRetries == 3) {
          throw ex.getRuntimeException();
        }
      } finally {
        if ($$aConnection != null) {
          $$aConnection.close();
        }
      }
      $$aRetries++;
    }
  }

  /**
   * Gets the <i>Signature Algorithm Name</i> for this certificate.
   */
  @Override
  public String getSigAlgName() {
    int $$aRetries = 0;
    final Object key = $getRequestKey();
    while (true) {
      Connection $$aConnection = null;
      try {
        $$aConnection = $connect();
        final ObjectOutputStream os = $$aConnection.getSimpleOutputStream();

        // Takes no arguments. The algorithm name is chosen by the remote object.
        $$aConnection.invoke(this, "getSigAlgName", key, $$aRetries);
        final ObjectInputStream is = $$aConnection.getSimpleInputStream();

        $$aConnection.forget(key);

        final String exceptionName = $$aConnection.getExceptionType();
        if (exceptionName != null) {
          throw SystemExceptionFactory.getException($$aConnection.getException());
        }
        /* Handle the return values. */
        final String _fReturn = (String)(String)is.readObject(stringType);
        // The name was read as a String value through stringType.
        return _fReturn;

      } catch (RetryInvokeException ex) {
        if ($$aRetries == 3) {
          throw ex.getRuntimeException();
        }
      } finally {
        if ($$aConnection != null) {
          $$aConnection.close();
        }
      }
      $$aRetries++;
    }
  }

  /**
   * Gets the <i>Signature Algorithm Object Identifier</i>.
   */
  @Override
  public String getSigAlgOID() {
    int $$aRetries = 0;
    final Object key = $getRequestKey();
    while (true) {
      Connection $$aConnection = null;
      try {
        $$aConnection = $connect();
        final ObjectOutputStream os = $$aConnection.getSimpleOutputStream();

        // Returns the algorithm identifier as a String, decoded with stringType like
        // getSigAlgName.
        $$aConnection.invoke(this, "getSigAlgOID", key, $$aRetries);
        final ObjectInputStream is = $$aConnection.getSimpleInputStream();

        $$aConnection.forget(key);

        final String exceptionName = $$aConnection.getExceptionType();
        if (exceptionName != null) {
          throw SystemExceptionFactory.getException($$aConnection.getException());
        }
        /* Handle the return values. */
        final String _fReturn = (String)(String)is.readObject(stringType);
        // The returned text is passed through as decoded, with no local check of its format.
        return _fReturn;

      } catch (RetryInvokeException ex) {
        if ($$aRetries == 3) {
          throw ex.getRuntimeException();
        }
      } finally {
        if ($$aConnection != null) {
          $$aConnection.close();
        }
      }
      $$aRetries++;
    }
  }

  /**
   * Gets the <i>Signature Algorithm Parameters</i> for this
   * certificate.
   */
  @Override
  public byte[] getSigAlgParams() {
    int $$aRetries = 0;
    final Object key = $getRequestKey();
    while (true) {
      Connection $$aConnection = null;
      try {
        $$aConnection = $connect();
        final ObjectOutputStream os = $$aConnection.getSimpleOutputStream();

        // Takes no arguments. The algorithm parameters come back as raw bytes.
        $$aConnection.invoke(this, "getSigAlgParams", key, $$aRetries);
        final ObjectInputStream is = $$aConnection.getSimpleInputStream();

        $$aConnection.forget(key);

        final String exceptionName = $$aConnection.getExceptionType();
        if (exceptionName != null) {
          throw SystemExceptionFactory.getException($$aConnection.getException());
        }
        /* Handle the return values. */
        final byte[] _fReturn = (byte[])(byte[])is.readObject(byteArrayType);
        // The parameter bytes are returned exactly as received.
        return _fReturn;

      } catch (RetryInvokeException ex) {
        if ($$aRetries == 3) {
          throw ex.getRuntimeException();
        }
      } finally {
        if ($$aConnection != null) {
          $$aConnection.close();
        }
      }
      $$aRetries++;
    }
  }

  /**
   * Gets the <i>Signature</i> from this X.509 certificate.
   */
  @Override
  public byte[] getSignature() {
    int $$aRetries = 0;
    final Object key = $getRequestKey();
    while (true) {
      Connection $$aConnection = null;
      try {
        $$aConnection = $connect();
        final ObjectOutputStream os = $$aConnection.getSimpleOutputStream();

        // Takes no arguments. The signature bytes are fetched from the remote certificate.
        $$aConnection.invoke(this, "getSignature", key, $$aRetries);
        final ObjectInputStream is = $$aConnection.getSimpleInputStream();

        $$aConnection.forget(key);

        final String exceptionName = $$aConnection.getExceptionType();
        if (exceptionName != null) {
          throw SystemExceptionFactory.getException($$aConnection.getException());
        }
        /* Handle the return values. */
        final byte[] _fReturn = (byte[])(byte[])is.readObject(byteArrayType);
        // Decoded with byteArrayType, like the other byte-array getters.
        return _fReturn;

      } catch (RetryInvokeException ex) {
        if ($$aRetries == 3) {
          throw ex.getRuntimeException();
        }
      } finally {
        if ($$aConnection != null) {
          $$aConnection.close();
        }
      }
      $$aRetries++;
    }
  }

  /**
   * Return the subject distinguished name.
   */
  @Override
  public String getSubjectDN() {
    int $$aRetries = 0;
    final Object key = $getRequestKey();
    while (true) {
      Connection $$aConnection = null;
      try {
        $$aConnection = $connect();
        final ObjectOutputStream os = $$aConnection.getSimpleOutputStream();

        // Mirrors getIssuerDN apart from the operation name sent.
        $$aConnection.invoke(this, "getSubjectDN", key, $$aRetries);
        final ObjectInputStream is = $$aConnection.getSimpleInputStream();

        $$aConnection.forget(key);

        final String exceptionName = $$aConnection.getExceptionType();
        if (exceptionName != null) {
          throw SystemExceptionFactory.getException($$aConnection.getException());
        }
        /* Handle the return values. */
        final String _fReturn = (String)(String)is.readObject(stringType);
        // The subject name was read as a String value through stringType.
        return _fReturn;

      } catch (RetryInvokeException ex) {
        if ($$aRetries == 3) {
          throw ex.getRuntimeException();
        }
      } finally {
        if ($$aConnection != null) {
          $$aConnection.close();
        }
      }
      $$aRetries++;
    }
  }

  /**
   * Gets the <i>Subject Unique ID</i> from this X.509 certificate.
   */
  @Override
  public byte[] getSubjectUniqueID() {
    int $$aRetries = 0;
    final Object key = $getRequestKey();
    while (true) {
      Connection $$aConnection = null;
      try {
        $$aConnection = $connect();
        final ObjectOutputStream os = $$aConnection.getSimpleOutputStream();

        // Mirrors getIssuerUniqueID apart from the operation name sent.
        $$aConnection.invoke(this, "getSubjectUniqueID", key, $$aRetries);
        final ObjectInputStream is = $$aConnection.getSimpleInputStream();

        $$aConnection.forget(key);

        final String exceptionName = $$aConnection.getExceptionType();
        if (exceptionName != null) {
          throw SystemExceptionFactory.getException($$aConnection.getException());
        }
        /* Handle the return values. */
        final byte[] _fReturn = (byte[])(byte[])is.readObject(byteArrayType);
        // The identifier bytes are passed to the caller exactly as decoded.
        return _fReturn;

      } catch (RetryInvokeException ex) {
        if ($$aRetries == 3) {
          throw ex.getRuntimeException();
        }
      } finally {
        if ($$aConnection != null) {
          $$aConnection.close();
        }
      }
      $$aRetries++;
    }
  }

  /**
   * Returns the <i>TBSCertificate</i> (<i>To Be Signed Certificate</i>)
   * of this certificate.
   * 
   * @exception CertificateEncodingException
   *              If the remote object reports it.
   */
  @Override
  public byte[] getTBSCertificate() throws CertificateEncodingException {
    int $$aRetries = 0;
    final Object key = $getRequestKey();
    while (true) {
      Connection $$aConnection = null;
      try {
        $$aConnection = $connect();
        final ObjectOutputStream os = $$aConnection.getSimpleOutputStream();

        // Takes no arguments. The to-be-signed portion is extracted remotely.
        $$aConnection.invoke(this, "getTBSCertificate", key, $$aRetries);
        final ObjectInputStream is = $$aConnection.getSimpleInputStream();

        $$aConnection.forget(key);

        final String exceptionName = $$aConnection.getExceptionType();
        if (exceptionName != null) {
          // Like getEncoded, only CertificateEncodingException is mapped to a checked exception.
          if (exceptionName.equals("FenreTra.CertificateEncodingException")) {
            throw (CertificateEncodingException)(CertificateEncodingException)is
                .readException(certificateEncodingExceptionType);
          } else {
            throw SystemExceptionFactory.getException($$aConnection.getException());
          }
        }
        /* Handle the return values. */
        final byte[] _fReturn = (byte[])(byte[])is.readObject(byteArrayType);
        // Decoded with byteArrayType and returned as is.
        return _fReturn;

      } catch (RetryInvokeException ex) {
        if ($$aRetries == 3) {
          throw ex.getRuntimeException();
        }
      } finally {
        if ($$aConnection != null) {
          $$aConnection.close();
        }
      }
      $$aRetries++;
    }
  }

  /**
   * Return the certificate version.
   */
  @Override
  public int getVersion() {
    int $$aRetries = 0;
    final Object key = $getRequestKey();
    while (true) {
      Connection $$aConnection = null;
      try {
        $$aConnection = $connect();
        final ObjectOutputStream os = $$aConnection.getSimpleOutputStream();

        // Takes no arguments. The version number is read remotely.
        $$aConnection.invoke(this, "getVersion", key, $$aRetries);
        final ObjectInputStream is = $$aConnection.getSimpleInputStream();

        $$aConnection.forget(key);

        final String exceptionName = $$aConnection.getExceptionType();
        if (exceptionName != null) {
          throw SystemExceptionFactory.getException($$aConnection.getException());
        }
        /* Handle the return values. */
        final int _fReturn = (int)is.readInt();
        // The version is returned as the raw int received, with no range check.
        return _fReturn;

      } catch (RetryInvokeException ex) {
        if ($$aRetries == 3) {
          throw ex.getRuntimeException();
        }
      } finally {
        if ($$aConnection != null) {
          $$aConnection.close();
        }
      }
      $$aRetries++;
    }
  }

  /**
   * Checks whether this X509 certificate has an unsupported critical
   * extension.
   */
  @Override
  public boolean hasUnsupportedCriticalExtension() {
    int $$aRetries = 0;
    final Object key = $getRequestKey();
    while (true) {
      Connection $$aConnection = null;
      try {
        $$aConnection = $connect();
        final ObjectOutputStream os = $$aConnection.getSimpleOutputStream();

        // Takes no arguments. The remote object decides which critical extensions count as
        // unsupported.
        $$aConnection.invoke(this, "hasUnsupportedCriticalExtension", key, $$aRetries);
        final ObjectInputStream is = $$aConnection.getSimpleInputStream();

        $$aConnection.forget(key);

        final String exceptionName = $$aConnection.getExceptionType();
        if (exceptionName != null) {
          throw SystemExceptionFactory.getException($$aConnection.getException());
        }
        /* Handle the return values. */
        final boolean _fReturn = (boolean)is.readBoolean();
        // The boolean was read directly from the reply, like the result of _equals.
        return _fReturn;

      } catch (RetryInvokeException ex) {
        if ($$aRetries == 3) {
          throw ex.getRuntimeException();
        }
      } finally {
        if ($$aConnection != null) {
          $$aConnection.close();
        }
      }
      $$aRetries++;
    }
  }

  /**
   * Sets this certificate based on another certificate of this type.
   * 
   * @exception CertificateParsingException
   *              If the remote object reports it.
   * @exception CertificateEncodingException
   *              If the remote object reports it.
   */
  @Override
  public void setCertificate(FenreTra.X509Certificate cert)
      throws CertificateParsingException, CertificateEncodingException {
    int $$aRetries = 0;
    final Object key = $getRequestKey();
    while (true) {
      Connection $$aConnection = null;
      try {
        $$aConnection = $connect();
        final ObjectOutputStream os = $$aConnection.getSimpleOutputStream();
        {
          // The source certificate is marshalled as a value with x509CertificateType, the same
          // descriptor used by _equals and verify.
          os.writeObject(x509CertificateType, cert);
        }

        // This call changes the state of the remote object. A retry sends the same request again
        // under the same key and retry-count scheme as the getters.
        $$aConnection.invoke(this, "setCertificate", key, $$aRetries);
        final ObjectInputStream is = $$aConnection.getSimpleInputStream();

        $$aConnection.forget(key);

        final String exceptionName = $$aConnection.getExceptionType();
        if (exceptionName != null) {
          // Parsing failures are tested first, then encoding failures. Any other name falls
          // through to a system exception.
          if (exceptionName.equals("FenreTra.CertificateParsingException")) {
            throw (CertificateParsingException)(CertificateParsingException)is
                .readException(certificateParsingExceptionType);
          } else if (exceptionName.equals("FenreTra.CertificateEncodingException")) {
            throw (CertificateEncodingException)(CertificateEncodingException)is
                .readException(certificateEncodingExceptionType);
          } else {
            throw SystemExceptionFactory.getException($$aConnection.getException());
          }
        }
        /* No return to handle. */;
        // A normal reply has no body, so the method returns without reading the stream.
        return;

      } catch (RetryInvokeException ex) {
        if ($$aRetries == 3) {
          throw ex.getRuntimeException();
        }
      } finally {
        if ($$aConnection != null) {
          $$aConnection.close();
        }
      }
      // On a retry the certificate argument is written again to the next connection.
      $$aRetries++;
    }
  }

  /**
   * Sets this certificate from encoded certificate data.
   * 
   * @exception CertificateParsingException
   *              If the remote object reports it.
   * @exception CertificateEncodingException
   *              If the remote object reports it.
   */
  @Override
  public void setCertificateData(byte[] certData)
      throws CertificateParsingException, CertificateEncodingException {
    int $$aRetries = 0;
    final Object key = $getRequestKey();
    while (true) {
      Connection $$aConnection = null;
      try {
        $$aConnection = $connect();
        final ObjectOutputStream os = $$aConnection.getSimpleOutputStream();
        {
          // The certificate bytes are written with byteArrayType, the descriptor also used for
          // every byte[] result.
          os.writeObject(byteArrayType, certData);
        }

        // The remote state is replaced from the bytes. Failures come back as the two exceptions
        // checked below.
        $$aConnection.invoke(this, "setCertificateData", key, $$aRetries);
        final ObjectInputStream is = $$aConnection.getSimpleInputStream();

        $$aConnection.forget(key);

        final String exceptionName = $$aConnection.getExceptionType();
        if (exceptionName != null) {
          // Maps the same two exception names as setCertificate, in the same order.
          if (exceptionName.equals("FenreTra.CertificateParsingException")) {
            throw (CertificateParsingException)(CertificateParsingException)is
                .readException(certificateParsingExceptionType);
          } else if (exceptionName.equals("FenreTra.CertificateEncodingException")) {
            throw (CertificateEncodingException)(CertificateEncodingException)is
                .readException(certificateEncodingExceptionType);
          } else {
            throw SystemExceptionFactory.getException($$aConnection.getException());
          }
        }
        /* No return to handle. */;
        // Reaching this return means the remote object accepted the data without reporting an
        // exception.
        return;

      } catch (RetryInvokeException ex) {
        if ($$aRetries == 3) {
          throw ex.getRuntimeException();
        }
      } finally {
        if ($$aConnection != null) {
          $$aConnection.close();
        }
      }
      $$aRetries++;
    }
  }

  /**
   * Verifies this certificate against the given signer certificate.
   * 
   * @param signerCertificate
   *          The certificate of the signer.
   * 
   * @exception CertificateExpiredException
   *              If the remote object reports it.
   * @exception CertificateNotYetValidException
   *              If the remote object reports it.
   * @exception CertificateEncodingException
   *              If the remote object reports it.
   * @exception NoSuchAlgorithmException
   *              If the remote object reports it.
   * @exception InvalidKeyException
   *              If the remote object reports it.
   * @exception SignatureException
   *              If the remote object reports it.
   */
  @Override
  public void verify(FenreTra.X509Certificate signerCertificate)
      throws CertificateExpiredException, CertificateNotYetValidException,
      CertificateEncodingException, NoSuchAlgorithmException,
      InvalidKeyException, SignatureException {
    int $$aRetries = 0;
    final Object key = $getRequestKey();
    while (true) {
      Connection $$aConnection = null;
      try {
        $$aConnection = $connect();
        final ObjectOutputStream os = $$aConnection.getSimpleOutputStream();
        {
          // The signer certificate is marshalled as a value with the shared X509Certificate
          // descriptor.
          os.writeObject(x509CertificateType, signerCertificate);
        }

        // Sent as verify. The byte[] overload below uses a different operation name so the two can
        // be told apart on the wire.
        $$aConnection.invoke(this, "verify", key, $$aRetries);
        final ObjectInputStream is = $$aConnection.getSimpleInputStream();

        $$aConnection.forget(key);

        final String exceptionName = $$aConnection.getExceptionType();
        if (exceptionName != null) {
          // Six user exceptions are decoded, each by comparing exceptionName with the exception's
          // fully qualified class name in this fixed order.
          if (exceptionName.equals("FenreTra.CertificateExpiredException")) {
            throw (CertificateExpiredException)(CertificateExpiredException)is
                .readException(certificateExpiredExceptionType);
          } else if (exceptionName.equals("FenreTra.CertificateNotYetValidException")) {
            throw (CertificateNotYetValidException)(CertificateNotYetValidException)is
                .readException(certificateNotYetValidExceptionType);
          } else if (exceptionName.equals("FenreTra.CertificateEncodingException")) {
            throw (CertificateEncodingException)(CertificateEncodingException)is
                .readException(certificateEncodingExceptionType);
          } else if (exceptionName.equals("FenreTra.NoSuchAlgorithmException")) {
            throw (NoSuchAlgorithmException)(NoSuchAlgorithmException)is
                .readException(noSuchAlgorithmExceptionType);
          } else if (exceptionName.equals("FenreTra.InvalidKeyException")) {
            throw (InvalidKeyException)(InvalidKeyException)is
                .readException(invalidKeyExceptionType);
          } else if (exceptionName.equals("FenreTra.SignatureException")) {
            throw (SignatureException)(SignatureException)is
                .readException(signatureExceptionType);
          } else {
            // A name outside the six declared types, or a genuine system failure, ends up here.
            throw SystemExceptionFactory.getException($$aConnection.getException());
          }
        }
        /* No return to handle. */;
        // Reaching this return means the remote object reported no exception for this signer.
        return;

      } catch (RetryInvokeException ex) {
        if ($$aRetries == 3) {
          throw ex.getRuntimeException();
        }
      } finally {
        if ($$aConnection != null) {
          $$aConnection.close();
        }
      }
      // On a retry the signer certificate is written again to the next connection.
      $$aRetries++;
    }
  }

  /**
   * Verifies this certificate against the given encoded signer
   * certificate.
   * 
   * @param signerDer
   *          The encoded certificate of the signer.
   * 
   * @exception CertificateExpiredException
   *              If the remote object reports it.
   * @exception CertificateNotYetValidException
   *              If the remote object reports it.
   * @exception CertificateEncodingException
   *              If the remote object reports it.
   * @exception NoSuchAlgorithmException
   *              If the remote object reports it.
   * @exception InvalidKeyException
   *              If the remote object reports it.
   * @exception SignatureException
   *              If the remote object reports it.
   */
  @Override
  public void verify(byte[] signerDer)
      throws CertificateExpiredException, CertificateNotYetValidException,
      CertificateEncodingException, NoSuchAlgorithmException,
      InvalidKeyException, SignatureException {
    int $$aRetries = 0;
    final Object key = $getRequestKey();
    while (true) {
      Connection $$aConnection = null;
      try {
        $$aConnection = $connect();
        final ObjectOutputStream os = $$aConnection.getSimpleOutputStream();
        {
          // The encoded signer certificate goes out as a byte[] value with byteArrayType.
          os.writeObject(byteArrayType, signerDer);
        }

        // IDL operation names cannot be overloaded, so this overload is sent under its own name,
        // verify__usingSignerDer, instead of verify.
        $$aConnection.invoke(this, "verify__usingSignerDer", key, $$aRetries);
        final ObjectInputStream is = $$aConnection.getSimpleInputStream();

        $$aConnection.forget(key);

        final String exceptionName = $$aConnection.getExceptionType();
        if (exceptionName != null) {
          // Decodes the same six exception types as the certificate overload, in the same order.
          if (exceptionName.equals("FenreTra.CertificateExpiredException")) {
            throw (CertificateExpiredException)(CertificateExpiredException)is
                .readException(certificateExpiredExceptionType);
          } else if (exceptionName.equals("FenreTra.CertificateNotYetValidException")) {
            throw (CertificateNotYetValidException)(CertificateNotYetValidException)is
                .readException(certificateNotYetValidExceptionType);
          } else if (exceptionName.equals("FenreTra.CertificateEncodingException")) {
            throw (CertificateEncodingException)(CertificateEncodingException)is
                .readException(certificateEncodingExceptionType);
          } else if (exceptionName.equals("FenreTra.NoSuchAlgorithmException")) {
            throw (NoSuchAlgorithmException)(NoSuchAlgorithmException)is
                .readException(noSuchAlgorithmExceptionType);
          } else if (exceptionName.equals("FenreTra.InvalidKeyException")) {
            throw (InvalidKeyException)(InvalidKeyException)is
                .readException(invalidKeyExceptionType);
          } else if (exceptionName.equals("FenreTra.SignatureException")) {
            throw (SignatureException)(SignatureException)is
                .readException(signatureExceptionType);
          } else {
            // Any other reported exception becomes a system exception, as in every method of this
            // class.
            throw SystemExceptionFactory.getException($$aConnection.getException());
          }
        }
        /* No return to handle. */;
        // A normal reply has no body, so the method returns without reading.
        return;

      } catch (RetryInvokeException ex) {
        // As everywhere in this class, a RetryInvokeException at count 3 ends the call instead of
        // starting a fifth attempt.
        if ($$aRetries == 3) {
          throw ex.getRuntimeException();
        }
      } finally {
        if ($$aConnection != null) {
          $$aConnection.close();
        }
      }
      // The next pass opens a new connection and writes the signer bytes again under the same key.
      $$aRetries++;
    }
  }

}
