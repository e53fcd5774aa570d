/*
 * Marshals a sequence of doubles as an unsigned-long count followed by that many doubles; read
 * rebuilds an array of exactly that length. type() caches an unbounded sequence TypeCode, and
 * insert and extract pass arrays through an Any with it.
 */
package SelneLin;

public abstract class DoubleSeqHelper  {

  public static double[] read( org.omg.CORBA.portable.InputStream _input) {
    double __result[];
    double  __result1[] = null;
    // read_ulong returns a Java int, so a count above Integer.MAX_VALUE arrives negative and the
    // allocation throws NegativeArraySizeException; a count of 3 reads the next three doubles.
    int len  = _input.read_ulong();
    __result1 = new double[len];
    for (int __index=0; __index < len; __index++)
    {

      __result1[__index] = _input.read_double();
    }
    __result = __result1;
    return __result;
  }

  public static void write( org.omg.CORBA.portable.OutputStream _output, double[] value) {
    // A null array is sent as count 0.
    if (value == null)
    value = new double[0];
    int len = value.length;
    _output.write_ulong(len);
    for(int i=0;i<len;i++) {
      _output.write_double(value[i]);
    }
  }

  public static org.omg.CORBA.TypeCode _type;

  public static org.omg.CORBA.TypeCode type() {
    if (_type == null) {
      org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
      _type = orb.create_sequence_tc(0, orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
    }
    return _type;
  }

  public static void insert( org.omg.CORBA.Any any, double[] value) {
    org.omg.CORBA.portable.OutputStream _os = any.create_output_stream();
    write(_os, value);
    any.read_value(_os.create_input_stream(), type());
  }

  public static double[] extract( org.omg.CORBA.Any any) {
    if (!any.type().equal(type()))
      throw new org.omg.CORBA.BAD_OPERATION();
    return read(any.create_input_stream());
  }

  public static String id() {
    return "IDL:SelneLin/DoubleSeq:1.0";
  }

}  // class DoubleSeqHelper
