/*
 * Marshals FloatValue structs as a float followed by a boolean. read creates a new struct and
 * fills value then isNull, and write sends them in the same order, which has to match the members
 * listed in type(). insert stores a struct in an Any through its output stream, and extract reads
 * one back only when the TypeCode matches.
 */
package SelneLin;

public abstract class FloatValueHelper  {

  public static SelneLin.FloatValue read( org.omg.CORBA.portable.InputStream _input) {
    SelneLin.FloatValue value = new SelneLin.FloatValue();
    value.value = _input.read_float();
    value.isNull = _input.read_boolean();
    return value;
  }

  public static void write( org.omg.CORBA.portable.OutputStream _output, SelneLin.FloatValue value) {
    // A null struct is written as 0.0f and false, the defaults of a new FloatValue.
    if (value == null)
    value = new SelneLin.FloatValue();
    _output.write_float(value.value);

    _output.write_boolean(value.isNull);
  }

  public static String _idl() {
    return "SelneLin::FloatValue";
  }

  public static org.omg.CORBA.TypeCode _type;

  public static org.omg.CORBA.TypeCode type() {
    if (_type == null) {
      org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
      org.omg.CORBA.StructMember[] members = new org.omg.CORBA.StructMember[2];
      // Member order must stay in step with read and write: value first, then isNull.
      members[0] = new org.omg.CORBA.StructMember("value", orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_float), null);
      members[1] = new org.omg.CORBA.StructMember("isNull", orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean), null);
      _type = orb.create_struct_tc(id(), "FloatValue", members);
    }
    return _type;
  }

  public static void insert( org.omg.CORBA.Any any, SelneLin.FloatValue value) {
    org.omg.CORBA.portable.OutputStream _os = any.create_output_stream();
    write(_os, value);
    any.read_value(_os.create_input_stream(), type());
  }

  public static SelneLin.FloatValue extract( org.omg.CORBA.Any any) {
    // Any other type held by the Any raises BAD_OPERATION.
    if (!any.type().equal(type()))
      throw new org.omg.CORBA.BAD_OPERATION();
    return read(any.create_input_stream());
  }

  public static String id() {
    return "IDL:SelneLin/FloatValue:1.0";
  }

}  // class FloatValueHelper
