/*
 * Moves Factory references between CORBA streams and Any values and turns plain object references
 * into typed ones. Reads, extracts and narrows all end in unchecked_narrow, and insert and extract
 * both rely on the type code from type().
 */
package SessionManager;

import com.sybase.djc.rmi.iiop.client.StubFactory;

import org.omg.CORBA.BAD_OPERATION;

public abstract class FactoryHelper
{
  public static void insert (org.omg.CORBA.Any a, SessionManager.Factory that)
  {
    // The reference is written to a scratch stream, then loaded into the Any together with this
    // interface's type code, which extract later checks.
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static SessionManager.Factory extract (org.omg.CORBA.Any a)
  {
    // An Any holding any other type code raises BAD_OPERATION.
    if (!a.type ().equal (type ()))
      throw new BAD_OPERATION ();
    return read (a.create_input_stream ());
  }

  public static org.omg.CORBA.TypeCode _type = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    // Built on first call from the repository ID and cached in _type.
    if (_type == null)
    {
      _type = org.omg.CORBA.ORB.init ().create_interface_tc (SessionManager.FactoryHelper.id (), "Factory");
    }
    return _type;
  }

  public static String id ()
  {
    return "IDL:SessionManager/Factory:1.0";
  }

  public static String _idl ()
  {
    return "SessionManager::Factory";
  }

  public static SessionManager.Factory read (org.omg.CORBA.portable.InputStream istream)
  {
      return SessionManager.FactoryHelper.unchecked_narrow (istream.read_Object ());
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, SessionManager.Factory value)
  {
    ostream.write_Object (value);
  }

  public static SessionManager.Factory narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    return unchecked_narrow (obj);
  }

  public static SessionManager.Factory unchecked_narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj instanceof SessionManager.Factory)
      return (SessionManager.Factory)obj;
    else
      return (SessionManager.Factory) StubFactory.getInstance ().getStub (SessionManager.Factory.class, obj);
  }

}
