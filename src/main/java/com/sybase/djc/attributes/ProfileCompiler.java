/*
 * Wraps each eligible generated method in timing code. beforeSuperCall declares two private static
 * final fields keyed by the method's component ID: the parameter type array and a TimeStatistic
 * taken from MethodProfiler. It then reads the start time and opens a try block. afterSuperCall
 * closes that block with catches that increment per-class exception or error counts and rethrow,
 * and with a finally that adds the elapsed time. The two calls must be made as a pair around the
 * same method, because the start-time local is held in a field between them. Both apply the same
 * eligibility check, so they open and close the try block together.
 */
package com.sybase.djc.attributes;

import com.sybase.djc.Component;
import com.sybase.djc.compiler.AttributeCompiler;
import com.sybase.djc.compiler.ComponentCompiler;
import com.sybase.djc.compiler.LocalVariable;
import com.sybase.djc.compiler.MethodWriter;
import com.sybase.djc.compiler.StaticField;
import com.sybase.djc.statistics.TimeStatistic;
import com.sybase.djc.util.ParameterList;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * Profiles the execution time of application methods.
 */
public class ProfileCompiler extends AttributeCompiler {
    private ProfileAttribute _attribute;
    /**
     * Holds the start-time variable from beforeSuperCall until afterSuperCall reads it, so the
     * calls for one method must not interleave with those for another.
     */
    private LocalVariable    t1;

    /**
     * With a method ID of 7, the generated fields are named "$djc_profiler_mt_7" and
     * "$djc_profiler_pt_7".
     */
    private static final String MT_PREFIX = "$djc_profiler_mt_";
    private static final String PT_PREFIX = "$djc_profiler_pt_";

    public ProfileCompiler(ProfileAttribute attribute) {
        _attribute = attribute;
    }

    public void beforeSuperCall(Component component, Method method, MethodWriter mw) {
        if (!methodRequiresProfiling(component, method))
            return;

        // afterSuperCall computes the same ID, so it arrives at the field names declared here.
        int id = component.getMethodID(method.getName(), method.getParameterTypes());
        String methodTime = MT_PREFIX + id;
        String paramTypes = PT_PREFIX + id;

        StaticField paramTypesField = mw.newStaticField(Class[].class, paramTypes, new ParameterList(method).getClassArray());
        paramTypesField.setPrivate();
        paramTypesField.setFinal();

        StaticField methodTimeField = mw.newStaticField(TimeStatistic.class, methodTime, mw.invoke(
                "com.sybase.djc.profiler.MethodProfiler.getInstance().getMethodTime", component.getBaseClass()
                        .getName()
                        + ".class", MethodWriter.string(method.getName()), paramTypes));
        methodTimeField.setPrivate();
        methodTimeField.setFinal();
        // The start time is read from the statistic's own clock, the same one the finally block
        // reads.
        t1 = mw.newLocalVariable("long", "time", mw.invoke(methodTime + ".now"));
        mw.beginTry();
    }

    public void afterSuperCall(Component component, Method method, MethodWriter mw) {

        if (!methodRequiresProfiling(component, method))
            return;

        int id = component.getMethodID(method.getName(), method.getParameterTypes());
        String methodTime = MT_PREFIX + id;
        String paramTypes = PT_PREFIX + id;

        // Exceptions and errors are caught separately and counted under the thrown object's class,
        // then rethrown unchanged.
        LocalVariable exception = mw.catchException();
        mw.call(mw.invoke("com.sybase.djc.profiler.MethodProfiler.getInstance().getExceptionCount", component
                .getBaseClass().getName()
                + ".class", MethodWriter.string(method.getName()), paramTypes, exception + ".getClass()")
                + ".increment");
        mw.throwException(exception);
        LocalVariable error = mw.catchError();
        mw.call(mw.invoke("com.sybase.djc.profiler.MethodProfiler.getInstance().getErrorCount", component
                .getBaseClass().getName()
                + ".class", MethodWriter.string(method.getName()), paramTypes, error + ".getClass()")
                + ".increment");
        mw.throwError(error);
        mw.finallyBlock();

        // The end time is read in the finally block, so calls that end by throwing still add their
        // elapsed time.
        LocalVariable t2 = mw.newLocalVariable("long", "time", mw.invoke(methodTime + ".now"));
        mw.call(methodTime + ".add", t2 + " - " + t1);
        mw.endTry();
    }

    /**
     * Each rule in turn can veto profiling: a disabled attribute, a java.lang.Object method, a
     * class in the profiler's own package, a method outside the requested category, an abstract
     * method, or a component that carries a PersistentObjectAttribute. Only a method that passes
     * all of them is profiled.
     */
    private boolean methodRequiresProfiling(Component component, Method method) {

        // The "Profile" switch is off
        if (!_attribute.getEnable())
            return false;

        // java.lang.Object base method
        if (Component.isObjectMethod(method))
            return false;

        // the profiler's own classes
        if (component.getBaseClass().getName().startsWith("com.sybase.djc.profiler."))
            return false;
        

        // not in requested method category
        if (!ComponentCompiler.match(method, _attribute.getMethods()))
            return false;

        // abstract method
        if (Modifier.isAbstract(method.getModifiers()))
            return false;

        // persistent objects are not profiled
        if (component.getAttributes().find(PersistentObjectAttribute.class) != null)
            return false;


        return true;
    }
}
