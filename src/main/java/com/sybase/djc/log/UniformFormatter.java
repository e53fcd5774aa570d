package com.sybase.djc.log;

import com.sybase.djc.util.FormatUtil;
import com.sybase.djc.util.StringUtil;

/**
 * 
 * This helper class, UniformFormatter, provides a uniform format with which to
 * log new messages.
 * 
 * <p>
 * A log message is built from a log-level, a component-name and the
 * message-text, prefixed with a timestamp, the thread-name and the information
 * supplied by the current {@link SyncInfoGetter}.
 * </p>
 * 
 */
public class UniformFormatter {
    public static final String SYSTEMComponent = "System";
    public static final String DSComponent = "DataServices";
    public static final String MLComponent = "MobiLink";
    public static final String SYNCComponent = "SYNC";
    public static final String UserComponent = "User";
    public static final String ConsoleComponent = "Console";
    public static final String CSIComponent = "CSI";

    /**
     * Default getter adds no text to the prefix and reports no thread log level, so
     * getThreadLogLevel() returns null until a getter is set.
     */
    private static SyncInfoGetter _getter = new SyncInfoGetter() {
        @Override
        public String getInfo() {
            return "";
        }

        @Override
        public Level getLogLevel() {
            return null;
        }
    };

    public static Level getThreadLogLevel() {
        return _getter.getLogLevel();
    }

    /**
     * Replaces the getter for all threads; passing null would make format() and
     * getThreadLogLevel() throw.
     */
    public static void setSyncInfoGetter(SyncInfoGetter getter) {
        _getter = getter;
    }

    /**
     * The {@code format()} method formats a timestamp, the log-level padded
     * to eight characters, the thread-name, the information supplied by the
     * current {@link SyncInfoGetter}, the component-name in brackets, and the
     * message-text. Each further line of a multi-line message is prefixed
     * with the same text, indented by four spaces.
     * 
     * @param logLevel
     *            The log-level.
     * @param componentName
     *            The component-name, typically one of the constants of this
     *            class.
     * @param message
     *            The text portion of the message.
     * @return the formatted message
     */
    public static String format(String logLevel, String componentName, String message) {

        // Sized by the message length only as a starting capacity; the buffer grows as needed.
        StringBuffer prefixBuffer = new StringBuffer(message.length());
        long now = System.currentTimeMillis();
        prefixBuffer.append(FormatUtil.formatDateTime(now)).append(' ');
        prefixBuffer.append(logLevel);

        // Pads the level to eight characters so that thread names line up; a longer level is not
        // cut.
        for (int i = logLevel.length(); i < 8; i++) {
            prefixBuffer.append(' ');
        }

        Thread current = Thread.currentThread();
        prefixBuffer.append(current.getName()).append(' ');
        // The getter's text is appended with no separator, so it should bring its own trailing
        // space.
        prefixBuffer.append(_getter.getInfo());
        prefixBuffer.append("[").append(componentName).append("]").append(' ');

        String prefix = prefixBuffer.toString();
        String suffix = message;
        if (suffix.indexOf('\n') != -1) {
            // Each continuation line repeats the full prefix plus four spaces, so every line of a
            // multi-line message can be matched by timestamp and thread.
            String nlPrefix = '\n' + prefix + "    ";
            suffix = StringUtil.replace(suffix, "\n", nlPrefix);
        }
        return prefix + suffix;
    }

    public interface SyncInfoGetter {
        public String getInfo();

        public Level getLogLevel();
    }
}
