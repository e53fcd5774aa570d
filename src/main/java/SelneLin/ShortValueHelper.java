/*
 * Marshals ShortValue as an IDL struct of a short followed by a boolean, building the struct
 * TypeCode once and caching it in _type; insert and extract both go through that TypeCode.
 */
package SelneLin;

abstract public class ShortValueHelper
{
  public static org.omg.CORBA.TypeCode _type;

  public static void insert (org.omg.CORBA.Any any, SelneLin.ShortValue that)
  {
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
    write (out, that);
    any.read_value (out.create_input_stream (), type ());
  }

  public static SelneLin.ShortValue extract (org.omg.CORBA.Any any)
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
      _members = new org.omg.CORBA.StructMember [2];


        // Member order must match read and write: value first, then isNull.
        _members[0] = new org.omg.CORBA.StructMember (
          "value",
          orb.get_primitive_tc (org.omg.CORBA.TCKind.tk_short),
          null);
        _members[1] = new org.omg.CORBA.StructMember (
          "isNull",
          orb.get_primitive_tc (org.omg.CORBA.TCKind.tk_boolean),
          null);
        _type = orb.create_struct_tc (SelneLin.ShortValueHelper.id (), "ShortValue", _members);
    }
    return _type;
  }

  public static String id ()
  {
    return "IDL:SelneLin/ShortValue:1.0";
  }

  public static SelneLin.ShortValue read (org.omg.CORBA.portable.InputStream istream)
  {
	   SelneLin.ShortValue value = null;
    value = new SelneLin.ShortValue ();
    // Fields are read in struct order; for example, short 7 then true gives a value of 7 flagged
    // as null.
    value.value = istream.read_short ();
    value.isNull = istream.read_boolean ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, SelneLin.ShortValue value)
  {
    // A null reference is written as the defaults, value 0 and isNull false, so it reads back as a
    // non-null ShortValue.
    if (value == null)
      value = new SelneLin.ShortValue ();
    ostream.write_short (value.value);
    ostream.write_boolean (value.isNull);
  }

/**
 * Возвращает IDL-имя данного типа.
 */
	public static String _idl() {
		// Scoped IDL name; id() gives the repository id instead.
		return "SelneLin::ShortValue";
	} // _idl()
	
}
