package MJD;

/**
 * A time of day as milliseconds since midnight, 0 to 86399999.
 */
public final class Time implements org.omg.CORBA.portable.IDLEntity {
    /**
     * Only the constructor sets this, and it does not check the range.
     */
    public int milliseconds;

    public Time() {
    }

    public Time(int milliseconds) {
        this.milliseconds = milliseconds;
    }
}
