/*
 * Marshals CreateException as its single message string and describes it with an exception
 * TypeCode, built on the first type() call and cached. Insert and extract route the exception
 * through an Any using the same read and write.
 */
package SelneLin;

abstract public class CreateExceptionHelper
{

  public static org.omg.CORBA.TypeCode _type = null;

  public static CreateException read(org.omg.CORBA.portable.InputStream _input)
  {
    CreateException value = new CreateException();
    value.message = _input.read_string();
    return value;
  }

  public static void write(org.omg.CORBA.portable.OutputStream _output, CreateException value)
  {
    // Expects a non-null exception, because there is no null substitute here as in the struct
    // helpers. Only the message is written.
    _output.write_string(value.message);
  }

  public static org.omg.CORBA.TypeCode type()
  {
    if (_type == null)
    {
      org.omg.CORBA.StructMember[] _members = new org.omg.CORBA.StructMember[1];
      org.omg.CORBA.ORB _orb = org.omg.CORBA.ORB.init();

      _members[0] = new org.omg.CORBA.StructMember(
	"message", _orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_string), null);

      // The TypeCode is built with create_exception_tc, so it has exception kind rather than
      // struct kind.
      _type = _orb.create_exception_tc(id(), "CreateException", _members);
    }

    return _type;
  }

  public static void insert(org.omg.CORBA.Any any, CreateException t)
  {
    org.omg.CORBA.portable.OutputStream o = any.create_output_stream();
    write(o, t);
    any.read_value(o.create_input_stream(), type());
  }

  public static CreateException extract(org.omg.CORBA.Any any)
  {
    // An Any of any other TypeCode is rejected with BAD_OPERATION.
    if (!any.type().equal(type()))
      throw new org.omg.CORBA.BAD_OPERATION();

    return read(any.create_input_stream());
  }

  public static String id()
  {
    return "IDL:SelneLin/CreateException:1.0";
  }

}
