package XDT;

/**
 * A time of day, with zoneOffset as in DateInfo.
 */
public final class TimeInfo
    implements org.omg.CORBA.portable.IDLEntity
{
    /**
     * The constructor checks no ranges; hour, minute and second are signed Java bytes, so each
     * holds at most 127.
     */
    public int nanosecond;
    public byte hour;
    public byte minute;
    public byte second;
    public short zoneOffset;

    public TimeInfo() { }

    public TimeInfo(int nanosecond, byte hour, byte minute, byte second, short zoneOffset) {
        this.nanosecond = nanosecond;
        this.hour = hour;
        this.minute = minute;
        this.second = second;
        this.zoneOffset = zoneOffset;
    }

} // TimeInfo
