/*
 * Marshals DecimalValue structs. write sends the decimal through DecimalHelper and then the isNull
 * boolean, and read takes them back in the same order, which has to agree with the member order
 * declared in type(). insert and extract move a struct through an Any using these two methods and
 * the lazily built TypeCode.
 */
package SelneLin;

import BCD.DecimalHelper;

public abstract class DecimalValueHelper  {

  public static final java.lang.Class[] CHILD_HELPERS = { DecimalHelper.class };

  public static SelneLin.DecimalValue read( org.omg.CORBA.portable.InputStream _input) {
    SelneLin.DecimalValue value = new SelneLin.DecimalValue();
    value.value = DecimalHelper.read(_input);
    value.isNull = _input.read_boolean();
    return value;
  }

  public static void write( org.omg.CORBA.portable.OutputStream _output, SelneLin.DecimalValue value) {
    // A null struct becomes a fresh default DecimalValue, so its unset decimal and false flag are
    // written through the same calls.
    if (value == null)
    value = new SelneLin.DecimalValue();
    DecimalHelper.write(_output, value.value);

    _output.write_boolean(value.isNull);
  }

  public static String _idl() {
    return "SelneLin::DecimalValue";
  }

  public static org.omg.CORBA.TypeCode _type;

  /**
   * Created once via the singleton ORB and cached in the public _type field for later calls.
   */
  public static org.omg.CORBA.TypeCode type() {
    if (_type == null) {
      org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
      org.omg.CORBA.StructMember[] members = new org.omg.CORBA.StructMember[2];
      members[0] = new org.omg.CORBA.StructMember("value", DecimalHelper.type(), null);
      members[1] = new org.omg.CORBA.StructMember("isNull", orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean), null);
      _type = orb.create_struct_tc(id(), "DecimalValue", members);
    }
    return _type;
  }

  public static void insert( org.omg.CORBA.Any any, SelneLin.DecimalValue value) {
    org.omg.CORBA.portable.OutputStream _os = any.create_output_stream();
    write(_os, value);
    any.read_value(_os.create_input_stream(), type());
  }

  public static SelneLin.DecimalValue extract( org.omg.CORBA.Any any) {
    // Rejects an Any of any other type with BAD_OPERATION.
    if (!any.type().equal(type()))
      throw new org.omg.CORBA.BAD_OPERATION();
    return read(any.create_input_stream());
  }

  public static String id() {
    return "IDL:SelneLin/DecimalValue:1.0";
  }

}  // class DecimalValueHelper
