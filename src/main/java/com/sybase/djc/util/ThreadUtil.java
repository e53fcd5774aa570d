package com.sybase.djc.util;

/**
 * This is the utility class that provides the thread calls.
 *
 */
public class ThreadUtil
{

    /**
     * Causes the currently executing thread to sleep (temporarily cease
     * execution) for the specified number of milliseconds.
     *
     * <p>This is a thin wrapper that hides <code>InterruptedException</code>
     *
     * @param millis
     *            the length of time to sleep in milliseconds
     *            See {@link Thread#sleep(long)}
     *
     * @see Thread#sleep(long)
     */
    public static void sleep(long millis)
    {
        // Any exception, including InterruptedException, is swallowed, so callers cannot tell that
        // the sleep ended early.
        try
        {
            Thread.sleep(millis);
        } catch (Exception ignore)
        {
        }
    }

    /**
     * Causes the currently executing thread to sleep (temporarily cease
     * execution) for the specified number of milliseconds, plus the specified
     * number of nanoseconds.
     *
     * <p>This is a thin wrapper that hides <code>InterruptedException</code>
     *
     * @param millis
     *            the length of time to sleep in milliseconds
     * @param nanos
     *            the length of time to sleep in nanoseconds. See
     *            {@link Thread#sleep(long , int)}
     *
     * @see Thread#sleep(long , int)
     */
    public static void sleep(long millis, int nanos)
    {

        // Argument errors from Thread.sleep, such as a negative millis or nanos outside 0-999999,
        // are swallowed here too, so a bad argument returns at once without sleeping.
        try
        {
            Thread.sleep(millis, nanos);
        } catch (Exception ignore)
        {
        }
    }

}
