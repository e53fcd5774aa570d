/*
 * Marshals DateValue structs. write emits the date through DateHelper and then the isNull boolean,
 * and read consumes them in that same order, which must match the member order in type(). insert
 * routes a value through an Any's own stream and reloads it with the cached TypeCode, while
 * extract reads it back only after the TypeCode check passes.
 */
package SelneLin;

import MJD.DateHelper;

public abstract class DateValueHelper  {

  public static final java.lang.Class[] CHILD_HELPERS = { DateHelper.class };

  public static SelneLin.DateValue read( org.omg.CORBA.portable.InputStream _input) {
    SelneLin.DateValue value = new SelneLin.DateValue();
    value.value = DateHelper.read(_input);
    value.isNull = _input.read_boolean();
    return value;
  }

  public static void write( org.omg.CORBA.portable.OutputStream _output, SelneLin.DateValue value) {
    // A null struct is replaced by a new default instance, so its empty date field and false flag
    // go through the normal path instead of failing here.
    if (value == null)
    value = new SelneLin.DateValue();
    DateHelper.write(_output, value.value);

    _output.write_boolean(value.isNull);
  }

  public static String _idl() {
    return "SelneLin::DateValue";
  }

  public static org.omg.CORBA.TypeCode _type;

  /**
   * Built once on first call from the singleton ORB and then reused; two members, value and
   * isNull.
   */
  public static org.omg.CORBA.TypeCode type() {
    if (_type == null) {
      org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
      org.omg.CORBA.StructMember[] members = new org.omg.CORBA.StructMember[2];
      members[0] = new org.omg.CORBA.StructMember("value", DateHelper.type(), null);
      members[1] = new org.omg.CORBA.StructMember("isNull", orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean), null);
      _type = orb.create_struct_tc(id(), "DateValue", members);
    }
    return _type;
  }

  public static void insert( org.omg.CORBA.Any any, SelneLin.DateValue value) {
    org.omg.CORBA.portable.OutputStream _os = any.create_output_stream();
    write(_os, value);
    any.read_value(_os.create_input_stream(), type());
  }

  public static SelneLin.DateValue extract( org.omg.CORBA.Any any) {
    // Any other type held by the Any raises BAD_OPERATION.
    if (!any.type().equal(type()))
      throw new org.omg.CORBA.BAD_OPERATION();
    return read(any.create_input_stream());
  }

  public static String id() {
    return "IDL:SelneLin/DateValue:1.0";
  }

}  // class DateValueHelper
