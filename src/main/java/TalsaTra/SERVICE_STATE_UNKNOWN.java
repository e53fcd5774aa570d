package TalsaTra;

/**
 * service state indicating that a service is not known at that particular time.
 */
public
interface SERVICE_STATE_UNKNOWN
{
    /**
     * Value 0 is the lowest value and stands apart from the start-to-stop sequence.
     */
    static public final int value = 0;

}
