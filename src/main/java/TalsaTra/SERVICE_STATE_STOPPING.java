package TalsaTra;

/**
 * service state indicates when the service is currently stopping.
 */
public
interface SERVICE_STATE_STOPPING
{
    /**
     * Value 5 sits between FINISHED and STOPPED in the sequence.
     */
    static public final int value = 5;

}
