/*
 * Moves AuthService object references through CORBA streams and Any values. read and
 * unchecked_narrow turn a wire reference into an AuthService, either by a direct cast or through a
 * StubFactory stub, and write sends it with write_Object. type() caches the interface TypeCode
 * built from id(), which insert stamps on Any values and extract checks before reading.
 */
package FenreTra;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.OutputStream;

/**
* Generated from IDL interface "AuthService".
 */

public abstract class AuthServiceHelper 
{
  /**
   * Null until type() first builds it; later calls reuse the same TypeCode.
   */
  public static TypeCode _type;
  public static FenreTra.AuthService read(org.omg.CORBA.portable.InputStream _input)
  {
    return unchecked_narrow(_input.read_Object());
  } // read
  public static void write(org.omg.CORBA.portable.OutputStream _output, FenreTra.AuthService _object)
  {
    _output.write_Object(_object);
  } // write
  public static FenreTra.AuthService narrow(org.omg.CORBA.Object _object)
  {
    if (_object == null) return null;
    if (_object instanceof FenreTra.AuthService)
      return (FenreTra.AuthService) _object;
    // Any other reference gets a client stub for AuthService from StubFactory.
    return (FenreTra.AuthService)(com.sybase.djc.rmi.iiop.client.StubFactory.getInstance().getStub(FenreTra.AuthService.class, _object));
  } // narrow
  /**
   * Takes the same steps as narrow: null passes through, an AuthService is cast, and anything else
   * gets a stub.
   */
  public static FenreTra.AuthService unchecked_narrow(org.omg.CORBA.Object _object)
  {
    if (_object == null) return null;
    if (_object instanceof FenreTra.AuthService)
      return (FenreTra.AuthService) _object;
    return (FenreTra.AuthService)(com.sybase.djc.rmi.iiop.client.StubFactory.getInstance().getStub(FenreTra.AuthService.class, _object));
  } // unchecked_narrow
  public static String _idl()
  {
    return "FenreTra::AuthService";
  } // _idl
  public static TypeCode type()
  {
    if (_type == null)
    {
      org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
      _type = orb.create_interface_tc(id(), "AuthService");
    }
    return _type;
  } // type
  public static void insert(org.omg.CORBA.Any any, FenreTra.AuthService value)
  {
    OutputStream out = any.create_output_stream();
    write(out, value);
    any.read_value(out.create_input_stream(), type());
  } // insert
  public static FenreTra.AuthService extract(org.omg.CORBA.Any any)
  {
  // An Any holding any other TypeCode is refused with BAD_OPERATION before anything is read.
  if (!any.type().equal(type()))
      throw new org.omg.CORBA.BAD_OPERATION();
    return read(any.create_input_stream());
  } // extract
  public static String id()
  {
    return "IDL:FenreTra/AuthService:1.0";
  }
} // class AuthServiceHelper
