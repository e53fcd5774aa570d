package TalsaTra;

/**
 * service state indicates when the service is currently starting.
 */
public
interface SERVICE_STATE_STARTING
{
    /**
     * Value 1 is the first value after UNKNOWN in the sequence.
     */
    static public final int value = 1;

}
