/*
 * Acts as the client-side proxy for a remote message service reached over IIOP: each public method
 * turns a local call into one request, sends it, and turns the reply back into a Java value or a
 * thrown exception. The methods share only the static ValueType descriptors, which tell the
 * streams how to marshal strings, keys, messages, properties and arrays, plus the request-key and
 * connection helpers inherited from ObjectRef. Within one attempt the order is fixed: connect,
 * write the arguments in parameter order, invoke, fetch the reply stream, forget the request key,
 * check for an exception type, read any result, and close the connection in finally. A
 * RetryInvokeException restarts that sequence with the same request key and a higher attempt
 * count.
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

/**
 * Client stub for SelneLin.MessageService. Every remote method follows the same pattern:
 * marshal the arguments, invoke, check for a system exception, then unmarshal the result. Each
 * call makes at most four attempts.
 */
public class MessageService extends ObjectRef
                         implements SelneLin.MessageService
{
  /**
   * Holds one attribute, built by AttributeFactory.NoAutoInit(); being public and static, it can
   * be read from the class itself without creating a stub.
   */
  public static final Attribute[] $attributes = new Attribute[]{
    AttributeFactory.NoAutoInit()};

  /**
   * Built once when the class loads and shared by every method that marshals a String, as an
   * argument (name, queue, selector, role, topicName, listenerJndiName) or as a result
   * (getQueueName, getUniqueName).
   */
  private static final ValueType stringType =
    ValueType.getInstance(java.lang.String.class);
  /**
   * Used to write the key argument of deleteDq, restoreDq, list and move, and to read the result
   * of getMessageKey.
   */
  private static final ValueType messageKeyType =
    ValueType.getInstance(SelneLin.MessageKey.class);
  /**
   * Reads the results of getListeners, getNames, getRoles and getSelectors, and writes the
   * whole-array argument of setListeners and setSelectors.
   */
  private static final ValueType stringArrayType =
    ValueType.getInstance(java.lang.String[].class);
  /**
   * Reads the Message arrays returned by getMessageDq and list; no method sends one.
   */
  private static final ValueType messageArrayType =
    ValueType.getInstance(SelneLin.Message[].class);
  /**
   * Needed only to read the result of getMessageQueue.
   */
  private static final ValueType messageQueueType =
    ValueType.getInstance(SelneLin.MessageQueue.class);
  /**
   * Needed only to read the result of getPinnedObject, so a reply can carry a reference of this
   * same interface type.
   */
  private static final ValueType messageServiceType =
    ValueType.getInstance(SelneLin.MessageService.class);
  /**
   * Reads the result of getProperties and writes the properties argument of setProperties, so both
   * sides of that pair use one descriptor.
   */
  private static final ValueType propertyArrayType =
    ValueType.getInstance(SelneLin.Property[].class);
  /**
   * Writes a single Message argument for getQueueName, publish and send.
   */
  private static final ValueType messageType =
    ValueType.getInstance(SelneLin.Message.class);
  /**
   * Writes the properties argument of getStatistics; no other method uses it.
   */
  private static final ValueType shortArrayType =
    ValueType.getInstance(short[].class);
  /**
   * Reads the result of getStatistics; no other method uses it.
   */
  private static final ValueType doubleArrayType =
    ValueType.getInstance(double[].class);

  /**
   * Creates a stub through reflection with the implicit public no-argument constructor, so a
   * caller gets the concrete stub type without naming a constructor.
   */
  public static MessageService $getInstance() {
    try {
      return (MessageService) MessageService.class.newInstance();
    } catch (Exception e) {
      // Only the cause of the caught exception is passed on, not the exception itself; the value
      // returned by ExceptionUtil.rethrow is thrown so the compiler sees that this branch never
      // falls through to a missing return.
      Throwable cause = e.getCause();
      throw ExceptionUtil.rethrow(cause);
    }
  }

  /**
   * Supplies the repository id for this interface: the id held by ObjectRef wins when it is set,
   * and the fixed IDL id is the fallback.
   */
  public String $getID() {
    String id = super.$getID();

    // Both null and an empty id count as absent, so either one yields
    // "IDL:SelneLin/MessageService:1.0", while any non-empty id is returned unchanged.
    if (id == null || id.length() == 0)
      return "IDL:SelneLin/MessageService:1.0";
    else
      return id;
  }

  /**
   * Sends clsName under the operation _is_a and returns the boolean the remote side answers with;
   * unlike the other methods it writes the name straight to the CDR output as a plain string
   * rather than through stringType.
   */
  public boolean _is_a(java.lang.String clsName) {
    boolean _rtn = false;
    // Counts failed attempts for the retry limit below and is also handed to invoke on every
    // attempt.
    int _loop = 0;
    // Taken once, outside the loop, so every retry of this call reuses the same request key
    // instead of asking for a new one.
    Object $rkey = $getRequestKey();

    do {
      Connection $con = null;
      try {
        // A fresh connection is obtained on each pass of the loop and closed in finally, so a
        // retry never writes into the stream of a failed attempt.
        $con = $connect();
        ObjectOutputStream $ros = $con.getSimpleOutputStream();
        $ros._cdrOutput.write_string(clsName);

        // The operation name passed here must match the remote operation exactly; the argument
        // already written to the output stream goes with it.
        $con.invoke(this, "_is_a", $rkey, _loop);
        ObjectInputStream $ris = $con.getSimpleInputStream();

        // The key is forgotten before the exception check, so it is released both when the reply
        // carries a result and when it carries an exception.
        $con.forget($rkey);
        String $exid = $con.getExceptionType();
        // A non-null exception type means the reply holds a system exception instead of a result;
        // it is rebuilt locally and thrown, which skips the read below and, since only
        // RetryInvokeException restarts the loop, ends the call.
        if ($exid != null)
          throw SystemExceptionFactory.getException($con.getException());

        // Read only after the exception check, so a reply that carries an exception is never
        // parsed as a boolean.
        _rtn = $ris.readBoolean();

        return(_rtn);
      } catch (RetryInvokeException ie) {
        // The post-increment compares the old count: failures seen with _loop at 0, 1 and 2 bump
        // it and loop again, and the fourth failure, seen with _loop at 3, throws the runtime
        // exception carried by ie.
        if (_loop++ == 3) throw ie.getRuntimeException();
      } finally {
        // Runs after a return, a retry or a throw alike; the null test covers the case where
        // $connect failed before $con was assigned.
        if ( $con != null)
          $con.close();
      }
    } while(true);
  }

  /**
   * Sends name and listenerJndiName and reads nothing back, so success shows only as a normal
   * return.
   */
  public void addListener(java.lang.String name, java.lang.String listenerJndiName) {
    int _loop = 0;
    Object $rkey = $getRequestKey();

    do {
      Connection $con = null;
      try {
        $con = $connect();
        ObjectOutputStream $ros = $con.getSimpleOutputStream();
        // The two strings are written in parameter order and the receiving side reads them by
        // position, so swapping these lines would swap their meaning on the server.
        $ros.writeObject(stringType, name);
        $ros.writeObject(stringType, listenerJndiName);

        $con.invoke(this, "addListener", $rkey, _loop);
        ObjectInputStream $ris = $con.getSimpleInputStream();

        $con.forget($rkey);
        String $exid = $con.getExceptionType();
        if ($exid != null)
          throw SystemExceptionFactory.getException($con.getException());

        
        // A void operation has no result to unmarshal, so the call returns as soon as the
        // exception check passes.
        return;
      } catch (RetryInvokeException ie) {
        // Same limit as every other operation: the fourth RetryInvokeException for this request
        // key is turned into a runtime exception.
        if (_loop++ == 3) throw ie.getRuntimeException();
      } finally {
        if ( $con != null)
          $con.close();
      }
    } while(true);
  }

  /**
   * Marshals a queue type followed by the queue and role strings; the primitive int goes through
   * writeInt, while the strings need stringType.
   */
  public void addRole(int queueType, java.lang.String queue, java.lang.String role) {
    int _loop = 0;
    Object $rkey = $getRequestKey();

    do {
      Connection $con = null;
      try {
        $con = $connect();
        ObjectOutputStream $ros = $con.getSimpleOutputStream();
        // The int comes first because queueType is the first parameter; positional decoding on the
        // other side depends on this order.
        $ros.writeInt(queueType);
        $ros.writeObject(stringType, queue);
        $ros.writeObject(stringType, role);

        // The request key from before the loop is reused here on each retry together with the
        // current attempt count.
        $con.invoke(this, "addRole", $rkey, _loop);
        ObjectInputStream $ris = $con.getSimpleInputStream();

        $con.forget($rkey);
        String $exid = $con.getExceptionType();
        if ($exid != null)
          throw SystemExceptionFactory.getException($con.getException());

        
        return;
      } catch (RetryInvokeException ie) {
        if (_loop++ == 3) throw ie.getRuntimeException();
      } finally {
        if ( $con != null)
          $con.close();
      }
    } while(true);
  }

  /**
   * Sends name then selector with the same two-string layout as addListener and removeSelector;
   * nothing is returned.
   */
  public void addSelector(java.lang.String name, java.lang.String selector) {
    int _loop = 0;
    Object $rkey = $getRequestKey();

    do {
      Connection $con = null;
      try {
        $con = $connect();
        ObjectOutputStream $ros = $con.getSimpleOutputStream();
        $ros.writeObject(stringType, name);
        $ros.writeObject(stringType, selector);

        $con.invoke(this, "addSelector", $rkey, _loop);
        ObjectInputStream $ris = $con.getSimpleInputStream();

        $con.forget($rkey);
        String $exid = $con.getExceptionType();
        if ($exid != null)
          throw SystemExceptionFactory.getException($con.getException());

        
        return;
      } catch (RetryInvokeException ie) {
        // A retry rebuilds the whole request, rewriting both strings on a new connection.
        if (_loop++ == 3) throw ie.getRuntimeException();
      } finally {
        if ( $con != null)
          $con.close();
      }
    } while(true);
  }

  /**
   * Writes the queueType int and the queue name, the same argument pair used by destroy and
   * getProperties.
   */
  public void create(int queueType, java.lang.String queue) {
    int _loop = 0;
    Object $rkey = $getRequestKey();

    do {
      Connection $con = null;
      try {
        $con = $connect();
        ObjectOutputStream $ros = $con.getSimpleOutputStream();
        $ros.writeInt(queueType);
        $ros.writeObject(stringType, queue);

        $con.invoke(this, "create", $rkey, _loop);
        ObjectInputStream $ris = $con.getSimpleInputStream();

        $con.forget($rkey);
        String $exid = $con.getExceptionType();
        if ($exid != null)
          throw SystemExceptionFactory.getException($con.getException());

        
        return;
      } catch (RetryInvokeException ie) {
        // After the fourth failed attempt the runtime exception carried by ie reaches the caller.
        if (_loop++ == 3) throw ie.getRuntimeException();
      } finally {
        if ( $con != null)
          $con.close();
      }
    } while(true);
  }

  /**
   * Takes no arguments, yet still fetches the output stream before invoke, so the request is set
   * up the same way as in the methods that write arguments.
   */
  public void deleteAllDq() {
    int _loop = 0;
    Object $rkey = $getRequestKey();

    do {
      Connection $con = null;
      try {
        $con = $connect();
        ObjectOutputStream $ros = $con.getSimpleOutputStream();

        $con.invoke(this, "deleteAllDq", $rkey, _loop);
        ObjectInputStream $ris = $con.getSimpleInputStream();

        $con.forget($rkey);
        String $exid = $con.getExceptionType();
        if ($exid != null)
          throw SystemExceptionFactory.getException($con.getException());

        
        return;
      } catch (RetryInvokeException ie) {
        // Even with an empty request body, a retry reconnects and re-invokes under the same
        // request key.
        if (_loop++ == 3) throw ie.getRuntimeException();
      } finally {
        if ( $con != null)
          $con.close();
      }
    } while(true);
  }

  /**
   * Sends a name followed by a MessageKey; the key is marshalled through messageKeyType rather
   * than written field by field.
   */
  public void deleteDq(java.lang.String name, SelneLin.MessageKey key) {
    int _loop = 0;
    Object $rkey = $getRequestKey();

    do {
      Connection $con = null;
      try {
        $con = $connect();
        ObjectOutputStream $ros = $con.getSimpleOutputStream();
        $ros.writeObject(stringType, name);
        $ros.writeObject(messageKeyType, key);

        $con.invoke(this, "deleteDq", $rkey, _loop);
        ObjectInputStream $ris = $con.getSimpleInputStream();

        $con.forget($rkey);
        String $exid = $con.getExceptionType();
        if ($exid != null)
          throw SystemExceptionFactory.getException($con.getException());

        
        return;
      } catch (RetryInvokeException ie) {
        if (_loop++ == 3) throw ie.getRuntimeException();
      } finally {
        if ( $con != null)
          $con.close();
      }
    } while(true);
  }

  /**
   * Same argument layout as create, an int then a String, differing only in the operation name
   * passed to invoke.
   */
  public void destroy(int queueType, java.lang.String queue) {
    int _loop = 0;
    Object $rkey = $getRequestKey();

    do {
      Connection $con = null;
      try {
        $con = $connect();
        ObjectOutputStream $ros = $con.getSimpleOutputStream();
        $ros.writeInt(queueType);
        $ros.writeObject(stringType, queue);

        $con.invoke(this, "destroy", $rkey, _loop);
        ObjectInputStream $ris = $con.getSimpleInputStream();

        $con.forget($rkey);
        String $exid = $con.getExceptionType();
        if ($exid != null)
          throw SystemExceptionFactory.getException($con.getException());

        
        return;
      } catch (RetryInvokeException ie) {
        if (_loop++ == 3) throw ie.getRuntimeException();
      } finally {
        if ( $con != null)
          $con.close();
      }
    } while(true);
  }

  /**
   * Sends one name and reads back a String array through stringArrayType; the cast holds only
   * while the reply carries that type.
   */
  public java.lang.String[] getListeners(java.lang.String name) {
    java.lang.String[] _rtn = null;
    int _loop = 0;
    Object $rkey = $getRequestKey();

    do {
      Connection $con = null;
      try {
        $con = $connect();
        ObjectOutputStream $ros = $con.getSimpleOutputStream();
        $ros.writeObject(stringType, name);

        $con.invoke(this, "getListeners", $rkey, _loop);
        ObjectInputStream $ris = $con.getSimpleInputStream();

        $con.forget($rkey);
        String $exid = $con.getExceptionType();
        if ($exid != null)
          throw SystemExceptionFactory.getException($con.getException());

        _rtn = (java.lang.String[])$ris.readObject(stringArrayType);

        return(_rtn);
      } catch (RetryInvokeException ie) {
        if (_loop++ == 3) throw ie.getRuntimeException();
      } finally {
        if ( $con != null)
          $con.close();
      }
    } while(true);
  }

  /**
   * max is sent as a plain int; this stub places no limit of its own on the length of the Message
   * array it reads back.
   */
  public SelneLin.Message[] getMessageDq(int max) {
    SelneLin.Message[] _rtn = null;
    int _loop = 0;
    Object $rkey = $getRequestKey();

    do {
      Connection $con = null;
      try {
        $con = $connect();
        ObjectOutputStream $ros = $con.getSimpleOutputStream();
        $ros.writeInt(max);

        $con.invoke(this, "getMessageDq", $rkey, _loop);
        ObjectInputStream $ris = $con.getSimpleInputStream();

        $con.forget($rkey);
        String $exid = $con.getExceptionType();
        if ($exid != null)
          throw SystemExceptionFactory.getException($con.getException());

        _rtn = (SelneLin.Message[])$ris.readObject(messageArrayType);

        return(_rtn);
      } catch (RetryInvokeException ie) {
        if (_loop++ == 3) throw ie.getRuntimeException();
      } finally {
        if ( $con != null)
          $con.close();
      }
    } while(true);
  }

  /**
   * No arguments go out; the reply is read through messageKeyType and cast to MessageKey.
   */
  public SelneLin.MessageKey getMessageKey() {
    SelneLin.MessageKey _rtn = null;
    int _loop = 0;
    Object $rkey = $getRequestKey();

    do {
      Connection $con = null;
      try {
        $con = $connect();
        ObjectOutputStream $ros = $con.getSimpleOutputStream();

        $con.invoke(this, "getMessageKey", $rkey, _loop);
        ObjectInputStream $ris = $con.getSimpleInputStream();

        $con.forget($rkey);
        String $exid = $con.getExceptionType();
        if ($exid != null)
          throw SystemExceptionFactory.getException($con.getException());

        _rtn = (SelneLin.MessageKey)$ris.readObject(messageKeyType);

        return(_rtn);
      } catch (RetryInvokeException ie) {
        if (_loop++ == 3) throw ie.getRuntimeException();
      } finally {
        if ( $con != null)
          $con.close();
      }
    } while(true);
  }

  /**
   * Writes name, type and then options as an int, and reads the reply as a MessageQueue through
   * messageQueueType.
   */
  public SelneLin.MessageQueue getMessageQueue(java.lang.String name, java.lang.String type, int options) {
    SelneLin.MessageQueue _rtn = null;
    int _loop = 0;
    Object $rkey = $getRequestKey();

    do {
      Connection $con = null;
      try {
        $con = $connect();
        ObjectOutputStream $ros = $con.getSimpleOutputStream();
        $ros.writeObject(stringType, name);
        $ros.writeObject(stringType, type);
        $ros.writeInt(options);

        $con.invoke(this, "getMessageQueue", $rkey, _loop);
        ObjectInputStream $ris = $con.getSimpleInputStream();

        $con.forget($rkey);
        String $exid = $con.getExceptionType();
        if ($exid != null)
          throw SystemExceptionFactory.getException($con.getException());

        _rtn = (SelneLin.MessageQueue)$ris.readObject(messageQueueType);

        return(_rtn);
      } catch (RetryInvokeException ie) {
        if (_loop++ == 3) throw ie.getRuntimeException();
      } finally {
        if ( $con != null)
          $con.close();
      }
    } while(true);
  }

  /**
   * Returns the int read from the reply; the initial 0 in _rtn is overwritten before any return,
   * so it never reaches the caller.
   */
  public int getMessageServiceStatus() {
    int _rtn = 0;
    int _loop = 0;
    Object $rkey = $getRequestKey();

    do {
      Connection $con = null;
      try {
        $con = $connect();
        ObjectOutputStream $ros = $con.getSimpleOutputStream();

        $con.invoke(this, "getMessageServiceStatus", $rkey, _loop);
        ObjectInputStream $ris = $con.getSimpleInputStream();

        $con.forget($rkey);
        String $exid = $con.getExceptionType();
        if ($exid != null)
          throw SystemExceptionFactory.getException($con.getException());

        _rtn = $ris.readInt();

        return(_rtn);
      } catch (RetryInvokeException ie) {
        if (_loop++ == 3) throw ie.getRuntimeException();
      } finally {
        if ( $con != null)
          $con.close();
      }
    } while(true);
  }

  /**
   * Sends only the queueType int and reads a String array of names in reply.
   */
  public java.lang.String[] getNames(int queueType) {
    java.lang.String[] _rtn = null;
    int _loop = 0;
    Object $rkey = $getRequestKey();

    do {
      Connection $con = null;
      try {
        $con = $connect();
        ObjectOutputStream $ros = $con.getSimpleOutputStream();
        $ros.writeInt(queueType);

        $con.invoke(this, "getNames", $rkey, _loop);
        ObjectInputStream $ris = $con.getSimpleInputStream();

        $con.forget($rkey);
        String $exid = $con.getExceptionType();
        if ($exid != null)
          throw SystemExceptionFactory.getException($con.getException());

        _rtn = (java.lang.String[])$ris.readObject(stringArrayType);

        return(_rtn);
      } catch (RetryInvokeException ie) {
        if (_loop++ == 3) throw ie.getRuntimeException();
      } finally {
        if ( $con != null)
          $con.close();
      }
    } while(true);
  }

  /**
   * No arguments go out; the result is read through messageServiceType, so the caller receives a
   * value typed by this same interface.
   */
  public SelneLin.MessageService getPinnedObject() {
    SelneLin.MessageService _rtn = null;
    int _loop = 0;
    Object $rkey = $getRequestKey();

    do {
      Connection $con = null;
      try {
        $con = $connect();
        ObjectOutputStream $ros = $con.getSimpleOutputStream();

        $con.invoke(this, "getPinnedObject", $rkey, _loop);
        ObjectInputStream $ris = $con.getSimpleInputStream();

        $con.forget($rkey);
        String $exid = $con.getExceptionType();
        if ($exid != null)
          throw SystemExceptionFactory.getException($con.getException());

        _rtn = (SelneLin.MessageService)$ris.readObject(messageServiceType);

        return(_rtn);
      } catch (RetryInvokeException ie) {
        if (_loop++ == 3) throw ie.getRuntimeException();
      } finally {
        if ( $con != null)
          $con.close();
      }
    } while(true);
  }

  /**
   * Uses the create and destroy argument layout, an int then a queue name, and reads back a
   * Property array through propertyArrayType.
   */
  public SelneLin.Property[] getProperties(int queueType, java.lang.String queue) {
    SelneLin.Property[] _rtn = null;
    int _loop = 0;
    Object $rkey = $getRequestKey();

    do {
      Connection $con = null;
      try {
        $con = $connect();
        ObjectOutputStream $ros = $con.getSimpleOutputStream();
        $ros.writeInt(queueType);
        $ros.writeObject(stringType, queue);

        $con.invoke(this, "getProperties", $rkey, _loop);
        ObjectInputStream $ris = $con.getSimpleInputStream();

        $con.forget($rkey);
        String $exid = $con.getExceptionType();
        if ($exid != null)
          throw SystemExceptionFactory.getException($con.getException());

        _rtn = (SelneLin.Property[])$ris.readObject(propertyArrayType);

        return(_rtn);
      } catch (RetryInvokeException ie) {
        if (_loop++ == 3) throw ie.getRuntimeException();
      } finally {
        if ( $con != null)
          $con.close();
      }
    } while(true);
  }

  /**
   * Sends a whole Message through messageType and reads a single String back through stringType.
   */
  public java.lang.String getQueueName(SelneLin.Message message) {
    java.lang.String _rtn = null;
    int _loop = 0;
    Object $rkey = $getRequestKey();

    do {
      Connection $con = null;
      try {
        $con = $connect();
        ObjectOutputStream $ros = $con.getSimpleOutputStream();
        $ros.writeObject(messageType, message);

        $con.invoke(this, "getQueueName", $rkey, _loop);
        ObjectInputStream $ris = $con.getSimpleInputStream();

        $con.forget($rkey);
        String $exid = $con.getExceptionType();
        if ($exid != null)
          throw SystemExceptionFactory.getException($con.getException());

        _rtn = (java.lang.String)$ris.readObject(stringType);

        return(_rtn);
      } catch (RetryInvokeException ie) {
        if (_loop++ == 3) throw ie.getRuntimeException();
      } finally {
        if ( $con != null)
          $con.close();
      }
    } while(true);
  }

  /**
   * Sends queueType and name, in that order, and reads a String array in reply.
   */
  public java.lang.String[] getRoles(int queueType, java.lang.String name) {
    java.lang.String[] _rtn = null;
    int _loop = 0;
    Object $rkey = $getRequestKey();

    do {
      Connection $con = null;
      try {
        $con = $connect();
        ObjectOutputStream $ros = $con.getSimpleOutputStream();
        $ros.writeInt(queueType);
        $ros.writeObject(stringType, name);

        $con.invoke(this, "getRoles", $rkey, _loop);
        ObjectInputStream $ris = $con.getSimpleInputStream();

        $con.forget($rkey);
        String $exid = $con.getExceptionType();
        if ($exid != null)
          throw SystemExceptionFactory.getException($con.getException());

        _rtn = (java.lang.String[])$ris.readObject(stringArrayType);

        return(_rtn);
      } catch (RetryInvokeException ie) {
        if (_loop++ == 3) throw ie.getRuntimeException();
      } finally {
        if ( $con != null)
          $con.close();
      }
    } while(true);
  }

  /**
   * Counterpart of addSelector and removeSelector: sends the name alone and reads the selectors as
   * a String array.
   */
  public java.lang.String[] getSelectors(java.lang.String name) {
    java.lang.String[] _rtn = null;
    int _loop = 0;
    Object $rkey = $getRequestKey();

    do {
      Connection $con = null;
      try {
        $con = $connect();
        ObjectOutputStream $ros = $con.getSimpleOutputStream();
        $ros.writeObject(stringType, name);

        $con.invoke(this, "getSelectors", $rkey, _loop);
        ObjectInputStream $ris = $con.getSimpleInputStream();

        $con.forget($rkey);
        String $exid = $con.getExceptionType();
        if ($exid != null)
          throw SystemExceptionFactory.getException($con.getException());

        _rtn = (java.lang.String[])$ris.readObject(stringArrayType);

        return(_rtn);
      } catch (RetryInvokeException ie) {
        if (_loop++ == 3) throw ie.getRuntimeException();
      } finally {
        if ( $con != null)
          $con.close();
      }
    } while(true);
  }

  /**
   * Sends queueType, name and a short array, and reads a double array back; the stub does not
   * compare the lengths of the array sent and the array received.
   */
  public double[] getStatistics(int queueType, java.lang.String name, short[] properties) {
    double[] _rtn = null;
    int _loop = 0;
    Object $rkey = $getRequestKey();

    do {
      Connection $con = null;
      try {
        $con = $connect();
        ObjectOutputStream $ros = $con.getSimpleOutputStream();
        $ros.writeInt(queueType);
        $ros.writeObject(stringType, name);
        $ros.writeObject(shortArrayType, properties);

        $con.invoke(this, "getStatistics", $rkey, _loop);
        ObjectInputStream $ris = $con.getSimpleInputStream();

        $con.forget($rkey);
        String $exid = $con.getExceptionType();
        if ($exid != null)
          throw SystemExceptionFactory.getException($con.getException());

        _rtn = (double[])$ris.readObject(doubleArrayType);

        return(_rtn);
      } catch (RetryInvokeException ie) {
        // Four attempts at most, as in every other operation.
        if (_loop++ == 3) throw ie.getRuntimeException();
      } finally {
        if ( $con != null)
          $con.close();
      }
    } while(true);
  }

  /**
   * Sends the int key and reads one String back through stringType.
   */
  public java.lang.String getUniqueName(int key) {
    java.lang.String _rtn = null;
    int _loop = 0;
    Object $rkey = $getRequestKey();

    do {
      Connection $con = null;
      try {
        $con = $connect();
        ObjectOutputStream $ros = $con.getSimpleOutputStream();
        $ros.writeInt(key);

        $con.invoke(this, "getUniqueName", $rkey, _loop);
        ObjectInputStream $ris = $con.getSimpleInputStream();

        $con.forget($rkey);
        String $exid = $con.getExceptionType();
        if ($exid != null)
          throw SystemExceptionFactory.getException($con.getException());

        _rtn = (java.lang.String)$ris.readObject(stringType);

        return(_rtn);
      } catch (RetryInvokeException ie) {
        if (_loop++ == 3) throw ie.getRuntimeException();
      } finally {
        if ( $con != null)
          $con.close();
      }
    } while(true);
  }

  /**
   * Writes queue, selector, key and max in that order; move takes queue, key and selector in a
   * different order, so each method must follow its own parameter list.
   */
  public SelneLin.Message[] list(java.lang.String queue, java.lang.String selector, SelneLin.MessageKey key, int max) {
    SelneLin.Message[] _rtn = null;
    int _loop = 0;
    Object $rkey = $getRequestKey();

    do {
      Connection $con = null;
      try {
        $con = $connect();
        ObjectOutputStream $ros = $con.getSimpleOutputStream();
        $ros.writeObject(stringType, queue);
        $ros.writeObject(stringType, selector);
        $ros.writeObject(messageKeyType, key);
        $ros.writeInt(max);

        $con.invoke(this, "list", $rkey, _loop);
        ObjectInputStream $ris = $con.getSimpleInputStream();

        $con.forget($rkey);
        String $exid = $con.getExceptionType();
        if ($exid != null)
          throw SystemExceptionFactory.getException($con.getException());

        _rtn = (SelneLin.Message[])$ris.readObject(messageArrayType);

        return(_rtn);
      } catch (RetryInvokeException ie) {
        if (_loop++ == 3) throw ie.getRuntimeException();
      } finally {
        if ( $con != null)
          $con.close();
      }
    } while(true);
  }

  /**
   * Returns the boolean read from the reply; the key is written between the two strings to match
   * this method's parameter order.
   */
  public boolean move(java.lang.String queue, SelneLin.MessageKey key, java.lang.String selector) {
    boolean _rtn = false;
    int _loop = 0;
    Object $rkey = $getRequestKey();

    do {
      Connection $con = null;
      try {
        $con = $connect();
        ObjectOutputStream $ros = $con.getSimpleOutputStream();
        $ros.writeObject(stringType, queue);
        $ros.writeObject(messageKeyType, key);
        $ros.writeObject(stringType, selector);

        $con.invoke(this, "move", $rkey, _loop);
        ObjectInputStream $ris = $con.getSimpleInputStream();

        $con.forget($rkey);
        String $exid = $con.getExceptionType();
        if ($exid != null)
          throw SystemExceptionFactory.getException($con.getException());

        _rtn = $ris.readBoolean();

        return(_rtn);
      } catch (RetryInvokeException ie) {
        if (_loop++ == 3) throw ie.getRuntimeException();
      } finally {
        if ( $con != null)
          $con.close();
      }
    } while(true);
  }

  /**
   * Sends the topic name, the message through messageType, then priority as an int; nothing is
   * read back.
   */
  public void publish(java.lang.String topicName, SelneLin.Message message, int priority) {
    int _loop = 0;
    Object $rkey = $getRequestKey();

    do {
      Connection $con = null;
      try {
        $con = $connect();
        ObjectOutputStream $ros = $con.getSimpleOutputStream();
        $ros.writeObject(stringType, topicName);
        $ros.writeObject(messageType, message);
        $ros.writeInt(priority);

        $con.invoke(this, "publish", $rkey, _loop);
        ObjectInputStream $ris = $con.getSimpleInputStream();

        $con.forget($rkey);
        String $exid = $con.getExceptionType();
        if ($exid != null)
          throw SystemExceptionFactory.getException($con.getException());

        
        return;
      } catch (RetryInvokeException ie) {
        if (_loop++ == 3) throw ie.getRuntimeException();
      } finally {
        if ( $con != null)
          $con.close();
      }
    } while(true);
  }

  /**
   * Same layout as addListener, two strings in parameter order, with only the operation name
   * changed.
   */
  public void removeListener(java.lang.String name, java.lang.String listenerJndiName) {
    int _loop = 0;
    Object $rkey = $getRequestKey();

    do {
      Connection $con = null;
      try {
        $con = $connect();
        ObjectOutputStream $ros = $con.getSimpleOutputStream();
        $ros.writeObject(stringType, name);
        $ros.writeObject(stringType, listenerJndiName);

        $con.invoke(this, "removeListener", $rkey, _loop);
        ObjectInputStream $ris = $con.getSimpleInputStream();

        $con.forget($rkey);
        String $exid = $con.getExceptionType();
        if ($exid != null)
          throw SystemExceptionFactory.getException($con.getException());

        
        return;
      } catch (RetryInvokeException ie) {
        if (_loop++ == 3) throw ie.getRuntimeException();
      } finally {
        if ( $con != null)
          $con.close();
      }
    } while(true);
  }

  /**
   * Mirrors addRole: an int queue type followed by queue and role strings.
   */
  public void removeRole(int queueType, java.lang.String queue, java.lang.String role) {
    int _loop = 0;
    Object $rkey = $getRequestKey();

    do {
      Connection $con = null;
      try {
        $con = $connect();
        ObjectOutputStream $ros = $con.getSimpleOutputStream();
        $ros.writeInt(queueType);
        $ros.writeObject(stringType, queue);
        $ros.writeObject(stringType, role);

        $con.invoke(this, "removeRole", $rkey, _loop);
        ObjectInputStream $ris = $con.getSimpleInputStream();

        $con.forget($rkey);
        String $exid = $con.getExceptionType();
        if ($exid != null)
          throw SystemExceptionFactory.getException($con.getException());

        
        return;
      } catch (RetryInvokeException ie) {
        if (_loop++ == 3) throw ie.getRuntimeException();
      } finally {
        if ( $con != null)
          $con.close();
      }
    } while(true);
  }

  /**
   * Mirrors addSelector: name then selector, with no result.
   */
  public void removeSelector(java.lang.String name, java.lang.String selector) {
    int _loop = 0;
    Object $rkey = $getRequestKey();

    do {
      Connection $con = null;
      try {
        $con = $connect();
        ObjectOutputStream $ros = $con.getSimpleOutputStream();
        $ros.writeObject(stringType, name);
        $ros.writeObject(stringType, selector);

        $con.invoke(this, "removeSelector", $rkey, _loop);
        ObjectInputStream $ris = $con.getSimpleInputStream();

        $con.forget($rkey);
        String $exid = $con.getExceptionType();
        if ($exid != null)
          throw SystemExceptionFactory.getException($con.getException());

        
        return;
      } catch (RetryInvokeException ie) {
        if (_loop++ == 3) throw ie.getRuntimeException();
      } finally {
        if ( $con != null)
          $con.close();
      }
    } while(true);
  }

  /**
   * Same argument layout as deleteDq, a name then a MessageKey, under a different operation name.
   */
  public void restoreDq(java.lang.String name, SelneLin.MessageKey key) {
    int _loop = 0;
    Object $rkey = $getRequestKey();

    do {
      Connection $con = null;
      try {
        $con = $connect();
        ObjectOutputStream $ros = $con.getSimpleOutputStream();
        $ros.writeObject(stringType, name);
        $ros.writeObject(messageKeyType, key);

        $con.invoke(this, "restoreDq", $rkey, _loop);
        ObjectInputStream $ris = $con.getSimpleInputStream();

        $con.forget($rkey);
        String $exid = $con.getExceptionType();
        if ($exid != null)
          throw SystemExceptionFactory.getException($con.getException());

        
        return;
      } catch (RetryInvokeException ie) {
        if (_loop++ == 3) throw ie.getRuntimeException();
      } finally {
        if ( $con != null)
          $con.close();
      }
    } while(true);
  }

  /**
   * Same argument layout as publish, a String, a Message and an int priority, under the operation
   * name send.
   */
  public void send(java.lang.String queue, SelneLin.Message message, int priority) {
    int _loop = 0;
    Object $rkey = $getRequestKey();

    do {
      Connection $con = null;
      try {
        $con = $connect();
        ObjectOutputStream $ros = $con.getSimpleOutputStream();
        $ros.writeObject(stringType, queue);
        $ros.writeObject(messageType, message);
        $ros.writeInt(priority);

        $con.invoke(this, "send", $rkey, _loop);
        ObjectInputStream $ris = $con.getSimpleInputStream();

        $con.forget($rkey);
        String $exid = $con.getExceptionType();
        if ($exid != null)
          throw SystemExceptionFactory.getException($con.getException());

        
        return;
      } catch (RetryInvokeException ie) {
        if (_loop++ == 3) throw ie.getRuntimeException();
      } finally {
        if ( $con != null)
          $con.close();
      }
    } while(true);
  }

  /**
   * The whole listeners array is written in one writeObject call through stringArrayType after the
   * name.
   */
  public void setListeners(java.lang.String name, java.lang.String[] listeners) {
    int _loop = 0;
    Object $rkey = $getRequestKey();

    do {
      Connection $con = null;
      try {
        $con = $connect();
        ObjectOutputStream $ros = $con.getSimpleOutputStream();
        $ros.writeObject(stringType, name);
        $ros.writeObject(stringArrayType, listeners);

        $con.invoke(this, "setListeners", $rkey, _loop);
        ObjectInputStream $ris = $con.getSimpleInputStream();

        $con.forget($rkey);
        String $exid = $con.getExceptionType();
        if ($exid != null)
          throw SystemExceptionFactory.getException($con.getException());

        
        return;
      } catch (RetryInvokeException ie) {
        if (_loop++ == 3) throw ie.getRuntimeException();
      } finally {
        if ( $con != null)
          $con.close();
      }
    } while(true);
  }

  /**
   * Writes queueType, queue and the Property array in parameter order; the array shares
   * propertyArrayType with the result of getProperties.
   */
  public void setProperties(int queueType, java.lang.String queue, SelneLin.Property[] properties) {
    int _loop = 0;
    Object $rkey = $getRequestKey();

    do {
      Connection $con = null;
      try {
        $con = $connect();
        ObjectOutputStream $ros = $con.getSimpleOutputStream();
        $ros.writeInt(queueType);
        $ros.writeObject(stringType, queue);
        $ros.writeObject(propertyArrayType, properties);

        $con.invoke(this, "setProperties", $rkey, _loop);
        ObjectInputStream $ris = $con.getSimpleInputStream();

        $con.forget($rkey);
        String $exid = $con.getExceptionType();
        if ($exid != null)
          throw SystemExceptionFactory.getException($con.getException());

        
        return;
      } catch (RetryInvokeException ie) {
        if (_loop++ == 3) throw ie.getRuntimeException();
      } finally {
        if ( $con != null)
          $con.close();
      }
    } while(true);
  }

  /**
   * Same shape as setListeners: the name, then the whole selectors array through stringArrayType.
   */
  public void setSelectors(java.lang.String name, java.lang.String[] selectors) {
    int _loop = 0;
    Object $rkey = $getRequestKey();

    do {
      Connection $con = null;
      try {
        $con = $connect();
        ObjectOutputStream $ros = $con.getSimpleOutputStream();
        $ros.writeObject(stringType, name);
        $ros.writeObject(stringArrayType, selectors);

        $con.invoke(this, "setSelectors", $rkey, _loop);
        ObjectInputStream $ris = $con.getSimpleInputStream();

        $con.forget($rkey);
        String $exid = $con.getExceptionType();
        if ($exid != null)
          throw SystemExceptionFactory.getException($con.getException());

        
        return;
      } catch (RetryInvokeException ie) {
        if (_loop++ == 3) throw ie.getRuntimeException();
      } finally {
        if ( $con != null)
          $con.close();
      }
    } while(true);
  }

  /**
   * Sends a name and returns the int read from the reply; as in getMessageServiceStatus, the
   * initial 0 is never returned.
   */
  public int typeOf(java.lang.String name) {
    int _rtn = 0;
    int _loop = 0;
    Object $rkey = $getRequestKey();

    do {
      Connection $con = null;
      try {
        $con = $connect();
        ObjectOutputStream $ros = $con.getSimpleOutputStream();
        $ros.writeObject(stringType, name);

        $con.invoke(this, "typeOf", $rkey, _loop);
        ObjectInputStream $ris = $con.getSimpleInputStream();

        $con.forget($rkey);
        String $exid = $con.getExceptionType();
        if ($exid != null)
          throw SystemExceptionFactory.getException($con.getException());

        _rtn = $ris.readInt();

        return(_rtn);
      } catch (RetryInvokeException ie) {
        // The last operation keeps the same limit: the count reaches 3 only on the fourth failed
        // attempt, which then throws.
        if (_loop++ == 3) throw ie.getRuntimeException();
      } finally {
        if ( $con != null)
          $con.close();
      }
    } while(true);
  }

}
