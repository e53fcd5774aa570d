/*
 * Hands out per-method profiling statistics keyed by a text name. Each public getter builds the
 * name with getInstanceName, then asks one of the three static template statistics for its
 * instance under that name. Repeated calls with the same class, method and parameter types
 * therefore ask for the same name. The shared instance comes from the static Component, and
 * getInstance only casts what that Component returns.
 */
package com.sybase.djc.profiler;

import com.sybase.djc.Component;
import com.sybase.djc.statistics.CountStatistic;
import com.sybase.djc.statistics.TimeStatistic;
import com.sybase.djc.util.ParameterList;

public abstract class MethodProfiler {

    public static final Component component = new Component(MethodProfiler.class);

    public static MethodProfiler getInstance() {
        return (MethodProfiler) component.getInstance();
    }

    /*----------------------
     * template statistics
     *----------------------*/
    
    /** Time spent in all invocations of a method. */
    public static final TimeStatistic methodTimeStatistic =
        new TimeStatistic(MethodProfiler.class, "methodTime", "MILLISECOND")
            .displayName("Method Time")
            .isTemplate();
    
    /** Count of exceptional returns. */
    public static final CountStatistic exceptionCountStatistic =
        new CountStatistic(MethodProfiler.class, "exceptionCount", "EXCEPTION")
            .displayName("Exception Count")
            .isTemplate();
    
    /** Count of errors. */
    public static final CountStatistic errorCountStatistic =
        new CountStatistic(MethodProfiler.class, "errorCount", "ERROR")
            .displayName("Error Count")
            .isTemplate();

    /*-------------------------
     * Public instance methods
     *-------------------------*/
    public TimeStatistic getMethodTime(
        final Class theClass,
        final String methodName,
        final Class[] parameters) 
    {
        return methodTimeStatistic.getInstance(getInstanceName(theClass, methodName, parameters));
    }

    public CountStatistic getExceptionCount(
        final Class theClass,
        final String methodName,
        final Class[] parameters,
        final Class exceptionClass) 
    {
        // exceptionClass plays no part in the name, so every exception type thrown by one method
        // is counted under a single instance.
        return exceptionCountStatistic.getInstance(getInstanceName(theClass, methodName, parameters));
    }
    
    public CountStatistic getErrorCount(
        final Class theClass,
        final String methodName,
        final Class[] parameters,
        final Class errorClass) 
    {
        // errorClass is likewise ignored, giving one error count per method signature.
        return errorCountStatistic.getInstance(getInstanceName(theClass, methodName, parameters));
    }
    
    
    /*--------------------------
     * Protected instance methods
     *--------------------------*/
    protected String getInstanceName(
        final Class theClass,
        final String methodName,
        final Class[] parameters) 
    {
        // Joins the class name, a dot, the method name and ParameterList's type-only text; for
        // class a.B and method run the name starts a.B.run, and overloads differ only in that
        // trailing parameter text.
        return theClass.getName()
            + "." 
            + methodName
            + new ParameterList(parameters).toStringWithTypesOnly();
    }

}
