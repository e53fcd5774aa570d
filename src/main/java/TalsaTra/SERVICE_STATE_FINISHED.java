package TalsaTra;

/**
 * service state indicates when the service is finished performing all of its tasks.
 */
public
interface SERVICE_STATE_FINISHED
{
    /**
     * Value 4 comes after RUNNING and before STOPPING in the sequence.
     */
    static public final int value = 4;

}
