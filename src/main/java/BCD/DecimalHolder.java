package BCD;

/**
 * Streamable holder for Decimal used in out and inout parameters.
 */
public final class DecimalHolder
    implements org.omg.CORBA.portable.Streamable {
    public Decimal value;

    public DecimalHolder() {
    }

    public DecimalHolder(Decimal initialValue) {
        value = initialValue;
    }

    public org.omg.CORBA.TypeCode _type() {
        return DecimalHelper.type();
    }

    public void _read(org.omg.CORBA.portable.InputStream in) {
        // Replaces the held reference with a newly read Decimal.
        value = DecimalHelper.read(in);
    }

    public void _write(org.omg.CORBA.portable.OutputStream out) {
        DecimalHelper.write(out, value);
    }
}
