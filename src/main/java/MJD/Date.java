package MJD;

/**
 * A calendar date as its Modified Julian Day number: the count of days since 17 November 1858, so
 * 1 January 1970 is day 40587.
 */
public final class Date implements org.omg.CORBA.portable.IDLEntity {
    /**
     * A plain int, so negative values stand for days before the origin.
     */
    public int mjd;

    public Date() {
    }

    public Date(int mjd) {
        this.mjd = mjd;
    }
}
