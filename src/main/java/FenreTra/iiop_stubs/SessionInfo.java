/*
 * A client-side proxy for the SessionInfo interface. Each remote method writes its arguments to a
 * connection's output stream and invokes the named remote operation. It then reads either a result
 * or an exception from the reply. Every remote method follows the same loop: it takes a request
 * key once, opens a fresh connection for each attempt, retries on RetryInvokeException up to a
 * fixed limit, and closes the connection in a finally block. The static ValueType descriptors are
 * shared by all instances and tell the streams how to encode strings, string arrays, the SSL info
 * result and the SSL-not-enabled exception.
 */
package FenreTra.iiop_stubs;

import com.sybase.CORBA.ObjectRef;
import com.sybase.djc.rmi.iiop.ObjectInputStream;
import com.sybase.djc.rmi.iiop.ObjectOutputStream;
import com.sybase.djc.rmi.iiop.SystemExceptionFactory;
import com.sybase.djc.rmi.iiop.ValueType;
import com.sybase.djc.rmi.iiop.client.Connection;
import com.sybase.djc.rmi.iiop.client.RetryInvokeException;

// Proxy stubs for FenreTra.SessionInfo
public class SessionInfo extends ObjectRef
  implements FenreTra.SessionInfo
{

  /**
   * Descriptor used for every String argument written and every String result read in this class,
   * looked up once when the class is initialised.
   */
  private static final ValueType stringType =
                   ValueType.getInstance(String.class);
  /**
   * String[] descriptor, shared by the getCallerRoles result and the isCallerInRoles argument.
   */
  private static final ValueType stringArrayType =
                   ValueType.getInstance(String[].class);
  /**
   * Used only by getSSLSessionInfo, to decode the body of the exception carried in the reply.
   */
  private static final ValueType sslNotEnabledErrorType =
                   ValueType.getInstance(FenreTra.SSLNotEnabledError.class);
  /**
   * Used only by getSSLSessionInfo, to decode a successful reply into an SSLSessionInfo.
   */
  private static final ValueType sslSessionInfoType =
                   ValueType.getInstance(FenreTra.SSLSessionInfo.class);


  /**
   * Public attribute array holding a single NoAutoInit entry.
   */
  public static final
  com.sybase.djc.attributes.Attribute[] $attributes = {
    com.sybase.djc.attributes.AttributeFactory.NoAutoInit()
  };

  /**
   * Builds an instance reflectively through the no-argument constructor. If that fails, the cause
   * of the caught exception is passed to ExceptionUtil.rethrow and the result is thrown.
   */
  public static SessionInfo $getInstance() {
    try {
      return (SessionInfo)SessionInfo.class.newInstance();
    } catch (Exception e) {
      Throwable t = e.getCause();
      throw com.sybase.djc.util.ExceptionUtil.rethrow(t);
    }
  }

  public String $getID() {

    String s = super.$getID();

    // A null or empty ID from the base reference falls back to the fixed repository ID. For
    // example, if super returns "", the constant is returned, so this method never returns an
    // empty value.
    if (s == null || s.length() == 0) {
      return "IDL:FenreTra/SessionInfo:1.0";
    } else {
      return s;
    }
  }

  /**
   * Asks the remote object whether it supports logicalTypeId and returns its boolean reply.
   */
  public
  boolean _is_a(String logicalTypeId) {

    // Taken once, before the loop, so every attempt of this call is sent under the same key,
    // paired with a retry count that rises from 0.
    Object __requestKey = $getRequestKey();
    int   __retryCount  = 0;

    while (true) {

      Connection __c = null;

      try {

        // Each attempt opens its own connection, and the finally block closes it whether the
        // attempt returns, throws or loops for a retry.
        __c = $connect();

        ObjectOutputStream __out = __c.getSimpleOutputStream();

        // Written straight to the underlying CDR stream as a plain string, and before invoke,
        // since arguments must already be in the output stream when the request is sent.
        __out._cdrOutput.write_string(logicalTypeId);

        __c.invoke(this, "_is_a", __requestKey, __retryCount);
        ObjectInputStream __in = __c.getSimpleInputStream();

        // Runs as soon as the reply is available and before it is examined, so the key is released
        // even when an exception is thrown next.
        __c.forget(__requestKey);

        // A non-null exception type means the reply carries an exception instead of a result; here
        // every such type becomes a system exception.
        String exType = __c.getExceptionType();
        if (exType != null) {
          throw SystemExceptionFactory.getException(__c.getException());
        } else {

          boolean returnValue = __in.readBoolean();

          return returnValue;
        }

      } catch (RetryInvokeException e) {
        // Counts 0, 1 and 2 are retried, and the attempt with count 3 gives up, so at most four
        // attempts are made. For example, four RetryInvokeExceptions in a row end with the runtime
        // exception held by the fourth.
        if (__retryCount == 3) {
          throw e.getRuntimeException();
        }
        // Only RetryInvokeException reaches this handler; any other exception leaves the loop once
        // the finally block has closed the connection.
        __retryCount++;
      } finally {
        if (__c != null) {
          __c.close();
        }

      }
    }
  }


  /**
   * Returns an int read directly from the reply. No arguments are written, so the output stream is
   * fetched but left empty before invoke.
   */
  public
  int getAuthenticationStatus() {

    Object __requestKey = $getRequestKey();
    int   __retryCount  = 0;

    while (true) {

      Connection __c = null;

      try {

        __c = $connect();

        ObjectOutputStream __out = __c.getSimpleOutputStream();

        __c.invoke(this, "getAuthenticationStatus", __requestKey, __retryCount);
        ObjectInputStream __in = __c.getSimpleInputStream();

        __c.forget(__requestKey);

        String exType = __c.getExceptionType();
        if (exType != null) {
          throw SystemExceptionFactory.getException(__c.getException());
        } else {

          int returnValue = __in.readInt();

          return returnValue;
        }

      } catch (RetryInvokeException e) {
        // Same limit as in the other methods: the fourth failed attempt ends the call.
        if (__retryCount == 3) {
          throw e.getRuntimeException();
        }
        __retryCount++;
      } finally {
        if (__c != null) {
          __c.close();
        }

      }
    }
  }

  /**
   * Returns the String that the reply decodes with stringType, under the same connect, invoke,
   * forget and retry sequence.
   */
  public
  String getCallerPrincipal() {

    Object __requestKey = $getRequestKey();
    int   __retryCount  = 0;

    while (true) {

      Connection __c = null;

      try {

        __c = $connect();

        ObjectOutputStream __out = __c.getSimpleOutputStream();

        __c.invoke(this, "getCallerPrincipal", __requestKey, __retryCount);
        ObjectInputStream __in = __c.getSimpleInputStream();

        __c.forget(__requestKey);

        String exType = __c.getExceptionType();
        if (exType != null) {
          throw SystemExceptionFactory.getException(__c.getException());
        } else {

          // The decoded value is cast to String; the descriptor passed here has to match the type
          // the remote side writes.
          String returnValue = (String)
                               __in.readObject(stringType);


          return returnValue;
        }

      } catch (RetryInvokeException e) {
        if (__retryCount == 3) {
          throw e.getRuntimeException();
        }
        __retryCount++;
      } finally {
        if (__c != null) {
          __c.close();
        }

      }
    }
  }

  /**
   * Returns an array decoded from the reply with the String[] descriptor; nothing is written
   * before invoke.
   */
  public
  String[] getCallerRoles() {

    Object __requestKey = $getRequestKey();
    int   __retryCount  = 0;

    while (true) {

      Connection __c = null;

      try {

        __c = $connect();

        ObjectOutputStream __out = __c.getSimpleOutputStream();

        __c.invoke(this, "getCallerRoles", __requestKey, __retryCount);
        ObjectInputStream __in = __c.getSimpleInputStream();

        __c.forget(__requestKey);

        String exType = __c.getExceptionType();
        if (exType != null) {
          throw SystemExceptionFactory.getException(__c.getException());
        } else {

          String[] returnValue = (String[])
                                  __in.readObject(stringArrayType);


          return returnValue;
        }

      } catch (RetryInvokeException e) {
        if (__retryCount == 3) {
          throw e.getRuntimeException();
        }
        __retryCount++;
      } finally {
        if (__c != null) {
          __c.close();
        }

      }
    }
  }

  /**
   * Returns a String from the reply; it takes no arguments and follows the shared retry and close
   * pattern.
   */
  public
  String getHostName() {

    Object __requestKey = $getRequestKey();
    int   __retryCount  = 0;

    while (true) {

      Connection __c = null;

      try {

        __c = $connect();

        ObjectOutputStream __out = __c.getSimpleOutputStream();

        __c.invoke(this, "getHostName", __requestKey, __retryCount);
        ObjectInputStream __in = __c.getSimpleInputStream();

        __c.forget(__requestKey);

        String exType = __c.getExceptionType();
        if (exType != null) {
          throw SystemExceptionFactory.getException(__c.getException());
        } else {

          String returnValue = (String)
                               __in.readObject(stringType);


          return returnValue;
        }

      } catch (RetryInvokeException e) {
        if (__retryCount == 3) {
          throw e.getRuntimeException();
        }
        __retryCount++;
      } finally {
        if (__c != null) {
          __c.close();
        }

      }
    }
  }

  /**
   * Returns a String decoded with stringType; a reply with any exception type becomes a system
   * exception.
   */
  public
  String getListener() {

    Object __requestKey = $getRequestKey();
    int   __retryCount  = 0;

    while (true) {

      Connection __c = null;

      try {

        __c = $connect();

        ObjectOutputStream __out = __c.getSimpleOutputStream();

        __c.invoke(this, "getListener", __requestKey, __retryCount);
        ObjectInputStream __in = __c.getSimpleInputStream();

        __c.forget(__requestKey);

        String exType = __c.getExceptionType();
        if (exType != null) {
          throw SystemExceptionFactory.getException(__c.getException());
        } else {

          String returnValue = (String)
                               __in.readObject(stringType);


          return returnValue;
        }

      } catch (RetryInvokeException e) {
        if (__retryCount == 3) {
          throw e.getRuntimeException();
        }
        __retryCount++;
      } finally {
        if (__c != null) {
          __c.close();
        }

      }
    }
  }

  /**
   * Returns a String decoded with stringType. This remote read is separate from setName, and no
   * value is held locally.
   */
  public
  String getName() {

    Object __requestKey = $getRequestKey();
    int   __retryCount  = 0;

    while (true) {

      Connection __c = null;

      try {

        __c = $connect();

        ObjectOutputStream __out = __c.getSimpleOutputStream();

        __c.invoke(this, "getName", __requestKey, __retryCount);
        ObjectInputStream __in = __c.getSimpleInputStream();

        __c.forget(__requestKey);

        String exType = __c.getExceptionType();
        if (exType != null) {
          throw SystemExceptionFactory.getException(__c.getException());
        } else {

          String returnValue = (String)
                               __in.readObject(stringType);


          return returnValue;
        }

      } catch (RetryInvokeException e) {
        if (__retryCount == 3) {
          throw e.getRuntimeException();
        }
        __retryCount++;
      } finally {
        if (__c != null) {
          __c.close();
        }

      }
    }
  }

  /**
   * Returns the String decoded from the reply with stringType, under the same four-attempt limit.
   */
  public
  String getPassword() {

    Object __requestKey = $getRequestKey();
    int   __retryCount  = 0;

    while (true) {

      Connection __c = null;

      try {

        __c = $connect();

        ObjectOutputStream __out = __c.getSimpleOutputStream();

        __c.invoke(this, "getPassword", __requestKey, __retryCount);
        ObjectInputStream __in = __c.getSimpleInputStream();

        __c.forget(__requestKey);

        String exType = __c.getExceptionType();
        if (exType != null) {
          throw SystemExceptionFactory.getException(__c.getException());
        } else {

          String returnValue = (String)
                               __in.readObject(stringType);


          return returnValue;
        }

      } catch (RetryInvokeException e) {
        if (__retryCount == 3) {
          throw e.getRuntimeException();
        }
        __retryCount++;
      } finally {
        if (__c != null) {
          __c.close();
        }

      }
    }
  }

  /**
   * Returns a String decoded with stringType; no arguments are sent.
   */
  public
  String getPeerAddress() {

    Object __requestKey = $getRequestKey();
    int   __retryCount  = 0;

    while (true) {

      Connection __c = null;

      try {

        __c = $connect();

        ObjectOutputStream __out = __c.getSimpleOutputStream();

        __c.invoke(this, "getPeerAddress", __requestKey, __retryCount);
        ObjectInputStream __in = __c.getSimpleInputStream();

        __c.forget(__requestKey);

        String exType = __c.getExceptionType();
        if (exType != null) {
          throw SystemExceptionFactory.getException(__c.getException());
        } else {

          String returnValue = (String)
                               __in.readObject(stringType);


          return returnValue;
        }

      } catch (RetryInvokeException e) {
        if (__retryCount == 3) {
          throw e.getRuntimeException();
        }
        __retryCount++;
      } finally {
        if (__c != null) {
          __c.close();
        }

      }
    }
  }

  /**
   * The only method here that declares a checked exception, so its reply handling tells that
   * exception apart from all other exception types.
   */
  public
  FenreTra.SSLSessionInfo getSSLSessionInfo()
  throws FenreTra.SSLNotEnabledError {

    Object __requestKey = $getRequestKey();
    int   __retryCount  = 0;

    while (true) {

      Connection __c = null;

      try {

        __c = $connect();

        ObjectOutputStream __out = __c.getSimpleOutputStream();

        __c.invoke(this, "getSSLSessionInfo", __requestKey, __retryCount);
        ObjectInputStream __in = __c.getSimpleInputStream();

        __c.forget(__requestKey);

        String exType = __c.getExceptionType();
        if (exType != null) {
          // The exception type is matched by exact name; only this name maps to the declared
          // exception, whose body is then read from the reply with its own descriptor.
          if (exType.equals("FenreTra.SSLNotEnabledError")) {

            FenreTra.SSLNotEnabledError e =
                      (FenreTra.SSLNotEnabledError)
                      __in.readException(sslNotEnabledErrorType);

            // Thrown from inside the try block but not a RetryInvokeException, so it ends the call
            // without a retry; the finally block still closes the connection.
            throw e;
          } else {
            // Any other exception type is turned into a system exception, as in the other methods.
            throw SystemExceptionFactory.getException(__c.getException());
          }
        } else {

          // On success, the reply body is decoded with the SSLSessionInfo descriptor.
          FenreTra.SSLSessionInfo returnValue = (FenreTra.SSLSessionInfo)
                                    __in.readObject(sslSessionInfoType);


          return returnValue;
        }

      } catch (RetryInvokeException e) {
        if (__retryCount == 3) {
          throw e.getRuntimeException();
        }
        __retryCount++;
      } finally {
        if (__c != null) {
          __c.close();
        }

      }
    }
  }

  /**
   * Returns a String decoded with stringType, under the shared retry pattern.
   */
  public
  String getSessionID() {

    Object __requestKey = $getRequestKey();
    int   __retryCount  = 0;

    while (true) {

      Connection __c = null;

      try {

        __c = $connect();

        ObjectOutputStream __out = __c.getSimpleOutputStream();

        __c.invoke(this, "getSessionID", __requestKey, __retryCount);
        ObjectInputStream __in = __c.getSimpleInputStream();

        __c.forget(__requestKey);

        String exType = __c.getExceptionType();
        if (exType != null) {
          throw SystemExceptionFactory.getException(__c.getException());
        } else {

          String returnValue = (String)
                               __in.readObject(stringType);


          return returnValue;
        }

      } catch (RetryInvokeException e) {
        if (__retryCount == 3) {
          throw e.getRuntimeException();
        }
        __retryCount++;
      } finally {
        if (__c != null) {
          __c.close();
        }

      }
    }
  }

  /**
   * Sends role as a String value and returns the boolean from the reply.
   */
  public
  boolean isCallerInRole(String role) {

    Object __requestKey = $getRequestKey();
    int   __retryCount  = 0;

    while (true) {

      Connection __c = null;

      try {

        __c = $connect();

        ObjectOutputStream __out = __c.getSimpleOutputStream();

        // The argument has to be in the output stream before invoke sends the request.
        __out.writeObject(stringType, role);

        __c.invoke(this, "isCallerInRole", __requestKey, __retryCount);
        ObjectInputStream __in = __c.getSimpleInputStream();

        __c.forget(__requestKey);

        String exType = __c.getExceptionType();
        if (exType != null) {
          throw SystemExceptionFactory.getException(__c.getException());
        } else {

          boolean returnValue = __in.readBoolean();

          return returnValue;
        }

      } catch (RetryInvokeException e) {
        if (__retryCount == 3) {
          throw e.getRuntimeException();
        }
        __retryCount++;
      } finally {
        if (__c != null) {
          __c.close();
        }

      }
    }
  }

  /**
   * Sends roles and matchAll and returns the boolean from the reply.
   */
  public
  boolean isCallerInRoles(String[] roles, boolean matchAll) {

    Object __requestKey = $getRequestKey();
    int   __retryCount  = 0;

    while (true) {

      Connection __c = null;

      try {

        __c = $connect();

        ObjectOutputStream __out = __c.getSimpleOutputStream();

        // Arguments are written in declaration order, roles first and then matchAll; the receiving
        // side decodes the stream in that order, so swapping the writes would misread both values.
        __out.writeObject(stringArrayType, roles);

        __out.writeBoolean(matchAll);

        __c.invoke(this, "isCallerInRoles", __requestKey, __retryCount);
        ObjectInputStream __in = __c.getSimpleInputStream();

        __c.forget(__requestKey);

        String exType = __c.getExceptionType();
        if (exType != null) {
          throw SystemExceptionFactory.getException(__c.getException());
        } else {

          boolean returnValue = __in.readBoolean();

          return returnValue;
        }

      } catch (RetryInvokeException e) {
        if (__retryCount == 3) {
          throw e.getRuntimeException();
        }
        __retryCount++;
      } finally {
        if (__c != null) {
          __c.close();
        }

      }
    }
  }

  /**
   * Sends name as a String value; a successful reply has no body, so nothing is read from the
   * input stream.
   */
  public
  void setName(String name) {

    Object __requestKey = $getRequestKey();
    int   __retryCount  = 0;

    while (true) {

      Connection __c = null;

      try {

        __c = $connect();

        ObjectOutputStream __out = __c.getSimpleOutputStream();

        __out.writeObject(stringType, name);

        __c.invoke(this, "setName", __requestKey, __retryCount);
        ObjectInputStream __in = __c.getSimpleInputStream();

        __c.forget(__requestKey);

        // Only the exception type is checked here; a null type means success, and the method
        // returns.
        String exType = __c.getExceptionType();
        if (exType != null) {
          throw SystemExceptionFactory.getException(__c.getException());
        } else {
          return;
        }

      } catch (RetryInvokeException e) {
        // After the fourth failed attempt the call gives up, even for this void operation.
        if (__retryCount == 3) {
          throw e.getRuntimeException();
        }
        __retryCount++;
      } finally {
        if (__c != null) {
          __c.close();
        }

      }
    }
  }

}
