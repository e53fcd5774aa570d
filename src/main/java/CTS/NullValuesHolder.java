package CTS;

/**
 * Streamable holder for the boolean sequence, used in out and inout parameters.
 */
public final class NullValuesHolder
    implements org.omg.CORBA.portable.Streamable {
    public boolean[] value;

    public NullValuesHolder() {
    }

    public NullValuesHolder(boolean[] initialValue) {
        value = initialValue;
    }

    public org.omg.CORBA.TypeCode _type() {
        return NullValuesHelper.type();
    }

    public void _read(org.omg.CORBA.portable.InputStream in) {
        // Replaces the held array with a newly read one.
        value = NullValuesHelper.read(in);
    }

    public void _write(org.omg.CORBA.portable.OutputStream out) {
        NullValuesHelper.write(out, value);
    }
}
