/*
 * Marshals CharValue as a struct of a CDR char followed by the isNull boolean, in the same order
 * for read and write. type() builds the struct TypeCode on first use and caches it. Insert and
 * extract pass values through an Any using read and write.
 */
package SelneLin;

abstract public class CharValueHelper
{

  public static org.omg.CORBA.TypeCode _type = null;
  public static CharValue read(org.omg.CORBA.portable.InputStream _input)
  {
    CharValue value = new CharValue();
    value.value = _input.read_char();
    value.isNull = _input.read_boolean();
    return value;
  }

  public static void write(org.omg.CORBA.portable.OutputStream _output, CharValue value)
  {
    if (value == null)
      value = new CharValue ();
    _output.write_char(value.value);
    _output.write_boolean(value.isNull);
  }

  public static String _idl() { return "SelneLin::CharValue"; }

  public static org.omg.CORBA.TypeCode type()
  {
    if (_type == null)
    {
      org.omg.CORBA.StructMember[] _members = new org.omg.CORBA.StructMember[2];
      org.omg.CORBA.ORB _orb = org.omg.CORBA.ORB.init();

      _members[0] = new org.omg.CORBA.StructMember(
	"value", _orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_char), null);
      _members[1] = new org.omg.CORBA.StructMember(
	"isNull", _orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean), null);

      _type = _orb.create_struct_tc(id(), "CharValue", _members);
    }

    return _type;
  }

  public static void insert (org.omg.CORBA.Any any, CharValue t)
  {
    org.omg.CORBA.portable.OutputStream o = any.create_output_stream();
    write(o, t);
    any.read_value(o.create_input_stream(), type());
  }

  public static CharValue extract(org.omg.CORBA.Any any)
  {
    // An Any with a different TypeCode is refused with BAD_OPERATION before reading.
    if (!any.type().equal(type()))
      throw new org.omg.CORBA.BAD_OPERATION();

    return read(any.create_input_stream());
  }

  public static String id()
  {
    return "IDL:SelneLin/CharValue:1.0";
  }

}
