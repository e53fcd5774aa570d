/*
 * Moves KeyGenerator object references. write sends the reference with write_Object, and read
 * takes one back and hands it to unchecked_narrow. type() lazily creates an interface TypeCode,
 * which insert and extract use to wrap references in an Any.
 */
package SelneLin;

public abstract class KeyGeneratorHelper  {

  public static SelneLin.KeyGenerator read( org.omg.CORBA.portable.InputStream _input) {
    return unchecked_narrow(_input.read_Object());
  }

  public static void write( org.omg.CORBA.portable.OutputStream _output, SelneLin.KeyGenerator _object) {
    _output.write_Object(_object);
  }

  /**
   * No remote type check is made here, so the result is the same as unchecked_narrow.
   */
  public static SelneLin.KeyGenerator narrow( org.omg.CORBA.Object _object) {
    if (_object == null) {
      return null;
    }
    return unchecked_narrow(_object);
  }

  /**
   * A null reference stays null, one that already implements KeyGenerator is cast, and any other
   * is wrapped in a stub built by the client StubFactory for KeyGenerator.class.
   */
  public static SelneLin.KeyGenerator unchecked_narrow( org.omg.CORBA.Object _object) {
    if (_object == null) {
      return null;
    } else if (_object instanceof SelneLin.KeyGenerator) {
      return (SelneLin.KeyGenerator) _object;
    } else {
      return (SelneLin.KeyGenerator) com.sybase.djc.rmi.iiop.client.StubFactory.getInstance().getStub(SelneLin.KeyGenerator.class, _object);
    }
  }

  public static String _idl() {
    return "SelneLin::KeyGenerator";
  }

  public static org.omg.CORBA.TypeCode _type;

  public static org.omg.CORBA.TypeCode type() {
    if (_type == null) {
      org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
      _type = orb.create_interface_tc(id(), "KeyGenerator");
    }
    return _type;
  }

  public static void insert(org.omg.CORBA.Any any, KeyGenerator value) {
    org.omg.CORBA.portable.OutputStream _os = any.create_output_stream();
    write(_os, value);
    any.read_value(_os.create_input_stream(), type());
  }

  public static KeyGenerator extract( org.omg.CORBA.Any any) {
    if (!any.type().equal(type()))
      throw new org.omg.CORBA.BAD_OPERATION();
    return read(any.create_input_stream());
  }

  public static String id() {
    return "IDL:SelneLin/KeyGenerator:1.0";
  }

}  // class KeyGeneratorHelper
