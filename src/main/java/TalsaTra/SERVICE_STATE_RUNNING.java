package TalsaTra;

/**
 * service state indicates when the service is currently running based on the run() operation.
 */
public
interface SERVICE_STATE_RUNNING
{
    /**
     * Value 3 sits between STARTED and FINISHED in the sequence.
     */
    static public final int value = 3;

}
