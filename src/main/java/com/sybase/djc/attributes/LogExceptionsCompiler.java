/*
 * Wraps each qualifying component method's superclass call in a generated try block that catches
 * any Throwable. The caught value is logged with the component name and the method's short
 * signature, unless it is an instance of a class named in the attribute's ignore list, and it is
 * always rethrown. Logging is skipped when the attribute is disabled, for Object methods, and for
 * components carrying a persistent-object attribute.
 */
package com.sybase.djc.attributes;

import com.sybase.djc.Component;
import com.sybase.djc.compiler.AttributeCompiler;
import com.sybase.djc.compiler.LocalVariable;
import com.sybase.djc.compiler.MethodWriter;
import com.sybase.djc.util.JavaMethod;
import com.sybase.djc.util.ListUtil;

import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;

public class LogExceptionsCompiler extends AttributeCompiler {

    private LogExceptionsAttribute _attribute;

    public LogExceptionsCompiler(LogExceptionsAttribute attribute) {
        _attribute = attribute;
    }

    public boolean isActive(Component component, Method method) {
        return methodRequiresLogging(component, method);
    }

    /**
     * beforeSuperCall and afterSuperCall test the same condition, so a try opened here is always
     * closed by the matching catch emitted in afterSuperCall.
     */
    public void beforeSuperCall(Component component, Method method, MethodWriter mw) {
        if (! methodRequiresLogging(component, method)) {
            return;
        }

        mw.beginTry();
    }

    public void afterSuperCall(Component component, Method method, MethodWriter mw) {
        if (! methodRequiresLogging(component, method)) {
            return;
        }

        LocalVariable ex = mw.catchThrowable();

        // One check is generated per list entry: an ignore list of java.io.IOException yields if
        // (ex instanceof java.io.IOException) ignore = true. With several entries, any single
        // match suppresses logging.
        LocalVariable ignore = mw.newLocalVariable(boolean.class, "ignore", "false");
        List ignoreList = ListUtil.getCommaSeparatedList(_attribute.getIgnore());
        Iterator i = ignoreList.iterator();
        while (i.hasNext()) {
            String ignoreClass = (String)i.next();
            mw.beginIf(ex + " instanceof " + ignoreClass);
            mw.assign(ignore, "true");
            mw.endIf();
        }
        mw.beginIf("! " + ignore);
        mw.call("com.sybase.djc.log.ExceptionLog.log", ex, 
            mw.string(component.getName() + "." + JavaMethod.getShortSignature(method)));
        mw.endIf();

        // The exception is rethrown whether or not it was logged, so callers see the same
        // exception as before.
        mw.throwException(ex);
        mw.endTry();
    }

    private boolean methodRequiresLogging(Component component, Method method) {
        if (! _attribute.getEnable()) {
            return false;
        }
        if (Component.isObjectMethod(method)) {
            return false;
        }
        if (component.getAttributes().find(PersistentObjectAttribute.class) != null) {
            return false;
        }
        return true;
    }
}
