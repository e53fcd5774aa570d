/*
 * Marshals DoubleValue structs as a double followed by a boolean. read builds a new struct and
 * fills value then isNull, and write emits them in the same order; that order must match the
 * members in type(). insert writes into the Any's stream and reloads it with the TypeCode, and
 * extract reads back only a matching type.
 */
package SelneLin;

public abstract class DoubleValueHelper  {

  public static SelneLin.DoubleValue read( org.omg.CORBA.portable.InputStream _input) {
    SelneLin.DoubleValue value = new SelneLin.DoubleValue();
    value.value = _input.read_double();
    value.isNull = _input.read_boolean();
    return value;
  }

  public static void write( org.omg.CORBA.portable.OutputStream _output, SelneLin.DoubleValue value) {
    // A null struct is written as 0.0 and false, the defaults of a new DoubleValue.
    if (value == null)
    value = new SelneLin.DoubleValue();
    _output.write_double(value.value);

    _output.write_boolean(value.isNull);
  }

  public static String _idl() {
    return "SelneLin::DoubleValue";
  }

  public static org.omg.CORBA.TypeCode _type;

  public static org.omg.CORBA.TypeCode type() {
    if (_type == null) {
      org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
      org.omg.CORBA.StructMember[] members = new org.omg.CORBA.StructMember[2];
      // Member order here is what readers of the TypeCode rely on: value first, then isNull.
      members[0] = new org.omg.CORBA.StructMember("value", orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_double), null);
      members[1] = new org.omg.CORBA.StructMember("isNull", orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean), null);
      _type = orb.create_struct_tc(id(), "DoubleValue", members);
    }
    return _type;
  }

  public static void insert( org.omg.CORBA.Any any, SelneLin.DoubleValue value) {
    org.omg.CORBA.portable.OutputStream _os = any.create_output_stream();
    write(_os, value);
    any.read_value(_os.create_input_stream(), type());
  }

  public static SelneLin.DoubleValue extract( org.omg.CORBA.Any any) {
    // Throws BAD_OPERATION when the Any holds some other type.
    if (!any.type().equal(type()))
      throw new org.omg.CORBA.BAD_OPERATION();
    return read(any.create_input_stream());
  }

  public static String id() {
    return "IDL:SelneLin/DoubleValue:1.0";
  }

}  // class DoubleValueHelper
