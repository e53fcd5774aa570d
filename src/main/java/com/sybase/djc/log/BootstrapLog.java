/*
 * Prints log lines straight to standard output with no Log or LogManager. Each line reads
 * timestamp, severity, thread name, bracketed class (via Class.toString, e.g. "[class
 * com.sybase.djc.log.BootstrapLog]") and message.
 */
package com.sybase.djc.log;

import com.sybase.djc.util.FormatUtil;

public abstract class BootstrapLog
    {
    public static void log (String severity, Class baseClass, String message) {
        String date    = FormatUtil.formatDateTime(System.currentTimeMillis());
        String threadName = Thread.currentThread().getName();
        System.out.println(date + ' ' + severity + ' ' + threadName + " [" + baseClass + "] " + message);
    }

    public static void debug   (Class c, String msg) { log("DEBUG", c, msg); }
    public static void error (Class c, String msg) { log("ERROR", c, msg); }
    /**
     * INFO and WARN carry a trailing space so every severity is five characters and the later
     * columns line up.
     */
    public static void info    (Class c, String msg) { log("INFO ", c, msg); }
    public static void warn    (Class c, String msg) { log("WARN ", c, msg); }
    }
