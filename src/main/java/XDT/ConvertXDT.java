package XDT;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * Converts between the XDT value types and Java values. A null Java value becomes an XDT value
 * with isNull set, and an XDT value with isNull set becomes null.
 *
 * Dates and times carry their zone in zoneOffset, minutes east of UTC, with UTC_OFFSET standing
 * for UTC and 0 for no zone. java.sql.Date and java.sql.Time are sent with no zone, as the
 * default zone's calendar fields; a java.util.Date or Timestamp is sent with the default zone's
 * fields and offset, and a Calendar with its own. Values with no zone are read in the default zone.
 */
public class ConvertXDT {

    private static final TimeZone UTC = TimeZone.getTimeZone("UTC");

    /**
     * Builds a custom GMT id from the offset in minutes. For example, -330 gives "GMT-5:30" and 65
     * gives "GMT+1:05". TimeZone.getTimeZone falls back to GMT for an id it cannot parse.
     */
    private static TimeZone getTimeZone(short zoneOffset) {
        if (zoneOffset == 0)
            return TimeZone.getDefault();
        if (zoneOffset == UTC_OFFSET.value)
            return UTC;
        int minutes = Math.abs(zoneOffset);
        String id = "GMT" + (zoneOffset < 0 ? "-" : "+") + (minutes / 60)
            + ":" + ((minutes % 60) < 10 ? "0" : "") + (minutes % 60);
        return TimeZone.getTimeZone(id);
    }

    private static short getZoneOffset(Calendar cal) {
        // The offset includes daylight saving. For example, 3,600,000 ms standard plus 3,600,000
        // ms DST divided by 60000 gives 120.
        int minutes = (cal.get(Calendar.ZONE_OFFSET) + cal.get(Calendar.DST_OFFSET)) / 60000;
        // A true zero offset has to become UTC_OFFSET, because 0 would mean "no zone" when read
        // back.
        return (minutes == 0) ? UTC_OFFSET.value : (short) minutes;
    }

    /** The calendar year, counting 1 BC as 0 and 2 BC as -1. */
    private static int getYear(Calendar cal) {
        int year = cal.get(Calendar.YEAR);
        return (cal.get(Calendar.ERA) == GregorianCalendar.BC) ? 1 - year : year;
    }

    private static Calendar getCalendar(short zoneOffset, int year, int month, int day,
                                        int hour, int minute, int second, int nanosecond) {
        Calendar cal = new GregorianCalendar(getTimeZone(zoneOffset));
        // Without clear(), unset fields would keep the current time's values.
        cal.clear();
        // The inverse of getYear: 0 becomes 1 BC and -1 becomes 2 BC.
        if (year <= 0) {
            cal.set(Calendar.ERA, GregorianCalendar.BC);
            year = 1 - year;
        }
        // XDT months run from 1 to 12, while Calendar months start at 0.
        cal.set(year, month - 1, day, hour, minute, second);
        // Sub-millisecond nanoseconds are dropped here. getSqlTimestamp puts them back.
        cal.set(Calendar.MILLISECOND, nanosecond / 1000000);
        return cal;
    }

    private static Calendar getCalendar(java.util.Date d) {
        // Fields are read in the default zone, which is why sql Date and Time are sent with
        // zoneOffset 0.
        Calendar cal = new GregorianCalendar();
        cal.setTime(d);
        return cal;
    }

    private static DateTimeInfo getDateTimeInfo(Calendar cal, short zoneOffset) {
        // Milliseconds become nanoseconds. For example, 250 ms gives 250000000.
        return new DateTimeInfo(cal.get(Calendar.MILLISECOND) * 1000000, getYear(cal),
                                (byte) (cal.get(Calendar.MONTH) + 1),
                                (byte) cal.get(Calendar.DAY_OF_MONTH),
                                (byte) cal.get(Calendar.HOUR_OF_DAY),
                                (byte) cal.get(Calendar.MINUTE),
                                (byte) cal.get(Calendar.SECOND), zoneOffset);
    }

    public static DateValue getDateValue(java.sql.Date d) {
        if (d == null)
            return new DateValue(new DateInfo(), true);
        Calendar cal = getCalendar(d);
        return new DateValue(new DateInfo(getYear(cal), (byte) (cal.get(Calendar.MONTH) + 1),
                                          (byte) cal.get(Calendar.DAY_OF_MONTH), (short) 0),
                             false);
    }

    /** Midnight of the date in its zone. */
    public static java.sql.Date getSqlDate(DateValue v) {
        if (v == null || v.isNull)
            return null;
        DateInfo i = v.value;
        return new java.sql.Date(getCalendar(i.zoneOffset, i.year, i.month, i.day, 0, 0, 0, 0)
                                 .getTimeInMillis());
    }

    public static TimeValue getTimeValue(java.sql.Time t) {
        if (t == null)
            return new TimeValue(new TimeInfo(), true);
        Calendar cal = getCalendar(t);
        return new TimeValue(new TimeInfo(cal.get(Calendar.MILLISECOND) * 1000000,
                                          (byte) cal.get(Calendar.HOUR_OF_DAY),
                                          (byte) cal.get(Calendar.MINUTE),
                                          (byte) cal.get(Calendar.SECOND), (short) 0),
                             false);
    }

    /** The time of day on 1 January 1970, as java.sql.Time expects. */
    public static java.sql.Time getSqlTime(TimeValue v) {
        if (v == null || v.isNull)
            return null;
        TimeInfo i = v.value;
        return new java.sql.Time(getCalendar(i.zoneOffset, 1970, 1, 1, i.hour, i.minute, i.second,
                                             i.nanosecond).getTimeInMillis());
    }

    /** A java.sql.Timestamp keeps its nanoseconds. */
    public static DateTimeValue getDateTimeValue(java.util.Date d) {
        if (d == null)
            return new DateTimeValue(new DateTimeInfo(), true);
        Calendar cal = getCalendar(d);
        DateTimeInfo i = getDateTimeInfo(cal, getZoneOffset(cal));
        if (d instanceof java.sql.Timestamp)
            i.nanosecond = ((java.sql.Timestamp) d).getNanos();
        return new DateTimeValue(i, false);
    }

    public static DateTimeValue getDateTimeValue(Calendar cal) {
        if (cal == null)
            return new DateTimeValue(new DateTimeInfo(), true);
        return new DateTimeValue(getDateTimeInfo(cal, getZoneOffset(cal)), false);
    }

    /** A calendar in the value's zone. */
    public static Calendar getCalendar(DateTimeValue v) {
        if (v == null || v.isNull)
            return null;
        DateTimeInfo i = v.value;
        return getCalendar(i.zoneOffset, i.year, i.month, i.day, i.hour, i.minute, i.second,
                           i.nanosecond);
    }

    public static java.util.Date getDate(DateTimeValue v) {
        Calendar cal = getCalendar(v);
        return (cal == null) ? null : new java.util.Date(cal.getTimeInMillis());
    }

    public static java.sql.Timestamp getSqlTimestamp(DateTimeValue v) {
        Calendar cal = getCalendar(v);
        if (cal == null)
            return null;
        java.sql.Timestamp ts = new java.sql.Timestamp(cal.getTimeInMillis());
        // setNanos overwrites the fraction, restoring precision that the Calendar dropped.
        ts.setNanos(v.value.nanosecond);
        return ts;
    }

    public static DecimalValue getDecimalValue(BigDecimal d) {
        if (d == null)
            return new DecimalValue("", true);
        return new DecimalValue(d.toString(), false);
    }

    public static BigDecimal getBigDecimal(DecimalValue v) {
        if (v == null || v.isNull)
            return null;
        // A value that is not decimal text throws NumberFormatException.
        return new BigDecimal(v.value);
    }

    public static IntegerValue getIntegerValue(BigInteger i) {
        if (i == null)
            return new IntegerValue("", true);
        return new IntegerValue(i.toString(), false);
    }

    public static BigInteger getBigInteger(IntegerValue v) {
        if (v == null || v.isNull)
            return null;
        return new BigInteger(v.value);
    }

    /**
     * The Java object for a DataValue branch, the type a ResultSet's getObject gives for the
     * matching SQL type. A null value or an unset union gives null.
     */
    public static Object getObject(DataValue dv) {
        // These codes are the same ones MetaDataImpl.getColumnClassName maps to class names. Keep
        // the two switches in step.
        switch (dv.discriminator()) {
        case 1001: return dv.binaryValue();
        case 1002: return dv.stringValue();
        case 1003: return Boolean.valueOf(dv.booleanValue());
        case 1004: return Float.valueOf(dv.floatValue());
        case 1005: return Double.valueOf(dv.doubleValue());
        case 1006: return Byte.valueOf(dv.byteValue());
        case 1007: return Short.valueOf(dv.shortValue());
        case 1008: return Integer.valueOf(dv.intValue());
        case 1009: return Long.valueOf(dv.longValue());
        case 1010: return new BigDecimal(dv.decimalValue());
        case 1011: return new BigInteger(dv.integerValue());
        // The branch is wrapped as not null so the usual conversion applies.
        case 1012: return getSqlDate(new DateValue(dv.dateValue(), false));
        case 1013: return getSqlTime(new TimeValue(dv.timeValue(), false));
        case 1014: return getSqlTimestamp(new DateTimeValue(dv.dateTimeValue(), false));
        default: return null;
        }
    }

    private ConvertXDT() {}  // This is a static class, so block any instances
}
