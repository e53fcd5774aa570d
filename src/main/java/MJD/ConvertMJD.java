package MJD;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * Converts between the MJD types and the JDBC and Calendar date types. The JDBC values are read and
 * made in the default time zone: a java.sql.Date of 2 January 2000 is MJD day 51545 wherever it
 * runs, and a Calendar is read in its own zone.
 */
public class ConvertMJD {

    /** MJD day number of 1 January 1970. */
    private static final int MJD_1970 = 40587;

    /**
     * Milliseconds in a day, 86400000. It is a long so that a day count times it cannot overflow
     * int.
     */
    private static final long MS_PER_DAY = 24L * 60 * 60 * 1000;

    private static final TimeZone UTC = TimeZone.getTimeZone("UTC");

    /** The day number of the calendar's year, month and day. */
    private static int getMJD(Calendar cal) {
        // A UTC calendar has no daylight shifts, so its midnights are whole multiples of
        // MS_PER_DAY and the division below lands on a day boundary.
        Calendar utc = new GregorianCalendar(UTC);
        utc.clear();
        // The era is copied so that a BC year is not read as the same AD year.
        utc.set(Calendar.ERA, cal.get(Calendar.ERA));
        utc.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),
                cal.get(Calendar.DAY_OF_MONTH));
        // floorDiv rounds down for dates before 1970, where plain division would round toward
        // zero: 31 December 1969 gives -1 + 40587 = 40586.
        return (int) (Math.floorDiv(utc.getTimeInMillis(), MS_PER_DAY) + MJD_1970);
    }

    /** The milliseconds since midnight of the calendar's time of day. */
    private static int getMilliseconds(Calendar cal) {
        // Example: 13:05:30.250 gives ((13*60+5)*60+30)*1000+250 = 47130250.
        return ((cal.get(Calendar.HOUR_OF_DAY) * 60
                 + cal.get(Calendar.MINUTE)) * 60
                 + cal.get(Calendar.SECOND)) * 1000
                 + cal.get(Calendar.MILLISECOND);
    }

    /** A default zone calendar set to the given day and time of day. */
    private static Calendar getCalendar(int mjd, int milliseconds) {
        Calendar utc = new GregorianCalendar(UTC);
        // Turns the day number back into a UTC midnight: day 51545 is (51545-40587)*86400000 ms,
        // which falls on 2 January 2000.
        utc.setTimeInMillis((mjd - MJD_1970) * MS_PER_DAY);
        Calendar cal = new GregorianCalendar();
        cal.clear();
        // Only the date fields are copied, so the result is that date in the default zone, not the
        // same UTC instant.
        cal.set(Calendar.ERA, utc.get(Calendar.ERA));
        cal.set(utc.get(Calendar.YEAR), utc.get(Calendar.MONTH),
                utc.get(Calendar.DAY_OF_MONTH));
        // Example: 47130250 sets 13:05:30.250.
        cal.set(Calendar.HOUR_OF_DAY, milliseconds / 3600000);
        cal.set(Calendar.MINUTE, (milliseconds / 60000) % 60);
        cal.set(Calendar.SECOND, (milliseconds / 1000) % 60);
        cal.set(Calendar.MILLISECOND, milliseconds % 1000);
        return cal;
    }

    private static Calendar getCalendar(java.util.Date d) {
        Calendar cal = new GregorianCalendar();
        cal.setTime(d);
        return cal;
    }

    public static Date getDate(java.sql.Date d) {
        return new Date(getMJD(getCalendar(d)));
    }

    public static java.sql.Date getDate(Date d) {
        // Time of day 0 gives midnight of that date in the default zone.
        return new java.sql.Date(getCalendar(d.mjd, 0).getTimeInMillis());
    }

    public static Time getTime(java.sql.Time t) {
        return new Time(getMilliseconds(getCalendar(t)));
    }

    /** The time of day on 1 January 1970, as java.sql.Time expects. */
    public static java.sql.Time getTime(Time t) {
        return new java.sql.Time(getCalendar(MJD_1970, t.milliseconds).getTimeInMillis());
    }

    /** Sub-millisecond nanoseconds are dropped. */
    public static Timestamp getTimestamp(java.sql.Timestamp t) {
        return getTimestamp(getCalendar(t));
    }

    public static Timestamp getTimestamp(Calendar cal) {
        return new Timestamp(getMJD(cal), getMilliseconds(cal));
    }

    public static java.sql.Timestamp getTimestamp(Timestamp t) {
        return new java.sql.Timestamp(getCalendar(t.mjd, t.milliseconds).getTimeInMillis());
    }

    public static Calendar getCalendar(Timestamp t) {
        return getCalendar(t.mjd, t.milliseconds);
    }

    private ConvertMJD() {}  // This is a static class, so block any instances
}
