/*
 * Marshals BinaryValue as a two-member struct: the bytes go through BCD.BinaryHelper, then the
 * isNull boolean follows. type() builds the struct TypeCode on first use and caches it in _type.
 * Insert and extract move values into and out of an Any through the same read and write.
 */
package SelneLin;

abstract public class BinaryValueHelper
{
  /**
   * Lists BCD.BinaryHelper, the helper used here for the value member.
   */
  public static final Class[] CHILD_HELPERS =
  { BCD.BinaryHelper.class
  };

  public static org.omg.CORBA.TypeCode _type = null;
  public static BinaryValue read(org.omg.CORBA.portable.InputStream _input)
  {
    BinaryValue value = new BinaryValue();
    value.value = BCD.BinaryHelper.read(_input);
    value.isNull = _input.read_boolean();
    return value;
  }

  public static void write(org.omg.CORBA.portable.OutputStream _output, BinaryValue value)
  {
    // A null argument is written as a fresh BinaryValue, so both members still reach the stream
    // and isNull goes out as false.
    if (value == null)
      value = new BinaryValue ();
    BCD.BinaryHelper.write(_output, value.value);
    _output.write_boolean(value.isNull);
  }

  public static String _idl() { return "SelneLin::BinaryValue"; }

  public static org.omg.CORBA.TypeCode type()
  {
    if (_type == null)
    {
      org.omg.CORBA.StructMember[] _members = new org.omg.CORBA.StructMember[2];
      org.omg.CORBA.ORB _orb = org.omg.CORBA.ORB.init();

      _members[0] = new org.omg.CORBA.StructMember(
	"value", BCD.BinaryHelper.type(), null);
      _members[1] = new org.omg.CORBA.StructMember(
	"isNull", _orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean), null);

      _type = _orb.create_struct_tc(id(), "BinaryValue", _members);
    }

    return _type;
  }

  public static void insert (org.omg.CORBA.Any any, BinaryValue t)
  {
    org.omg.CORBA.portable.OutputStream o = any.create_output_stream();
    write(o, t);
    any.read_value(o.create_input_stream(), type());
  }

  public static BinaryValue extract(org.omg.CORBA.Any any)
  {
    // An Any holding any other TypeCode is refused with BAD_OPERATION before anything is read.
    if (!any.type().equal(type()))
      throw new org.omg.CORBA.BAD_OPERATION();

    return read(any.create_input_stream());
  }

  public static String id()
  {
    return "IDL:SelneLin/BinaryValue:1.0";
  }

}
