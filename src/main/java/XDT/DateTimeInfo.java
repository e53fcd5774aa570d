package XDT;

/**
 * A date and time of day, with zoneOffset as in DateInfo.
 */
public final class DateTimeInfo
    implements org.omg.CORBA.portable.IDLEntity
{
    /**
     * The full fraction of the second in nanoseconds. ConvertXDT keeps only milliseconds when
     * building a Calendar.
     */
    public int nanosecond;
    public int year;
    public byte month;
    public byte day;
    public byte hour;
    public byte minute;
    public byte second;
    public short zoneOffset;

    public DateTimeInfo() { }

    public DateTimeInfo(int nanosecond, int year, byte month, byte day, byte hour, byte minute, byte second, short zoneOffset) {
        this.nanosecond = nanosecond;
        this.year = year;
        this.month = month;
        this.day = day;
        this.hour = hour;
        this.minute = minute;
        this.second = second;
        this.zoneOffset = zoneOffset;
    }

} // DateTimeInfo
