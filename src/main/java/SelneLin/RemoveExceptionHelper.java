/*
 * Converts RemoveException to and from CORBA streams and Any values, building its exception
 * TypeCode on first use and caching it in _type.
 */
package SelneLin;

abstract public class RemoveExceptionHelper
{
  public static org.omg.CORBA.TypeCode _type;

  public static void insert (org.omg.CORBA.Any any, SelneLin.RemoveException that)
  {
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
    write (out, that);
    // Round-trips through the Any's stream so the Any also receives the exception TypeCode.
    any.read_value (out.create_input_stream (), type ());
  }

  public static SelneLin.RemoveException extract (org.omg.CORBA.Any any)
  {
    if ( !any.type ().equal (type ()) )
      throw new org.omg.CORBA.BAD_OPERATION();
    return read (any.create_input_stream ());
  }

  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init ();
      org.omg.CORBA.StructMember[] _members = null;
      _members = new org.omg.CORBA.StructMember [1];


        _members[0] = new org.omg.CORBA.StructMember (
          "message",
          orb.get_primitive_tc (org.omg.CORBA.TCKind.tk_string),
          null);
        // The exception TypeCode has one string member, message, matching the single field that
        // read and write move.
        _type = orb.create_exception_tc (SelneLin.RemoveExceptionHelper.id (), "RemoveException", _members);
    }
    return _type;
  }

  public static String id ()
  {
    return "IDL:SelneLin/RemoveException:1.0";
  }

  public static SelneLin.RemoveException read (org.omg.CORBA.portable.InputStream istream)
  {
	   SelneLin.RemoveException value = null;
    value = new SelneLin.RemoveException ();
    // Only the message is decoded, and read and write must keep the same field order.
    value.message = istream.read_string ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, SelneLin.RemoveException value)
  {
    // Writes just the message string; unlike the PropertyValue helper, no default is put in place
    // of a null value.
    ostream.write_string (value.message);
  }

}
