/*
 * Marshals a char array as an unbounded CORBA sequence: a ulong length comes first, then one CDR
 * char per element. The sequence TypeCode is built on the first type() call and cached, and insert
 * and extract reuse read and write through an Any.
 */
package SelneLin;

abstract public class CharSeqHelper
{

  public static org.omg.CORBA.TypeCode _type = null;
  public static char[] read(org.omg.CORBA.portable.InputStream _input)
  {
    char[] value;
    // The ulong lands in an int, so a length above Integer.MAX_VALUE turns negative and the array
    // allocation throws.
    int _length0 = _input.read_ulong();
    value = new char[_length0];
    for (int i=0; i < value.length; i++)
      value[i] = _input.read_char();

    return value;
  }

  public static void write(org.omg.CORBA.portable.OutputStream _output, char[] value)
  {
    // Null goes out as length 0 and reads back as an empty array. For example, {'a','b'} writes 2,
    // 'a', 'b'.
    if (value == null)
      value = new char[0];

    _output.write_ulong(value.length);
    for (int _i0=0; _i0 < value.length; _i0++)
      _output.write_char(value[_i0]);

  }

  public static org.omg.CORBA.TypeCode type()
  {
    if (_type == null)
    {
      org.omg.CORBA.ORB _orb = org.omg.CORBA.ORB.init();
      _type = _orb.create_sequence_tc(0, _orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_char));
    }

    return _type;
  }

  public static void insert (org.omg.CORBA.Any any, char[] t)
  {
    org.omg.CORBA.portable.OutputStream o = any.create_output_stream();
    write(o, t);
    any.read_value(o.create_input_stream(), type());
  }

  public static char[] extract(org.omg.CORBA.Any any)
  {
    if (!any.type().equal(type()))
      throw new org.omg.CORBA.BAD_OPERATION();

    return read(any.create_input_stream());
  }

  public static String id()
  {
    return "IDL:SelneLin/CharSeq:1.0";
  }

}
