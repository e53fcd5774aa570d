package MJD;

/**
 * A date and time of day: the Modified Julian Day number and the milliseconds since that day's
 * midnight, laid out as in Date and Time.
 */
public final class Timestamp implements org.omg.CORBA.portable.IDLEntity {
    public int mjd;
    /**
     * The milliseconds since midnight of the day in mjd, filled by ConvertMJD from the time of day
     * only.
     */
    public int milliseconds;

    public Timestamp() {
    }

    public Timestamp(int mjd, int milliseconds) {
        this.mjd = mjd;
        this.milliseconds = milliseconds;
    }
}
