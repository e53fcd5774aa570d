/*
 * Client-side proxy for the remote ThreadManager interface: each method marshals its arguments,
 * sends the named operation over a connection from $connect(), and unmarshals the reply. Every
 * remote call, _is_a included, follows one pattern: a request key fetched once, then a loop that
 * connects, writes arguments in parameter order, invokes with the attempt number, takes the reply
 * stream, forgets the key, throws any reported exception via SystemExceptionFactory, and otherwise
 * returns. A RetryInvokeException restarts the loop, up to four attempts, and a finally block
 * closes each connection.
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

public class ThreadManager extends ObjectRef implements SelneLin.ThreadManager {
  /**
   * Marshalling descriptors for String and CORBA object arguments, built once and shared by every
   * call.
   */
  private static final ValueType stringType = ValueType.getInstance(String.class);
  private static final ValueType objectType = ValueType.getInstance(org.omg.CORBA.Object.class);
  public static final Attribute[] $attributes = { AttributeFactory.NoAutoInit() };

  /**
   * Creates a proxy of this class reflectively; on failure the exception's cause, not the
   * exception itself, goes to ExceptionUtil.rethrow, whose result is thrown.
   */
  public static ThreadManager $getInstance() {
    try {
      return (ThreadManager)ThreadManager.class.newInstance();
    } catch (Exception e) {
      Throwable t = e.getCause();
      throw ExceptionUtil.rethrow(t);
    }
  }

  /**
   * Uses the superclass ID when set, otherwise falls back to this interface's repository ID; an
   * empty string counts as unset.
   */
  public String $getID() {
    String s = super.$getID();
    if (s == null || s.length() == 0) s = "IDL:SelneLin/ThreadManager:1.0";
    return s;
  }

  /**
   * Asks the remote object whether it supports type s; the ID goes straight onto the underlying
   * CDR stream with write_string rather than through a ValueType.
   */
  public boolean _is_a(String s) {
    Connection conn;
    // Fetched once outside the loop, so each retry passes the same key to invoke.
    Object key = $getRequestKey();
    int n = 0;
    do {
      // Reset on each pass so the finally block closes only a connection opened in this pass, and
      // nothing if $connect throws.
      conn = null;
      try {
        conn = $connect();
        ObjectOutputStream os = conn.getSimpleOutputStream();
        os._cdrOutput.write_string(s);
        // n tells invoke which attempt this is, from 0 on the first up to 3.
        conn.invoke(this, "_is_a", key, n);
        ObjectInputStream is = conn.getSimpleInputStream();
        conn.forget(key);
        // A non-null type means the server replied with an exception; it is passed through
        // SystemExceptionFactory and thrown instead of reading a result.
        String exceptionType = conn.getExceptionType();
        if (exceptionType != null) {
          throw SystemExceptionFactory.getException(conn.getException());
        }
        return is.readBoolean();
      } catch (RetryInvokeException x) {
        // Trace: failures at n = 0, 1 and 2 each bump n and loop; a fourth failure at n = 3 throws
        // the wrapped runtime exception, so at most four attempts are made.
        if (n == 3) throw x.getRuntimeException();
        n++;
      } finally {
        // Runs on return, throw and retry alike, so no attempt leaves its connection open.
        if (conn != null) conn.close();
      }
    } while (true);
  }

  /**
   * Same retry pattern as _is_a; the String goes through stringType and the reply is one int.
   */
  public int getRunInterval(java.lang.String arg0) {
    Connection conn;
    Object key = $getRequestKey();
    int n = 0;
    do {
      conn = null;
      try {
        conn = $connect();
        ObjectOutputStream os = conn.getSimpleOutputStream();
        os.writeObject(stringType, arg0);
        conn.invoke(this, "getRunInterval", key, n);
        ObjectInputStream is = conn.getSimpleInputStream();
        conn.forget(key);
        String exceptionType = conn.getExceptionType();
        if (exceptionType != null) {
          throw SystemExceptionFactory.getException(conn.getException());
        }
        return is.readInt();
      } catch (RetryInvokeException x) {
        if (n == 3) throw x.getRuntimeException();
        n++;
      } finally {
        if (conn != null) conn.close();
      }
    } while (true);
  }

  /**
   * Writes the String then the boolean, an order the receiver must read in; the reply is one int.
   */
  public int getThreadCount(java.lang.String arg0, boolean arg1) {
    Connection conn;
    Object key = $getRequestKey();
    int n = 0;
    do {
      conn = null;
      try {
        conn = $connect();
        ObjectOutputStream os = conn.getSimpleOutputStream();
        os.writeObject(stringType, arg0);
        os.writeBoolean(arg1);
        conn.invoke(this, "getThreadCount", key, n);
        ObjectInputStream is = conn.getSimpleInputStream();
        conn.forget(key);
        String exceptionType = conn.getExceptionType();
        if (exceptionType != null) {
          throw SystemExceptionFactory.getException(conn.getException());
        }
        return is.readInt();
      } catch (RetryInvokeException x) {
        if (n == 3) throw x.getRuntimeException();
        n++;
      } finally {
        if (conn != null) conn.close();
      }
    } while (true);
  }

  public void resume(java.lang.String arg0) {
    Connection conn;
    Object key = $getRequestKey();
    int n = 0;
    do {
      conn = null;
      try {
        conn = $connect();
        ObjectOutputStream os = conn.getSimpleOutputStream();
        os.writeObject(stringType, arg0);
        conn.invoke(this, "resume", key, n);
        // The reply body is unused, yet the stream is still fetched before forget and the
        // exception check, as in the value-returning methods.
        conn.getSimpleInputStream();
        conn.forget(key);
        String exceptionType = conn.getExceptionType();
        if (exceptionType != null) {
          throw SystemExceptionFactory.getException(conn.getException());
        }
        return;
      } catch (RetryInvokeException x) {
        if (n == 3) throw x.getRuntimeException();
        n++;
      } finally {
        if (conn != null) conn.close();
      }
    } while (true);
  }

  /**
   * Writes the String, then the int as a raw value; a reported exception is the only failure
   * signal since nothing is returned.
   */
  public void setRunInterval(java.lang.String arg0, int arg1) {
    Connection conn;
    Object key = $getRequestKey();
    int n = 0;
    do {
      conn = null;
      try {
        conn = $connect();
        ObjectOutputStream os = conn.getSimpleOutputStream();
        os.writeObject(stringType, arg0);
        os.writeInt(arg1);
        conn.invoke(this, "setRunInterval", key, n);
        conn.getSimpleInputStream();
        conn.forget(key);
        String exceptionType = conn.getExceptionType();
        if (exceptionType != null) {
          throw SystemExceptionFactory.getException(conn.getException());
        }
        return;
      } catch (RetryInvokeException x) {
        if (n == 3) throw x.getRuntimeException();
        n++;
      } finally {
        if (conn != null) conn.close();
      }
    } while (true);
  }

  /**
   * Same layout as setRunInterval: a String followed by an int, with no result.
   */
  public void setThreadCount(java.lang.String arg0, int arg1) {
    Connection conn;
    Object key = $getRequestKey();
    int n = 0;
    do {
      conn = null;
      try {
        conn = $connect();
        ObjectOutputStream os = conn.getSimpleOutputStream();
        os.writeObject(stringType, arg0);
        os.writeInt(arg1);
        conn.invoke(this, "setThreadCount", key, n);
        conn.getSimpleInputStream();
        conn.forget(key);
        String exceptionType = conn.getExceptionType();
        if (exceptionType != null) {
          throw SystemExceptionFactory.getException(conn.getException());
        }
        return;
      } catch (RetryInvokeException x) {
        if (n == 3) throw x.getRuntimeException();
        n++;
      } finally {
        if (conn != null) conn.close();
      }
    } while (true);
  }

  /**
   * The second argument is a CORBA object reference, marshalled through objectType after the
   * String.
   */
  public void start(java.lang.String arg0, org.omg.CORBA.Object arg1) {
    Connection conn;
    Object key = $getRequestKey();
    int n = 0;
    do {
      conn = null;
      try {
        conn = $connect();
        ObjectOutputStream os = conn.getSimpleOutputStream();
        os.writeObject(stringType, arg0);
        os.writeObject(objectType, arg1);
        conn.invoke(this, "start", key, n);
        conn.getSimpleInputStream();
        conn.forget(key);
        String exceptionType = conn.getExceptionType();
        if (exceptionType != null) {
          throw SystemExceptionFactory.getException(conn.getException());
        }
        return;
      } catch (RetryInvokeException x) {
        if (n == 3) throw x.getRuntimeException();
        n++;
      } finally {
        if (conn != null) conn.close();
      }
    } while (true);
  }

  /**
   * Sends only the String argument; like the other void calls it returns once no exception is
   * reported.
   */
  public void stop(java.lang.String arg0) {
    Connection conn;
    Object key = $getRequestKey();
    int n = 0;
    do {
      conn = null;
      try {
        conn = $connect();
        ObjectOutputStream os = conn.getSimpleOutputStream();
        os.writeObject(stringType, arg0);
        conn.invoke(this, "stop", key, n);
        conn.getSimpleInputStream();
        conn.forget(key);
        String exceptionType = conn.getExceptionType();
        if (exceptionType != null) {
          throw SystemExceptionFactory.getException(conn.getException());
        }
        return;
      } catch (RetryInvokeException x) {
        if (n == 3) throw x.getRuntimeException();
        n++;
      } finally {
        if (conn != null) conn.close();
      }
    } while (true);
  }

  /**
   * Mirror of resume under the operation name suspend, with the same retry and close steps.
   */
  public void suspend(java.lang.String arg0) {
    Connection conn;
    Object key = $getRequestKey();
    int n = 0;
    do {
      conn = null;
      try {
        conn = $connect();
        ObjectOutputStream os = conn.getSimpleOutputStream();
        os.writeObject(stringType, arg0);
        conn.invoke(this, "suspend", key, n);
        conn.getSimpleInputStream();
        conn.forget(key);
        String exceptionType = conn.getExceptionType();
        if (exceptionType != null) {
          throw SystemExceptionFactory.getException(conn.getException());
        }
        return;
      } catch (RetryInvokeException x) {
        if (n == 3) throw x.getRuntimeException();
        n++;
      } finally {
        if (conn != null) conn.close();
      }
    } while (true);
  }
}
