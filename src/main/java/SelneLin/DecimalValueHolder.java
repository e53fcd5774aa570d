/*
 * Wraps a DecimalValue as a Streamable for out and inout parameters; _read overwrites value with a
 * newly read struct, while _write and _type defer to DecimalValueHelper.
 */
package SelneLin;

public final class DecimalValueHolder implements org.omg.CORBA.portable.Streamable {

  public SelneLin.DecimalValue value;

  public DecimalValueHolder() {}

  public DecimalValueHolder(SelneLin.DecimalValue _value) {
    value = _value;
  }

  public org.omg.CORBA.TypeCode _type() {
    return DecimalValueHelper.type();
  }

  public void _read(org.omg.CORBA.portable.InputStream _input) {
    value = DecimalValueHelper.read(_input);
  }

  public void _write(org.omg.CORBA.portable.OutputStream _output) {
    DecimalValueHelper.write(_output, value);
  }

}  // class DecimalValueHolder
