/*
 * Streamable holder for a double array used in out and inout parameters; _read replaces value with
 * a new array, and _write and _type delegate to DoubleSeqHelper.
 */
package SelneLin;

public final class DoubleSeqHolder implements org.omg.CORBA.portable.Streamable {

  public double[] value;

  public DoubleSeqHolder() {}

  public DoubleSeqHolder(double[] _value) {
    value = _value;
  }

  public org.omg.CORBA.TypeCode _type() {
    return DoubleSeqHelper.type();
  }

  public void _read(org.omg.CORBA.portable.InputStream _input) {
    value = DoubleSeqHelper.read(_input);
  }

  public void _write(org.omg.CORBA.portable.OutputStream _output) {
    DoubleSeqHelper.write(_output, value);
  }

}  // class DoubleSeqHolder
