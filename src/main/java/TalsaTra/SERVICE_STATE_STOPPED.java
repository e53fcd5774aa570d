package TalsaTra;

/**
 * service state indicates when the service has stopped successfully.
 */
public
interface SERVICE_STATE_STOPPED
{
    /**
     * Value 6 is the highest of the state values.
     */
    static public final int value = 6;

}
