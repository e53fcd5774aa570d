/*
 * Streamable holder letting a DoubleValue serve as an out or inout parameter; _read swaps in a
 * newly read struct, and _write and _type go through DoubleValueHelper.
 */
package SelneLin;

public final class DoubleValueHolder implements org.omg.CORBA.portable.Streamable {

  public SelneLin.DoubleValue value;

  public DoubleValueHolder() {}

  public DoubleValueHolder(SelneLin.DoubleValue _value) {
    value = _value;
  }

  public org.omg.CORBA.TypeCode _type() {
    return DoubleValueHelper.type();
  }

  public void _read(org.omg.CORBA.portable.InputStream _input) {
    value = DoubleValueHelper.read(_input);
  }

  public void _write(org.omg.CORBA.portable.OutputStream _output) {
    DoubleValueHelper.write(_output, value);
  }

}  // class DoubleValueHolder
