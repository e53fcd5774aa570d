package TalsaTra;

/**
 * service state indicates when the service has started successfully.
 */
public
interface SERVICE_STATE_STARTED
{
    /**
     * Value 2 follows STARTING and precedes RUNNING in the sequence.
     */
    static public final int value = 2;

}
