/*
 * Streamable holder letting a FloatValue act as an out or inout parameter; _read swaps in a newly
 * read struct, while _write and _type use FloatValueHelper.
 */
package SelneLin;

public final class FloatValueHolder implements org.omg.CORBA.portable.Streamable {

  public SelneLin.FloatValue value;

  public FloatValueHolder() {}

  public FloatValueHolder(SelneLin.FloatValue _value) {
    value = _value;
  }

  public org.omg.CORBA.TypeCode _type() {
    return FloatValueHelper.type();
  }

  public void _read(org.omg.CORBA.portable.InputStream _input) {
    value = FloatValueHelper.read(_input);
  }

  public void _write(org.omg.CORBA.portable.OutputStream _output) {
    FloatValueHelper.write(_output, value);
  }

}  // class FloatValueHolder
