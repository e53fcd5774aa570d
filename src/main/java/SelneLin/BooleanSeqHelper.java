/*
 * Marshals a boolean array as an unbounded CORBA sequence: a ulong length comes first, then one
 * boolean per element. The sequence TypeCode is built on the first type() call and cached in
 * _type, and insert and extract reuse read and write through an Any.
 */
package SelneLin;

abstract public class BooleanSeqHelper
{

  public static org.omg.CORBA.TypeCode _type = null;
  public static boolean[] read(org.omg.CORBA.portable.InputStream _input)
  {
    boolean[] value;
    // The ulong lands in an int, so a length above Integer.MAX_VALUE turns negative and the array
    // allocation throws.
    int _length0 = _input.read_ulong();
    value = new boolean[_length0];
    for (int i=0; i < value.length; i++)
      value[i] = _input.read_boolean();

    return value;
  }

  public static void write(org.omg.CORBA.portable.OutputStream _output, boolean[] value)
  {
    // Null goes out as length 0, so it reads back as an empty array, never null. For example,
    // {true, false} writes 2, true, false.
    if (value == null)
      value = new boolean[0];

    _output.write_ulong(value.length);
    for (int _i0=0; _i0 < value.length; _i0++)
      _output.write_boolean(value[_i0]);

  }

  public static org.omg.CORBA.TypeCode type()
  {
    if (_type == null)
    {
      org.omg.CORBA.ORB _orb = org.omg.CORBA.ORB.init();
      _type = _orb.create_sequence_tc(0, _orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean));
    }

    return _type;
  }

  public static void insert (org.omg.CORBA.Any any, boolean[] t)
  {
    org.omg.CORBA.portable.OutputStream o = any.create_output_stream();
    write(o, t);
    any.read_value(o.create_input_stream(), type());
  }

  public static boolean[] extract(org.omg.CORBA.Any any)
  {
    if (!any.type().equal(type()))
      throw new org.omg.CORBA.BAD_OPERATION();

    return read(any.create_input_stream());
  }

  public static String id()
  {
    return "IDL:SelneLin/BooleanSeq:1.0";
  }

}
