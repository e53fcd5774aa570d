/*
 * Adapts a client Connection to the _Request interface: arguments and results are marshalled
 * through the connection's CDR streams, invoke sends the call for one object and method, and a
 * reported exception type is turned into a thrown UserException. The object's request key is
 * fetched once, at construction, and reused by invoke.
 */
package com.sybase.CORBA;

import com.sybase.djc.rmi.iiop.ValueType;
import com.sybase.djc.rmi.iiop.client.Connection;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
* CORBA request streams.
*/
public class ConnectionWrapper implements _Request
  {

  // LOCAL VARIABLES

  private Connection         _conn;
  private ObjectRef          _object;
  private String             _method;
  private Object             _requestKey;


  // CONSTRUCTORS

  protected ConnectionWrapper (Connection conn, ObjectRef object, String method)
    {
    _conn = conn;
    _object = object;
    _method = method;
    // Requires a non-null object; the key is taken here, so invoke and forget both use this same
    // value.
    _requestKey = _object.$getRequestKey ();
    }


  // PUBLIC METHODS

  public InputStream getInputStream ()
    {
    return (_conn.getInputStream ()._cdrInput);
    }

  public OutputStream getOutputStream ()
    {
    return (_conn.getOutputStream ()._cdrOutput);
    }

  public void invoke ()
    {
    _conn.invoke (_object, _method, _requestKey, 0);
    // The key is released straight after the call, before the reply is checked for an exception
    // type.
    _conn.forget (_requestKey);
    String type = _conn.getExceptionType ();
    if (type != null)
      {
      // Builds a repository id from the Java class name, e.g. "a.b.FooException" becomes
      // "IDL:a/b/FooException:1.0"; the exception body is then read from the reply input stream.
      String id = "IDL:" + type.replace ('.', '/') + ":1.0";
      throw new UserException (getInputStream (), id);
      }
    }

  public void oneway ()
    {
    // Runs exactly the invoke path, including the exception mapping.
    invoke ();
    }

  public void close ()
    {
    _conn.close ();
    }

  public boolean isRMI ()
    {
    return (false);
    }

  public char read_char ()
    {
    return (getInputStream ().read_char ());
    }

  public void write_char (char value)
    {
    getOutputStream ().write_char (value);
    }

  public String read_string ()
    {
    return (getInputStream ().read_string ());
    } 

  public void write_string (String value)
    {
    getOutputStream ().write_string (value);
    }

  public Object read_value (Class type)
    {
    // Values go through the connection's stream objects rather than the CDR views, with the
    // ValueType picked from the given class.
    return (_conn.getInputStream ().readObject (ValueType.getInstance (type)));
    }

  public void write_value (Object value, Class type)
    {
    _conn.getOutputStream ().writeObject (ValueType.getInstance (type), value);
    }

  public Exception read_exception (String nullOrExceptionType)
    {
    throw new RuntimeException ("TODO");
    }

  public boolean isLocal ()
    {
    return (false);
    }

  public boolean isJavaObject ()
    {
    return (false);
    }

  }
