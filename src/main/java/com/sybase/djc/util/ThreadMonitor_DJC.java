/*
 * Provides the info-level logging for ThreadMonitor and keeps a list of Component.InstanceRefresh
 * objects. Each infoX method checks log.info() before it builds any text. If info is enabled, it
 * passes the result of its format_infoX counterpart to the log. Each format_infoX method fetches
 * the LogMessageBundle and looks up a message keyed by the qualified ThreadMonitor method name,
 * passing the arguments in an Object array. The two stack-trace formatters build their text with
 * FormatBuffer and do not use the bundle.
 */
package com.sybase.djc.util;

import com.sybase.djc.Component;
import com.sybase.djc.log.Log;
import com.sybase.djc.log.LogManager;
import com.sybase.djc.log.LogMessageBundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Generated logging implementation of ThreadMonitor.
 */
public final class ThreadMonitor_DJC extends com.sybase.djc.util.ThreadMonitor {
	/**
	 * The logger.
	 */
    static Log log = 
    	LogManager.getInstance().getLog(ThreadMonitor.class);
    /**
     * The cascadeRefreshList.
     */
    private final List cascadeRefreshList = new ArrayList();
    /**
     * @param refresh the refresh to add
     */
    public void addCascadeRefresh(Component.InstanceRefresh refresh) {
    	// Duplicates are kept, so adding the same refresh twice stores it twice, and one
    	// removeCascadeRefresh call drops only one copy.
    	cascadeRefreshList.add(refresh);
    }
    /**
     * @return cascadeRefreshList
     */
    public List cascadeRefreshTo() {
        // Returns the list itself, not a copy, so anything a caller adds or removes changes what
        // later calls see.
        return cascadeRefreshList;
    }
    /**
     * @return forStackTraceString
     */
    public String formatForTmaStackTrace() {
        // Fixed text built without the message bundle, so it reads the same whatever the bundle
        // holds.
        final String forStackTraceString = "For stack trace, set server property "
                + "tmaStackTrace to true and restart server.";
        return forStackTraceString;
    }
    /**
     * @param result the stack trace
     * @return the formatted stack trace
     */
    public String formatStackTrace(String result) {
        // The prefix goes in through append and only the caller's trace goes through
        // FormatBuffer.format.
        FormatBuffer buffer = new FormatBuffer();
        buffer.append("Stack Trace: ");
        buffer.format(result);
        return buffer.toString();
    }
    /**
     * @see com.sybase.djc.util.ThreadMonitor#infoActiveMaximum(int, java.lang.String)
     * @param activeMaximum
     * @param stacktrace
     */
    public void infoActiveMaximum(final int activeMaximum, 
    		final String stacktrace) {
        // Checking the level first skips the bundle lookup and message building entirely when info
        // logging is off.
        if (log.info()) {
            log.info(this, "infoActiveMaximum", format_infoActiveMaximum(
                    activeMaximum, stacktrace));
        }
    }
    /**
     * @param activeMaximum
     * @param stacktrace
     * @return the formatted message
     */
    public  String format_infoActiveMaximum(int activeMaximum, String stacktrace) {
        // The bundle is fetched again on every call rather than held in a field.
        LogMessageBundle __logMessageBundle =
            LogMessageBundle.getMessageBundle(
                    "com.sybase.djc.log.LogMessageBundle");
        // The key names the ThreadMonitor method, and the array supplies the message arguments in
        // this order: the boxed maximum first, then the stack trace.
        String __format = __logMessageBundle.getLogMessage(
                "com.sybase.djc.util.ThreadMonitor.infoActiveMaximum", 
                new Object[]{Integer.valueOf(activeMaximum), stacktrace});
        return __format;
    }
    /**
     * @param activeMaximumBypass
     * @param stacktrace
     */
    public void infoActiveMaximumBypass(final int activeMaximumBypass, 
    		final String stacktrace) {
        // Same level guard as infoActiveMaximum, so no formatting work is done when info is
        // disabled.
        if (log.info()) {
            log.info(this, "infoActiveMaximumBypass",
                    format_infoActiveMaximumBypass(activeMaximumBypass, 
                    stacktrace));
        }
    }
    /**
     * @param activeMaximumBypass
     * @param stacktrace
     * @return the formatted message
     */
    public  String format_infoActiveMaximumBypass(int activeMaximumBypass,
            String stacktrace) {
        LogMessageBundle __logMessageBundle =
            LogMessageBundle.getMessageBundle(
                    "com.sybase.djc.log.LogMessageBundle");
        // Uses the same argument order as infoActiveMaximum, but under the Bypass key, so the two
        // events can carry different wording.
        String __format = __logMessageBundle.getLogMessage(
                "com.sybase.djc.util.ThreadMonitor.infoActiveMaximumBypass", 
                new Object[]{Integer.valueOf(activeMaximumBypass), stacktrace});
        return __format;
    }
    /**
     * @see com.sybase.djc.util.ThreadMonitor#infoLimitActiveThreads(int)
     * @param limitActiveThreads
     */
    public void infoLimitActiveThreads(final int limitActiveThreads) {
        // Nothing is formatted unless info logging is enabled.
        if (log.info()) {
            log.info(this, "infoLimitActiveThreads",
                    format_infoLimitActiveThreads(limitActiveThreads));
        }
    }
    /**
     * @param limitActiveThreads
     * @return the formatted message
     */
    public  String format_infoLimitActiveThreads(int limitActiveThreads) {
        LogMessageBundle __logMessageBundle =
            LogMessageBundle.getMessageBundle(
                    "com.sybase.djc.log.LogMessageBundle");
        // A single-element array, since this message takes only the thread limit.
        String __format = __logMessageBundle.getLogMessage(
                "com.sybase.djc.util.ThreadMonitor.infoLimitActiveThreads", 
                new Object[]{Integer.valueOf(limitActiveThreads)});
        return __format;
    }
    /**
     * @see com.sybase.djc.util.ThreadMonitor#
     * infoPropertyValue(java.lang.String , java.lang.Object)
     * @param propertyName
     * @param value
     */
    public void infoPropertyValue(final String propertyName, 
    		final Object value) {
        // The guard keeps value from being formatted at all while info logging is off.
        if (log.info()) {
            log.info(this, "infoPropertyValue",
                    format_infoPropertyValue(propertyName, value));
        }
    }
    /**
     * @param propertyName
     * @param value
     * @return the formatted message
     */
    public  String format_infoPropertyValue(String propertyName, Object value) {
        LogMessageBundle __logMessageBundle =
            LogMessageBundle.getMessageBundle(
                    "com.sybase.djc.log.LogMessageBundle");
        // The value is passed as an Object without conversion, so how it appears depends on the
        // bundle's formatting of that object.
        String __format = __logMessageBundle.getLogMessage(
                "com.sybase.djc.util.ThreadMonitor.infoPropertyValue", 
                new Object[]{propertyName, value});
        return __format;
    }
    /**
	 * @param refresh the refresh to remove
	 */
    public void removeCascadeRefresh(Component.InstanceRefresh refresh) {
    	// Removes only the first element equal to refresh; if it is not in the list, nothing
    	// changes.
    	cascadeRefreshList.remove(refresh);
	}

}
