/*
 * Carries a DateValue as a Streamable for out and inout parameters; _read replaces value with a
 * freshly read struct, and _write and _type delegate to DateValueHelper.
 */
package SelneLin;

public final class DateValueHolder implements org.omg.CORBA.portable.Streamable {

  public SelneLin.DateValue value;

  public DateValueHolder() {}

  public DateValueHolder(SelneLin.DateValue _value) {
    value = _value;
  }

  public org.omg.CORBA.TypeCode _type() {
    return DateValueHelper.type();
  }

  public void _read(org.omg.CORBA.portable.InputStream _input) {
    value = DateValueHelper.read(_input);
  }

  public void _write(org.omg.CORBA.portable.OutputStream _output) {
    DateValueHelper.write(_output, value);
  }

}  // class DateValueHolder
