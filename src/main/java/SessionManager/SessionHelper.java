/*
 * Converts Session references to and from CORBA streams and Any values, and narrows raw references
 * to Session. Stream reads and narrowing share unchecked_narrow, so a reference arriving off the
 * wire becomes a typed stub just as a narrowed one does.
 */
package SessionManager;

import com.sybase.djc.rmi.iiop.client.StubFactory;

import org.omg.CORBA.BAD_OPERATION;

abstract public class SessionHelper
{
  public static void insert (org.omg.CORBA.Any a, SessionManager.Session that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    // Reloading the written bytes with type() tags the Any so that extract will accept it.
    a.read_value (out.create_input_stream (), type ());
  }

  public static SessionManager.Session extract (org.omg.CORBA.Any a)
  {
    if (!a.type ().equal (type ()))
      throw new BAD_OPERATION ();
    return read (a.create_input_stream ());
  }

  public static org.omg.CORBA.TypeCode _type = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    // The type code is created through the ORB on the first call and reused afterwards.
    if (_type == null)
    {
      _type = org.omg.CORBA.ORB.init ().create_interface_tc (SessionManager.SessionHelper.id (), "Session");
    }
    return _type;
  }

  public static String id ()
  {
    return "IDL:SessionManager/Session:1.0";
  }

  public static String _idl ()
  {
    return "SessionManager::Session";
  }

  public static SessionManager.Session read (org.omg.CORBA.portable.InputStream istream)
  {
      // A null reference read from the stream comes back as null, because unchecked_narrow passes
      // null through.
      return SessionManager.SessionHelper.unchecked_narrow (istream.read_Object ());
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, SessionManager.Session value)
  {
    ostream.write_Object (value);
  }

  public static SessionManager.Session narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    return unchecked_narrow (obj);
  }

  public static SessionManager.Session unchecked_narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj instanceof SessionManager.Session)
      return (SessionManager.Session)obj;
    else
      return (SessionManager.Session) StubFactory.getInstance ().getStub (SessionManager.Session.class, obj);
  }

}
