/*
 * Marshals AuthorizationService object references for CORBA streams and Any values. write sends a
 * reference with write_Object; read takes one from the stream and passes it through
 * unchecked_narrow, which returns null for null, casts an object that already implements
 * AuthorizationService, and otherwise asks StubFactory for a client stub. type() lazily builds the
 * interface TypeCode from id() and keeps it in _type, and insert and extract both go through it.
 */
package FenreTra;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.OutputStream;

/**
* Generated from IDL interface "AuthorizationService".
 */

public abstract class AuthorizationServiceHelper 
{
  /**
   * Shared TypeCode cache; stays null until type() runs once.
   */
  public static TypeCode _type;
  public static FenreTra.AuthorizationService read(org.omg.CORBA.portable.InputStream _input)
  {
    return unchecked_narrow(_input.read_Object());
  } // read
  public static void write(org.omg.CORBA.portable.OutputStream _output, FenreTra.AuthorizationService _object)
  {
    _output.write_Object(_object);
  } // write
  public static FenreTra.AuthorizationService narrow(org.omg.CORBA.Object _object)
  {
    if (_object == null) return null;
    if (_object instanceof FenreTra.AuthorizationService)
      return (FenreTra.AuthorizationService) _object;
    return (FenreTra.AuthorizationService)(com.sybase.djc.rmi.iiop.client.StubFactory.getInstance().getStub(FenreTra.AuthorizationService.class, _object));
  } // narrow
  public static FenreTra.AuthorizationService unchecked_narrow(org.omg.CORBA.Object _object)
  {
    if (_object == null) return null;
    if (_object instanceof FenreTra.AuthorizationService)
      return (FenreTra.AuthorizationService) _object;
    return (FenreTra.AuthorizationService)(com.sybase.djc.rmi.iiop.client.StubFactory.getInstance().getStub(FenreTra.AuthorizationService.class, _object));
  } // unchecked_narrow
  public static String _idl()
  {
    return "FenreTra::AuthorizationService";
  } // _idl
  public static TypeCode type()
  {
    if (_type == null)
    {
      // ORB.init() with no arguments gives the process-wide singleton ORB, used here only to
      // create the TypeCode.
      org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
      _type = orb.create_interface_tc(id(), "AuthorizationService");
    }
    return _type;
  } // type
  public static void insert(org.omg.CORBA.Any any, FenreTra.AuthorizationService value)
  {
    // The value is written into a stream the Any creates, then read back so the Any stores it
    // under this interface's TypeCode.
    OutputStream out = any.create_output_stream();
    write(out, value);
    any.read_value(out.create_input_stream(), type());
  } // insert
  public static FenreTra.AuthorizationService extract(org.omg.CORBA.Any any)
  {
  if (!any.type().equal(type()))
      throw new org.omg.CORBA.BAD_OPERATION();
    return read(any.create_input_stream());
  } // extract
  public static String id()
  {
    return "IDL:FenreTra/AuthorizationService:1.0";
  }
} // class AuthorizationServiceHelper
