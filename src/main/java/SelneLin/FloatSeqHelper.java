/*
 * Marshals a sequence of floats as an unsigned-long count followed by that many floats; read sizes
 * the array from the count. type() caches an unbounded sequence TypeCode, which insert and extract
 * use to move arrays through an Any.
 */
package SelneLin;

public abstract class FloatSeqHelper  {

  public static float[] read( org.omg.CORBA.portable.InputStream _input) {
    float __result[];
    float  __result1[] = null;
    // The count comes back as a Java int, so a value past Integer.MAX_VALUE turns negative and the
    // allocation throws; a count of 2 reads exactly two floats.
    int len  = _input.read_ulong();
    __result1 = new float[len];
    for (int __index=0; __index < len; __index++)
    {

      __result1[__index] = _input.read_float();
    }
    __result = __result1;
    return __result;
  }

  public static void write( org.omg.CORBA.portable.OutputStream _output, float[] value) {
    // A null array goes out as count 0.
    if (value == null)
    value = new float[0];
    int len = value.length;
    _output.write_ulong(len);
    for(int i=0;i<len;i++) {
      _output.write_float(value[i]);
    }
  }

  public static org.omg.CORBA.TypeCode _type;

  public static org.omg.CORBA.TypeCode type() {
    if (_type == null) {
      org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
      _type = orb.create_sequence_tc(0, orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_float));
    }
    return _type;
  }

  public static void insert( org.omg.CORBA.Any any, float[] value) {
    org.omg.CORBA.portable.OutputStream _os = any.create_output_stream();
    write(_os, value);
    any.read_value(_os.create_input_stream(), type());
  }

  public static float[] extract( org.omg.CORBA.Any any) {
    if (!any.type().equal(type()))
      throw new org.omg.CORBA.BAD_OPERATION();
    return read(any.create_input_stream());
  }

  public static String id() {
    return "IDL:SelneLin/FloatSeq:1.0";
  }

}  // class FloatSeqHelper
