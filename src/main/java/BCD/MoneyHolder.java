package BCD;

/**
 * Streamable holder for Money used in out and inout parameters.
 */
public final class MoneyHolder implements org.omg.CORBA.portable.Streamable {
    public Money value;

    public MoneyHolder() {
    }

    public MoneyHolder(Money initialValue) {
        value = initialValue;
    }

    public org.omg.CORBA.TypeCode _type() {
        return MoneyHelper.type();
    }

    public void _read(org.omg.CORBA.portable.InputStream in) {
        // Replaces the held reference with a newly read Money.
        value = MoneyHelper.read(in);
    }

    public void _write(org.omg.CORBA.portable.OutputStream out) {
        MoneyHelper.write(out, value);
    }
}
