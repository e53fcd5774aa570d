package BCD;

/**
 * A decimal number as BCD nibbles (see ConvertBCD), carried in a struct with one octet sequence
 * member.
 */
public final class Decimal implements org.omg.CORBA.portable.IDLEntity {
    /**
     * Null after the no-argument constructor. The constructor keeps the caller's array itself, not
     * a copy.
     */
    public byte[] value;

    public Decimal() {
    }

    public Decimal(byte[] value) {
        this.value = value;
    }
}
