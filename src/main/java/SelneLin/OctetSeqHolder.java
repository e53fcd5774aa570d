/*
 * Wraps a byte array in the Streamable interface for out and inout arguments, delegating reading,
 * writing and the TypeCode to OctetSeqHelper.
 */
package SelneLin;

public final class OctetSeqHolder
    implements org.omg.CORBA.portable.Streamable
{
public byte value[];

public OctetSeqHolder () {
}

public OctetSeqHolder (byte[] _value) {
    value = _value;
}

public org.omg.CORBA.TypeCode _type () {
    return SelneLin.OctetSeqHelper.type ();
}

public void _read (org.omg.CORBA.portable.InputStream _input) {
    value = SelneLin.OctetSeqHelper.read (_input);
}

public void _write (org.omg.CORBA.portable.OutputStream _output) {
    SelneLin.OctetSeqHelper.write (_output, value);
}

}
