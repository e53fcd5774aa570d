package BCD;

/**
 * Streamable holder for the octet sequence, used where a byte array must be passed as an out or
 * inout argument.
 */
public final class BinaryHolder implements org.omg.CORBA.portable.Streamable {
    public byte[] value;

    public BinaryHolder() {
    }

    public BinaryHolder(byte[] initialValue) {
        value = initialValue;
    }

    public org.omg.CORBA.TypeCode _type() {
        return BinaryHelper.type();
    }

    public void _read(org.omg.CORBA.portable.InputStream in) {
        // Replaces the held array rather than filling it in place.
        value = BinaryHelper.read(in);
    }

    public void _write(org.omg.CORBA.portable.OutputStream out) {
        BinaryHelper.write(out, value);
    }
}
