/*
 * Marshals BooleanValue as a struct of two booleans, value then isNull, in the same order for read
 * and write. type() builds the struct TypeCode once and caches it. Insert and extract pass values
 * through an Any using the same read and write.
 */
package SelneLin;

abstract public class BooleanValueHelper
{

  public static org.omg.CORBA.TypeCode _type = null;
  public static BooleanValue read(org.omg.CORBA.portable.InputStream _input)
  {
    BooleanValue value = new BooleanValue();
    value.value = _input.read_boolean();
    value.isNull = _input.read_boolean();
    return value;
  }

  public static void write(org.omg.CORBA.portable.OutputStream _output, BooleanValue value)
  {
    // A null argument goes out as a default instance, writing false, false. These are the same
    // bytes as a non-null false value that is not marked null.
    if (value == null)
      value = new BooleanValue ();
    _output.write_boolean(value.value);
    _output.write_boolean(value.isNull);
  }

  public static String _idl() { return "SelneLin::BooleanValue"; }

  public static org.omg.CORBA.TypeCode type()
  {
    if (_type == null)
    {
      org.omg.CORBA.StructMember[] _members = new org.omg.CORBA.StructMember[2];
      org.omg.CORBA.ORB _orb = org.omg.CORBA.ORB.init();

      _members[0] = new org.omg.CORBA.StructMember(
	"value", _orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean), null);
      _members[1] = new org.omg.CORBA.StructMember(
	"isNull", _orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean), null);

      _type = _orb.create_struct_tc(id(), "BooleanValue", _members);
    }

    return _type;
  }

  public static void insert (org.omg.CORBA.Any any, BooleanValue t)
  {
    org.omg.CORBA.portable.OutputStream o = any.create_output_stream();
    write(o, t);
    any.read_value(o.create_input_stream(), type());
  }

  public static BooleanValue extract(org.omg.CORBA.Any any)
  {
    // An Any whose TypeCode differs from this struct's is rejected with BAD_OPERATION.
    if (!any.type().equal(type()))
      throw new org.omg.CORBA.BAD_OPERATION();

    return read(any.create_input_stream());
  }

  public static String id()
  {
    return "IDL:SelneLin/BooleanValue:1.0";
  }

}
