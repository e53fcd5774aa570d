package com.sybase.djc.util;

import com.sybase.djc.log.Log;
import com.sybase.djc.log.LogManager;
import com.sybase.djc.log.LogMessageBundle;

/**
 * ThreadPoolLogger DJC logger methods.
 */
public final class ThreadPoolLogger_DJC extends
		com.sybase.djc.util.ThreadPoolLogger {
	/**
	 * The logger.
	 */
	static Log log = LogManager.getInstance().getLog(ThreadPoolLogger.class);
	/**
	 * @see com.sybase.djc.util.ThreadPoolLogger#
	 * debugOutOfThreads(java.lang.String)
	 * @param name name of pool
	 */
    public void debugOutOfThreads(final String name) {
        // The guard avoids building the message string when debug output is off.
        if (log.debug()) {
            log.debug(this, "debugOutOfThreads", format_debugOutOfThreads(name));
        }
    }

    /**
     * @param name name of pool
     * @return the formatted message
     */
    public String format_debugOutOfThreads(String name) {
        // The message is put together inline rather than taken from the bundle, so its text lives
        // here and must be kept in step with the SA attribute by hand.
        FormatBuffer buffer = new FormatBuffer();
        buffer.append("Out of thread for ");
        buffer.format(name);
        return buffer.toString();
    }
    /**
     * @see com.sybase.djc.util.ThreadPoolLogger#
     * debugStarted(java.lang.String)
     * @param name a pool name
     */
    public void debugStarted(final String name) {
        if (log.debug()) {
            log.debug(this, "debugStarted", format_debugStarted(name));
        }
    }

    /**
     * @param name a pool name
     * @return the formatted message
     */
    public String format_debugStarted(String name) {
        // This text must stay the same as the message for debugStarted in ThreadPoolLogger$SA.
        FormatBuffer buffer = new FormatBuffer();
        buffer.append("Thead Pool ");
        buffer.format(name);
        buffer.append(" Started.");
        return buffer.toString();
    }
    /**
     * @see com.sybase.djc.util.ThreadPoolLogger#
     * debugStopped(java.lang.String)
     * @param name a pool name
     */
    public  void debugStopped(final String name) {
        if (log.debug()) {
            log.debug(this, "debugStopped", format_debugStopped(name));
        }
    }
    /**
     * @param name a pool name
     * @return the formatted message
     */
    public String format_debugStopped(String name) {
        // This text must stay the same as the message for debugStopped in ThreadPoolLogger$SA.
        FormatBuffer buffer = new FormatBuffer();
        buffer.append("Thead Pool ");
        buffer.format(name);
        buffer.append(" Stopped.");
        return buffer.toString();
    }
    /**
     * @see com.sybase.djc.util.ThreadPoolLogger#
     * warnException(java.lang.Throwable)
     * @param th exception
     */
    public void warnException(final Throwable th) {
        // Warnings are checked against the warn level, not the debug level.
        if (log.warn()) {
            log.warn(this, "warnException", format_warnException(th));
        }
    }

    /**
     * @param th exception
     * @return the formatted message
     */
    public  String format_warnException(Throwable th) {
        // Warn messages come from the bundle, unlike the debug ones, so their text is defined by
        // bundle entries keyed by the method name.
        LogMessageBundle __logMessageBundle =
            LogMessageBundle.getMessageBundle(
            		"com.sybase.djc.log.LogMessageBundle");
        String __format = __logMessageBundle.getLogMessage(
        		"com.sybase.djc.util.ThreadPoolLogger.warnException",
        		new Object[]{th});
        return __format;
    }
    /**
     * @see com.sybase.djc.util.ThreadPoolLogger#
     * warnFailed(java.lang.String, java.lang.Throwable)
     * @param name a name of the pool
     * @param th cause of the failure
     */
    public void warnFailed(final String name, final Throwable th) {
        if (log.warn()) {
            log.warn(this, "warnFailed", format_warnFailed(name, th));
        }
    }

    /**
     * @param name a name of the pool
     * @param th cause of the failure
     * @return the formatted message
     */
    public  String format_warnFailed(String name, Throwable th) {
        LogMessageBundle __logMessageBundle =
            LogMessageBundle.getMessageBundle(
            		"com.sybase.djc.log.LogMessageBundle");
        // The name is passed first and the throwable second, matching ${name} and ${th}.
        String __format = __logMessageBundle.getLogMessage(
        		"com.sybase.djc.util.ThreadPoolLogger.warnFailed",
                new Object[]{name, th});
        return __format;
    }
    /**
     * @see com.sybase.djc.util.ThreadPoolLogger#
     * warnNumberOfThreadsCouldNotBeStopped(int)
     * @param threadsNumber number of threads
     */
    public void warnNumberOfThreadsCouldNotBeStopped(
    		final int threadsNumber) {
        if (log.warn()) {
            log.warn(this, "warnNumberOfThreadsCouldNotBeStopped",
                    format_warnNumberOfThreadsCouldNotBeStopped(threadsNumber));
        }
    }

    /**
     * @param threadsNumber number of threads
     * @return the formatted message
     */
    public  String format_warnNumberOfThreadsCouldNotBeStopped(
    		int threadsNumber) {
        LogMessageBundle __logMessageBundle =
            LogMessageBundle.getMessageBundle(
            		"com.sybase.djc.log.LogMessageBundle");
        // The key is split only to keep the line short. The joined key is the class name followed
        // by the method name.
        String __format = __logMessageBundle.getLogMessage(
                "com.sybase.djc.util."
                + "ThreadPoolLogger.warnNumberOfThreadsCouldNotBeStopped",
                new Object[]{Integer.valueOf(threadsNumber)});
        return __format;
    }
}
