/*
 * Streamable holder for a float array in out and inout parameters; _read replaces value with a new
 * array, and _write and _type defer to FloatSeqHelper.
 */
package SelneLin;

public final class FloatSeqHolder implements org.omg.CORBA.portable.Streamable {

  public float[] value;

  public FloatSeqHolder() {}

  public FloatSeqHolder(float[] _value) {
    value = _value;
  }

  public org.omg.CORBA.TypeCode _type() {
    return FloatSeqHelper.type();
  }

  public void _read(org.omg.CORBA.portable.InputStream _input) {
    value = FloatSeqHelper.read(_input);
  }

  public void _write(org.omg.CORBA.portable.OutputStream _output) {
    FloatSeqHelper.write(_output, value);
  }

}  // class FloatSeqHolder
