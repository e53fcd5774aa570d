package com.sybase.djc.log;

import com.sybase.djc.Component;
import com.sybase.djc.properties.BooleanProperty;
import com.sybase.djc.properties.StringProperty;
import com.sybase.djc.properties.SystemProperties;
import com.sybase.djc.util.Base16Binary;
import com.sybase.djc.util.ConcurrentHashMap;
import com.sybase.djc.util.ExceptionUtil;
import com.sybase.djc.util.FutureTask;
import com.sybase.djc.util.JavaClass;
import com.sybase.djc.util.ListUtil;
import com.sybase.djc.util.StringUtil;

import java.util.List;

/**
 * <p>
 * The {@code TraceLog} class traces the execution of an application: method
 * entry and exit, results, thrown exceptions, instances, keys, sessions and
 * arbitrary lines are sent to the log through the abstract
 * {@code trace<name>()} methods, whose implementation is generated.
 * </p>
 * <p>
 * Whether a class or method is traced is decided by the
 * {@link #trace(Class) trace(Class)} and {@link #trace(String) trace(String)}
 * methods.
 * </p>
 */
public abstract class TraceLog {
    ///////////////////////////////////////////
    // COMPONENT
    ///////////////////////////////////////////

    // Log messages; the implementation is provided by TraceLog_DJC.

	protected abstract void infoDataTruncation(
        int maxLength,
        String systemProperty);

	/**
	 * Receives the indent string produced by getIndent() for the calling thread, so nested calls
	 * line up only if callers adjust the indent around each enter/exit pair.
	 */
	protected abstract void traceEnter(
	    String indent,
	    String method,
	    String parameters);

	protected abstract void traceExit(
	    String indent,
	    String method);

	protected abstract void traceExitWithResult(
	    String indent,
	    String method,
	    String result);

	protected abstract void traceExitWithException(
	    String indent,
	    String method,
	    String exception);

	protected abstract void traceExitWithRuntimeException(
	    String indent,
	    String method,
	    String exception);

	protected abstract void traceExitWithError(
	    String indent,
	    String method,
	    String error);

	protected abstract void traceInstance(
	    String indent,
	    String instance);

	protected abstract void traceKey(
	    String indent,
	    String key);

	protected abstract void traceSession(
	    String indent,
	    String key);

	protected abstract void tracePrintLine(
	    String indent,
	    String line);

    ///////////////////////////////////////////
    // STATICS
    ///////////////////////////////////////////
    
    public static final Component component = new Component(TraceLog.class);

    /**
     * This method is a shortcut to access the instance of TraceLog that is
     * associated with the TraceLog class.
     * 
     * @return the instance
     */
    public static TraceLog getInstance() {
        // Cast is unchecked; the component is expected to yield a TraceLog subclass instance, such
        // as TraceLog_DJC.
        return (TraceLog) component.getInstance();
    }

    ///////////////////////////////////////////
    // PROPERTIES
    ///////////////////////////////////////////

    /**
     * The {@code djc.traceAll} system property enables tracing for every
     * class that is not otherwise configured.
     */
    public static final BooleanProperty traceAllProperty =
        new BooleanProperty(SystemProperties.class, "djc.traceAll");

    /**
     * The {@code djc.traceModules} system property is a comma-separated list
     * of modules for which tracing is enabled.
     */
    public static final StringProperty traceModulesProperty =
        new StringProperty(SystemProperties.class, "djc.traceModules");

    ///////////////////////////////////////////
    // VARIABLES
    ///////////////////////////////////////////

    private static final boolean _traceAll = traceAllProperty.getBoolean();

    /**
     * Parsed once at class load; later changes to djc.traceModules have no effect on this list.
     */
    private static final List _traceModules =
        ListUtil.getCommaSeparatedList(traceModulesProperty.getString());

    /**
     * Caches the trace decision per method or class name string so system properties are read only
     * on the first query for each name.
     */
    private static ConcurrentHashMap _traceMap = new ConcurrentHashMap();

    /**
     * Holds an Integer per thread; a thread that never set it reads as indent 0.
     */
    private static ThreadLocal _indent = new ThreadLocal();

    /**
     * A value of 0 or less disables truncation in truncateDataIfTooLong.
     */
    private static int _traceDataMaximumLength =
        SystemProperties.logTraceDataMaximumLengthProperty.getInt();

    private static boolean _quiet = SystemProperties.quiet();

    /**
     * Run through runOnceOnly, so the truncation notice is logged at most once however many
     * messages are cut.
     */
    private static FutureTask _printTruncationInfo = new FutureTask() {
        @Override
        public void run() {
            // With quiet mode on, truncation still happens but no notice is logged.
            if (!_quiet) {
                TraceLog.getInstance().infoDataTruncation(_traceDataMaximumLength,
                    SystemProperties.logTraceDataMaximumLengthProperty.getPropertyName());
            }
        }
    };

    ///////////////////////////////////////////
    // STATIC METHODS
    ///////////////////////////////////////////

    /**
     * Sends a trace message, which contains the specified method and its
     * actual parameters, to the log.
     * 
     * @param method
     *            The method signature.
     * @param parameters
     *            The actual arguments of a method call.
     */
    public static void enter(String method, Object[] parameters) {
        // Throws NullPointerException if parameters is null, because formatParameters reads its
        // length.
        getInstance().traceEnter(getIndent(), method, truncateDataIfTooLong(formatParameters(parameters)));
    }

    /**
     * Sends a trace message, which contains the specified method, to the log.
     * A call to this method should follow a corresponding {@code enter()}
     * call.
     * 
     * @param method
     *            The method signature.
     */
    public static void exit(String method) {
        getInstance().traceExit(getIndent(), method);
    }

    /**
     * Sends a trace message, which contains the specified method and the
     * return value, to the log. A call to this method should follow a
     * corresponding {@code enter()} call.
     * 
     * @param method
     *            The method signature.
     * @param result
     *            The result of the execution of the method.
     */
    public static void exitWithResult(String method, Object result) {
        // The result is formatted before truncation, so a String result keeps its opening quote
        // but may lose the closing one.
        getInstance().traceExitWithResult(getIndent(), method, truncateDataIfTooLong(formatObject(result)));
    }

    /**
     * Sends a trace message, which contains the specified method and the
     * stack trace of the thrown exception, to the log. Errors, runtime
     * exceptions and other exceptions are logged as different messages.
     * 
     * @param method
     *            The method signature.
     * @param exception
     *            The thrown exception.
     */
    public static void exitWithException(String method, Throwable exception) {
        // Error is tested first; RuntimeException and Error are disjoint, so the order only
        // matters for readability, and anything else is a checked exception or other Throwable.
        if (exception instanceof Error) {
            getInstance().traceExitWithError(getIndent(), method, truncateDataIfTooLong(ExceptionUtil.getStackTrace(exception)));
        } else if (exception instanceof RuntimeException) {
            getInstance().traceExitWithRuntimeException(getIndent(), method, truncateDataIfTooLong(ExceptionUtil.getStackTrace(exception)));
        } else {
            getInstance().traceExitWithException(getIndent(), method, truncateDataIfTooLong(ExceptionUtil.getStackTrace(exception)));
        }
    }

    /**
     * Sends a trace message, which contains the name of the specified
     * instance, to the log. Nothing is logged if the instance or its name is
     * null.
     * 
     * @param instance
     *            A {@link com.sybase.djc.Component.InstanceName}.
     */
    public static void showInstance(Object instance) {
        // Throws ClassCastException if the argument is not null and not a Component.InstanceName.
        Component.InstanceName cin = (Component.InstanceName) instance;
        if (cin != null && cin.getInstanceName() != null) {
            getInstance().traceInstance(getIndent(), cin.getInstanceName());
        }
    }

    /**
     * Sends a trace message, which contains the specified key, to the log.
     * Keys starting with {@code "SessionKey:"} are logged as sessions.
     * 
     * @param key
     *            The key; nothing is logged if it is null.
     */
    public static void showKey(Object key) {
        if (key != null) {
            String indent = getIndent();
            // Keys are always indented at least two spaces, even at the top level where
            // getIndent() is empty.
            if (indent.length() == 0) {
                indent = "  ";
            }
            String keyString = key.toString();
            if (keyString.startsWith("SessionKey:")) {
                // Keeps only the text after the first colon, so "SessionKey:abc" is logged as
                // session "abc".
                keyString = StringUtil.afterFirst(":", keyString);
                getInstance().traceSession(indent, keyString);
            } else {
                getInstance().traceKey(indent, keyString);
            }

        }
    }

    /**
     * Sends a trace message, which contains the specified text, to the log.
     * 
     * @param line
     *            An arbitrary text.
     */
    public static void println(String line) {
        getInstance().tracePrintLine(getIndent(), line);
    }

    ///////////////////////////////////////////
    // INTERNAL STATIC METHODS
    ///////////////////////////////////////////

    /**
     * Formats the specified arguments as a string suitable for use within the
     * trace message text.
     */
    public static String formatParameters(Object[] parameters) {
        // parameters must not be null; an empty array yields "()".
        int n = parameters.length;
        StringBuffer sb = new StringBuffer("(");
        for (int i = 0; i < n; i++) {
            if (i > 0) {
                sb.append(", ");
            }
            sb.append(formatObject(parameters[i]));
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Formats the specified object as a string suitable for use within the trace
     * message text.
     */
    public static String formatObject(Object object) {
        if (object == null) {
            return "null";
        }
        
        // Arrays are formatted element by element, since their toString() gives only a type and
        // hash code.
        if (object.getClass().isArray()) {
            if (object instanceof Object[]) {
                Object[] array = (Object[])object;
                int n = array.length;
                StringBuffer sb = new StringBuffer("[");
                for (int i = 0; i < n; i++) {
                    if (i > 0) {
                        sb.append(", ");
                    }
                    // Nested Object arrays recurse; an array that contains itself would recurse
                    // without end.
                    sb.append(formatObject(array[i]));
                }
                sb.append("]");
                return sb.toString();
            }
            if (object instanceof boolean[]) {
                boolean[] array = (boolean[])object;
                int n = array.length;
                StringBuffer sb = new StringBuffer("[");
                for (int i = 0; i < n; i++) {
                    if (i > 0) {
                        sb.append(", ");
                    }
                    sb.append(array[i] ? "true" : "false");
                }
                sb.append("]");
                return sb.toString();
            }
            if (object instanceof char[]) {
                char[] array = (char[])object;
                int n = array.length;
                StringBuffer sb = new StringBuffer("[");
                for (int i = 0; i < n; i++) {
                    if (i > 0) {
                        sb.append(", ");
                    }
                    sb.append("'");
                    sb.append(array[i]);
                    sb.append("'");
                }
                sb.append("]");
                return sb.toString();
            }
            if (object instanceof byte[]) {
                // Byte arrays are shown as one hex literal rather than a list, for example {1, 2}
                // as "0x" followed by the Base16Binary text.
                return "0x" + Base16Binary.toString((byte[])object);
            }
            if (object instanceof short[]) {
                short[] array = (short[])object;
                int n = array.length;
                StringBuffer sb = new StringBuffer("[");
                for (int i = 0; i < n; i++) {
                    if (i > 0) {
                        sb.append(", ");
                    }
                    sb.append(new Short(array[i]).toString());

                }
                sb.append("]");
                return sb.toString();
            }
            if (object instanceof int[]) {
                int[] array = (int[])object;
                int n = array.length;
                StringBuffer sb = new StringBuffer("[");
                for (int i = 0; i < n; i++) {
                    if (i > 0) {
                        sb.append(", ");
                    }
                    sb.append(new Integer(array[i]).toString());
                }
                sb.append("]");
                return sb.toString();
            }
            if (object instanceof long[]) {
                long[] array = (long[])object;
                int n = array.length;
                StringBuffer sb = new StringBuffer("[");
                for (int i = 0; i < n; i++) {
                    if (i > 0) {
                        sb.append(", ");
                    }
                    sb.append(new Long(array[i]).toString());
                }
                sb.append("]");
                return sb.toString();
            }
            if (object instanceof float[]) {
                float[] array = (float[])object;
                int n = array.length;
                StringBuffer sb = new StringBuffer("[");
                for (int i = 0; i < n; i++) {
                    if (i > 0) {
                        sb.append(", ");
                    }
                    sb.append(new Float(array[i]).toString());
                }
                sb.append("]");
                return sb.toString();
            }
            if (object instanceof double[]) {
                double[] array = (double[])object;
                int n = array.length;
                StringBuffer sb = new StringBuffer("[");
                for (int i = 0; i < n; i++) {
                    if (i > 0) {
                        sb.append(", ");
                    }
                    sb.append(new Double(array[i]).toString());
                }
                sb.append("]");
                return sb.toString();
            }
            // Not reached for any Java array type, since every primitive array type and Object[]
            // is handled above.
            return object.toString();
        }
        
        // Exact class comparison is enough because String and Character are final.
        if (object.getClass() == String.class) {
            // Quoting separates the string "null" from a null reference, which formats as bare
            // null.
            return '"' + object.toString() + '"';
        }
        if (object.getClass() == Character.class) {
            return "'" + object.toString() + "'";
        }
        
        return object.toString();
    }

    /**
     * Returns the number of indent-spaces for the current thread.
     */
    public static int getIndentSize() {
        Integer i = (Integer) _indent.get();
        return (i == null) ? 0 : i.intValue();
    }

    /**
     * Sets the number of indent-spaces for the current thread.
     */
    public static void setIndentSize(int i) {
        _indent.set(new Integer(i));
    }

    /**
     * Returns the indent-string for the current thread.
     */
    public static String getIndent() {
        Integer i = (Integer) _indent.get();
        int indent = (i == null) ? 0 : i.intValue();
        // Builds a string of exactly indent spaces; a negative stored indent would make setLength
        // throw.
        StringBuffer spaces = new StringBuffer(indent);
        spaces.setLength(indent);
        for (int fill = 0; fill < indent; fill++) {
            spaces.setCharAt(fill, ' ');
        }
        return spaces.toString();
    }

    /**
     * Changes the number of indent-spaces for the current thread by the
     * specified delta.
     */
    public static void setIndent(int delta) {
        Integer i = (Integer) _indent.get();
        int indent = (i == null) ? 0 : i.intValue();
        // Callers are expected to apply matching positive and negative deltas; nothing here stops
        // the indent going negative.
        _indent.set(new Integer(indent + delta));
    }

    /**
     * Truncates the specified string if its length exceeds the configured
     * maximum; a maximum of 0 or less disables truncation.
     */
    public static String truncateDataIfTooLong(String data) {
        // data must not be null.
        int n = data.length();
        // Example: with a maximum of 10, a 25-character string becomes its first 10 characters
        // plus "...", 13 in all.
        if (n > _traceDataMaximumLength && _traceDataMaximumLength > 0) {
            _printTruncationInfo.runOnceOnly();
            data = data.substring(0, _traceDataMaximumLength) + "...";
        }
        return data;
    }

    /**
     * Returns true if tracing is enabled for the specified class.
     * 
     * @param clazz
     *            The class to check.
     * @return {@code true} if tracing for this class is enabled, otherwise
     *         {@code false}.
     */
    public static boolean trace(Class clazz) {
        // Classes and methods share one cache, keyed by name.
        return trace(clazz.getName());
    }

    /**
     * Returns true if tracing is enabled for the specified method or class
     * name. The {@code djc.trace:<name>} system property is checked for the
     * name and each of its package prefixes, then the modules listed in
     * {@code djc.traceModules}, and finally {@code djc.traceAll}. The result
     * is cached.
     * 
     * @param method
     *            The method or class name to check.
     * @return {@code true} if tracing is enabled, otherwise {@code false}.
     */

    public static boolean trace(String method) {
        // Double-checked lookup: the unsynchronized read serves cached names, and the second read
        // under the lock keeps two threads from both computing the same name.
        Boolean trace = (Boolean) _traceMap.get(method);
        if (trace == null) {
            synchronized (_traceMap) {
                trace = (Boolean) _traceMap.get(method);
                if (trace == null) {
                    // The parameter list is dropped, so all overloads of a method share the same
                    // property lookup, though each full signature gets its own cache entry.
                    int parenPos = method.indexOf('(');
                    String sig = method;
                    if (parenPos != -1) {
                        sig = method.substring(0, parenPos);
                    }

                    // Walks from the full name up through each package prefix; for "a.b.C.m",
                    // properties djc.trace:a.b.C.m, djc.trace:a.b.C, djc.trace:a.b and djc.trace:a
                    // are tried in turn.
                    while (true) {
                        BooleanProperty property = new BooleanProperty(SystemProperties.class, "djc.trace:" + sig);
                        if (property.getBoolean()) {
                            trace = Boolean.TRUE;
                            break;
                        }
                        if (sig.indexOf('.') == -1) {
                            break;
                        }
                        sig = JavaClass.getPackagePrefix(sig);
                        if (sig.startsWith("ejb.components.")) {
                            // 15 is the length of "ejb.components.", so "ejb.components.foo" maps
                            // to module "ejbjar-foo".
                            String ejbModule = "ejbjar-" + sig.substring(15);
                            if (_traceModules.contains(ejbModule)) {
                                trace = Boolean.TRUE;
                                break;
                            }
                        }
                        if (sig.startsWith("web.components.")) {
                            // 15 is also the length of "web.components.", so "web.components.foo"
                            // maps to module "webapp-foo".
                            String webModule = "webapp-" + sig.substring(15);
                            if (_traceModules.contains(webModule)) {
                                trace = Boolean.TRUE;
                                break;
                            }
                        }
                    }
                    // djc.traceAll applies only when neither a per-name property nor a module
                    // matched.
                    if (trace == null) {
                        trace = _traceAll ? Boolean.TRUE : Boolean.FALSE;
                    }
                    // A cached entry is never removed, so property changes after the first query
                    // are not seen for that name.
                    _traceMap.put(method, trace);
                }
            }
        }
        return trace;
    }
}
