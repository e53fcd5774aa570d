/*
 * Streamable holder for a KeyGenerator reference in out and inout parameters; _read replaces value
 * with a narrowed reference, and _write and _type delegate to KeyGeneratorHelper.
 */
package SelneLin;

public final class KeyGeneratorHolder implements org.omg.CORBA.portable.Streamable {

  public SelneLin.KeyGenerator value;

  public KeyGeneratorHolder() {}

  public KeyGeneratorHolder(SelneLin.KeyGenerator _value) {
    value = _value;
  }

  public org.omg.CORBA.TypeCode _type() {
    return KeyGeneratorHelper.type();
  }

  public void _read(org.omg.CORBA.portable.InputStream _input) {
    value = KeyGeneratorHelper.read(_input);
  }

  public void _write(org.omg.CORBA.portable.OutputStream _output) {
    KeyGeneratorHelper.write(_output, value);
  }

}  // class KeyGeneratorHolder
