package com.sybase.djc.util;

import com.sybase.djc.CheckedException;
import com.sybase.djc.properties.SystemProperties;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

/**
 * Utility methods related to exceptions.
 */
public abstract class ExceptionUtil
{
    /**
     * Throws the given throwable without a throws clause: runtime exceptions and errors as they
     * are, checked exceptions wrapped in CheckedException. The declared result lets callers write
     * "throw ExceptionUtil.rethrow(ex)" so the compiler sees the path end.
     */
    public static RuntimeException rethrow(Throwable ex)
    {
        if (ex instanceof RuntimeException)
        {
            throw (RuntimeException) ex;
        }
        if (ex instanceof Error)
        {
            throw (Error) ex;
        }
        // instanceof is false for null, so a null argument reaches this check and gets a clear
        // message.
        if (ex == null)
        {
            throw new NullPointerException("ExceptionUtil.rethrow: no exception");
        }
        throw new CheckedException(ex);
    }

    /**
     * Returns the exception's stack trace as a message text for a new exception.
     */
    public static String causedBy(Throwable ex)
    {
        return causedBy(getStackTrace(ex));
    }

    /**
     * As causedBy(Throwable), for a stack trace already in text form.
     */
    public static String causedBy(String stackTrace)
    {
        return "Caused by: " + stackTrace;
    }

    /**
     * Returns the innermost cause of the exception.
     */
    public static Throwable getCause(Throwable ex)
    {
        Throwable cause = ex;
        // Stops at a cause that names itself as its cause; a null argument gives null.
        while (cause != null && cause.getCause() != null && cause.getCause() != cause)
        {
            cause = cause.getCause();
        }
        return cause;
    }

    public static String getStackTrace(Throwable ex)
    {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        if (ex == null)
        {
            // A null exception gives the text "null" with a line end.
            pw.println("null");
        }
        else
        {
            ex.printStackTrace(pw);
        }
        pw.flush();
        return sw.toString();
    }

    public static String getCurrentStackTrace()
    {
        // The exception is created only for its stack trace and never thrown; the trace's first
        // frame is this method.
        return getStackTrace(new Exception("Current Stack Trace"));
    }

    /**
     * Returns the exception lines of the stack trace (the exception and each "Caused by:"),
     * without the "at" frame lines.
     */
    public static String getCauseChain(Throwable ex)
    {
        return getCauseChain(getStackTrace(ex));
    }

    public static String getCauseChain(String stackTrace)
    {
        StringBuffer chain = new StringBuffer();
        BufferedReader reader = new BufferedReader(new StringReader(stackTrace));
        try
        {
            String line;
            while ((line = reader.readLine()) != null)
            {
                String trimmed = line.trim();
                // Also drops blank lines and "... n more" lines; kept lines are not trimmed, so
                // their indentation stays.
                if (trimmed.length() == 0 || trimmed.startsWith("at ") || (trimmed.startsWith("...") && trimmed.endsWith("more")))
                {
                    continue;
                }
                chain.append(line);
                chain.append('\n');
            }
        }
        catch (IOException ignore)
        {
            // a StringReader does not fail
        }
        return chain.toString();
    }

    /**
     * Adds the exception to the list, creating the list if it is null.
     */
    public static List addException(List list, Throwable ex)
    {
        if (list == null)
        {
            list = new ArrayList();
        }
        list.add(ex);
        return list;
    }

    /**
     * Throws the first exception of the list, if any. The stack traces of the others are printed
     * so they are not lost, unless djc.disableExUtil.printStack is set.
     */
    public static void checkExceptions(List list)
    {
        if (list == null || list.size() == 0)
        {
            return;
        }
        // Only one exception can be thrown, so the others are printed first; every element must be
        // a Throwable.
        if (list.size() > 1 && !disablePrintStack())
        {
            for (int i = 1; i < list.size(); i++)
            {
                ((Throwable) list.get(i)).printStackTrace();
            }
        }
        // A checked first exception comes out wrapped in CheckedException.
        throw rethrow((Throwable) list.get(0));
    }

    /**
     * A user exception is a checked exception: a Throwable that is neither a RuntimeException nor
     * an Error.
     */
    public static boolean isUserException(Class type)
    {
        // Throwable itself and Exception count as user exceptions too.
        return Throwable.class.isAssignableFrom(type)
            && !RuntimeException.class.isAssignableFrom(type)
            && !Error.class.isAssignableFrom(type);
    }

    /**
     * Returns the inheritance depth of the named class (Throwable is 1, Exception 2, ...), or 0
     * when the class cannot be loaded.
     */
    public static int getDepth(String className)
    {
        // An unknown class gives null and so a depth of 0; RuntimeException, for example, gives 3.
        Class c = ThreadContext.loadClassOrReturnNullIfNotFound(className);
        int depth = 0;
        while (c != null && c != Object.class)
        {
            depth++;
            c = c.getSuperclass();
        }
        return depth;
    }

    private static boolean disablePrintStack()
    {
        try
        {
            // Any failure reading the property counts as not disabled, so the stack traces are
            // still printed.
            return SystemProperties.getDisableExUtilPrintStack();
        }
        catch (Throwable ignore)
        {
            return false;
        }
    }
}
