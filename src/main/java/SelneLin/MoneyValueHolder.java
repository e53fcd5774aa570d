/*
 * Wraps one MoneyValue in the Streamable interface so it can serve as an out or inout argument;
 * _read, _write and _type all delegate to MoneyValueHelper.
 */
package SelneLin;

public final class MoneyValueHolder
    implements org.omg.CORBA.portable.Streamable
{
public SelneLin.MoneyValue value;

public MoneyValueHolder () {
}

public MoneyValueHolder (SelneLin.MoneyValue _value) {
    value = _value;
}

public org.omg.CORBA.TypeCode _type () {
    return SelneLin.MoneyValueHelper.type ();
}

public void _read (org.omg.CORBA.portable.InputStream _input) {
    value = SelneLin.MoneyValueHelper.read (_input);
}

public void _write (org.omg.CORBA.portable.OutputStream _output) {
    SelneLin.MoneyValueHelper.write (_output, value);
}

}
