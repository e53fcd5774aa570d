/*
 * Marshals FinderException as its single message string. type() builds an exception TypeCode, not
 * a struct one, with that one member. insert writes through write into the Any's stream and
 * reloads it with the TypeCode; extract refuses mismatched types with BAD_OPERATION before
 * reading.
 */
package SelneLin;

public abstract class FinderExceptionHelper  {

  /**
   * Only message is read back; no other exception state travels on the wire.
   */
  public static SelneLin.FinderException read( org.omg.CORBA.portable.InputStream _input) {
    SelneLin.FinderException value = new SelneLin.FinderException();
    value.message = _input.read_string();
    return value;
  }

  public static void write( org.omg.CORBA.portable.OutputStream _output, SelneLin.FinderException value) {
    // Precondition: value must be non-null, since message is read from it directly.
    _output.write_string(value.message);
  }

  public static org.omg.CORBA.TypeCode _type;

  public static org.omg.CORBA.TypeCode type() {
    if (_type == null) {
      org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
      org.omg.CORBA.StructMember[] members = new org.omg.CORBA.StructMember[1];
      members[0] = new org.omg.CORBA.StructMember("message", orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_string), null);
      _type = orb.create_exception_tc(id(), "FinderException", members);
    }
    return _type;
  }

  public static void insert( org.omg.CORBA.Any any, SelneLin.FinderException value) {
    org.omg.CORBA.portable.OutputStream _os = any.create_output_stream();
    write(_os, value);
    any.read_value(_os.create_input_stream(), type());
  }

  public static SelneLin.FinderException extract( org.omg.CORBA.Any any) {
    if (!any.type().equal(type()))
      throw new org.omg.CORBA.BAD_OPERATION();
    return read(any.create_input_stream());
  }

  public static String id() {
    return "IDL:SelneLin/FinderException:1.0";
  }

}  // class FinderExceptionHelper
