package XDT;

/**
 * A calendar date. zoneOffset is the zone in minutes east of UTC, UTC_OFFSET for UTC itself,
 * or 0 for no zone (local time).
 */
public final class DateInfo
    implements org.omg.CORBA.portable.IDLEntity
{
    public int year;
    /**
     * Month runs from 1 to 12. Year counts 1 BC as 0, as ConvertXDT reads and writes it.
     */
    public byte month;
    public byte day;
    public short zoneOffset;

    public DateInfo() { }

    public DateInfo(int year, byte month, byte day, short zoneOffset) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.zoneOffset = zoneOffset;
    }

} // DateInfo
