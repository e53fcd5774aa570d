/*
 * Generates tracing code around a component method's super call. beforeSuperCall declares a
 * per-method static boolean flag, then opens two nested try blocks with a guarded entry record
 * between them. afterSuperCall closes them: a finally block restores the indent, a catch logs and
 * rethrows, and an exit record follows for normal returns. Both hooks ask methodRequiresTracing,
 * so the blocks they open and close stay paired. _traceField is set in beforeSuperCall and read in
 * afterSuperCall, so the two must run in that order for the same method.
 */
package com.sybase.djc.attributes;

import com.sybase.djc.Component;
import com.sybase.djc.compiler.AttributeCompiler;
import com.sybase.djc.compiler.ComponentCompiler;
import com.sybase.djc.compiler.LocalVariable;
import com.sybase.djc.compiler.MethodWriter;
import com.sybase.djc.compiler.StaticField;
import com.sybase.djc.util.JavaMethod;
import com.sybase.djc.util.MethodParameter;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Iterator;

public class TraceCompiler extends AttributeCompiler {

    private TraceAttribute _attribute;

    /**
     * Holds the flag field of the method most recently started by beforeSuperCall; each traced
     * method replaces it, so afterSuperCall must run before the next method's beforeSuperCall.
     */
    private StaticField _traceField;

    public TraceCompiler(TraceAttribute attribute) {
        _attribute = attribute;
    }

    //------------------------------------------------------------------------
    // Trace Generation
    //------------------------------------------------------------------------

    @Override
    public void beforeSuperCall(Component component, Method method, MethodWriter mw) {
        if (!methodRequiresTracing(component, method)) {
            return;
        }

        // The method ID keeps flag names distinct per method, e.g. ID 3 gives $djc_trace_3.
        int id = component.getMethodID(method);

        //
        // The trace flag is a private static final boolean field
        // initialised from TraceLog.trace.
        //
        _traceField = mw.newStaticField(boolean.class, "$djc_trace_" + id, mw
                .invoke("com.sybase.djc.log.TraceLog.trace", MethodWriter
                        .string(component.getName() + "." + method.getName())));
        _traceField.setPrivate();
        _traceField.setFinal();

        //
        // Output entry record.
        //
        mw.beginTry();
        mw.beginIf(_traceField);
        mw.call("com.sybase.djc.log.TraceLog.enter",
                MethodWriter.string(component.getBaseClass().getName() + "." + method.getName()),
                mw.getParameterList().getObjectArray());
        // This +2 is undone by the -2 in afterSuperCall's finally block, so the indent stays
        // balanced even when the call throws.
        mw.call("com.sybase.djc.log.TraceLog.setIndent", "+2");

        if (Component.InstanceName.class.isAssignableFrom(component.getBaseClass())) {
            mw.call("com.sybase.djc.log.TraceLog.showInstance", "this");
        }

        // Only subclasses of RemoteObject get their primary key logged.
        if (component.getBaseClass().getSuperclass().getName().equals(
                "com.sybase.ejb.server.RemoteObject")) {
            mw.call("com.sybase.djc.log.TraceLog.showKey", "this.primaryKey");
        }

        mw.endIf();
        // Inner try wrapping the super call; afterSuperCall closes it with a finally block.
        mw.beginTry();
    }

    @Override
    public void afterSuperCall(Component component, Method method, MethodWriter mw) {
        // Same test as beforeSuperCall; if the two disagreed, the generated blocks would be left
        // unbalanced.
        if (!methodRequiresTracing(component, method)) {
            return;
        }

        //
        // The code we just generated goes inside a try/catch/finally block.
        // The finally block restores the indent; the exit record follows.
        //
        mw.finallyBlock();
        mw.beginIf(_traceField);
        mw.call("com.sybase.djc.log.TraceLog.setIndent", "-2");
        mw.endIf();

        // Closes the inner try/finally; the catch that follows belongs to the outer try opened in
        // beforeSuperCall.
        mw.endTry();
        LocalVariable ex = mw.catchThrowable();

        mw.beginIf(_traceField);
        mw.call("com.sybase.djc.log.TraceLog.exitWithException", MethodWriter.string(component
                .getBaseClass().getName()
                + "." + method.getName()), ex);
        mw.endIf();
        // Rethrowing means an exceptional exit never reaches the exit record below.
        mw.throwException(ex);
        mw.endTry();

        // Reached only when the super call returns normally.
        mw.beginIf(_traceField);

        if (method.getReturnType() == Void.TYPE) {
            mw.call("com.sybase.djc.log.TraceLog.exit", MethodWriter.string(component
                    .getBaseClass().getName()
                    + "." + method.getName()));
        } else {
            // The result goes through wrapResult so the log receives a non-void value for any
            // return type.
            mw.call("com.sybase.djc.log.TraceLog.exitWithResult", MethodWriter.string(component
                    .getBaseClass().getName()
                    + "." + method.getName()), mw.wrapResult());
        }

        mw.endIf();
    }

    //------------------------------------------------------------------------
    // Helper Methods
    //------------------------------------------------------------------------

    private boolean methodRequiresTracing(Component component, Method method) {
        //
        // If tracing is disabled do nothing.
        //
        if (!_attribute.getEnable()) {
            // Checked first, so a disabled attribute suppresses tracing for every method.
            return false;
        }
        //
        // Object methods are not traced.
        //
        if (Component.isObjectMethod(method)) {
            return false;
        }

        //
        // Don't trace the profiler classes.
        //
        if (component.getBaseClass().getName().startsWith("com.sybase.djc.profiler.")) {
            return false;
        }

        //
        // Check to see that this method is supposed to be traced.
        //
        if (!ComponentCompiler.match(method, _attribute.getMethods())) {
            // Filters by the attribute's method-type value: 1 for a single signature, 2 to 4
            // otherwise.
            return false;
        }

        //
        // We can't trace abstract methods.
        //
        if (Modifier.isAbstract(method.getModifiers())) {
            return false;
        }

        //
        // Persistent objects are not traced.
        //
        if (component.getAttributes().find(PersistentObjectAttribute.class) != null) {
            return false;
        }

        //
        // Don't trace getInstanceName or getInstanceProperties.
        //
        if (Component.InstanceName.class.isAssignableFrom(component.getBaseClass())) {
            // The if/else means a class implementing both interfaces excludes only
            // getInstanceName().
            return !JavaMethod.getShortSignature(method).equals("getInstanceName()");
        } else if (Component.InstanceProperties.class.isAssignableFrom(component.getBaseClass())) {
            return !JavaMethod.getShortSignature(method).equals("getInstanceProperties()");
        }

        return true;
    }

    /**
     * Builds a concatenation fragment with a leading " + ", e.g. parameters a and b give " + a +
     * <literal of ", "> + b".
     */
    private String showParameters(MethodWriter mw) {
        StringBuffer show = new StringBuffer();
        int comma = 0;

        for (Iterator i = mw.getParameterList().iterator(); i.hasNext();) {
            MethodParameter mp = (MethodParameter) i.next();
            if (comma > 0) {
                show.append(" + ");
                show.append(MethodWriter.string(", "));
            }
            show.append(" + ");
            show.append(mp.name);
            comma++;
        }

        return show.toString();
    }

    private String showResult(Method method, MethodWriter mw) {
        if (method.getReturnType() == Void.TYPE) {
            return "";
        } else {
            // Gives " + <literal of " = "> + <result>", appending the result to an existing
            // expression; void methods add nothing.
            return " + " + MethodWriter.string(" = ") + " + " + mw.getResult();
        }
    }
}
