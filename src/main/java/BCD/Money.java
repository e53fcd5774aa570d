package BCD;

/**
 * A money amount as BCD nibbles (see ConvertBCD); the same layout as Decimal under its own type.
 */
public final class Money implements org.omg.CORBA.portable.IDLEntity {
    /**
     * Null after the no-argument constructor. The constructor keeps the caller's array itself, not
     * a copy.
     */
    public byte[] value;

    public Money() {
    }

    public Money(byte[] value) {
        this.value = value;
    }
}
