/*
 * Wraps each qualifying component method so that a NamingContext for the attribute's context class
 * is pushed before the body and popped in a finally block after it. beforeSuperCall makes sure one
 * private static final field holds NamingContext.getInstance for that class, pushes it, keeps
 * push's return value in a local and opens a try. afterSuperCall writes the finally that passes
 * that local to pop and closes the try. The two hooks must run as a pair for the same method,
 * because _restore is set by the first and read by the second.
 */
package com.sybase.djc.attributes;

import com.sybase.djc.Component;
import com.sybase.djc.compiler.AttributeCompiler;
import com.sybase.djc.compiler.LocalVariable;
import com.sybase.djc.compiler.MethodWriter;
import com.sybase.djc.compiler.StaticField;

import java.lang.reflect.Method;

public class NamingContextCompiler extends AttributeCompiler {
    
    public NamingContextCompiler(NamingContextAttribute attribute) {
        _attribute = attribute;
    }
    
    public void beforeSuperCall(Component component, Method method,
                                MethodWriter mw) 
    {
        // The same test runs in afterSuperCall, so a try opened here is always closed there.
        if (!methodRequiresNamingContext(component, method)) {
            return;
        }
        
        /* this static field is used so that only one NamingContext is created */
        if (!mw.hasStaticField(NAMING_CONTEXT_FIELD)) {
            // The initializer is source text. Example: context class com.x.Foo gives
            // NamingContext.getInstance(com.x.Foo.class).
            StaticField ncField = 
                mw.newStaticField(NAMING_CONTEXT_CLASS, 
                                  NAMING_CONTEXT_FIELD, 
                                  mw.invoke(NAMING_CONTEXT_CLASS + ".getInstance", 
                                            _attribute.getContextClass().getName() + ".class"));
            ncField.setPrivate();
            ncField.setFinal();
        }
        
        /* Save the previously pushed NamingContext so that it can be restored. */
        _restore = mw.newLocalVariable(NAMING_CONTEXT_CLASS, "restore",
                                       mw.invoke(NAMING_CONTEXT_CLASS + ".push", NAMING_CONTEXT_FIELD));
        
        // The try opens only after push has run, so the finally block pops only a context that was
        // actually pushed.
        mw.beginTry();
    }

    public void afterSuperCall(Component component, Method method,
                               MethodWriter mw) 
    {
        if (!methodRequiresNamingContext(component, method)) {
            return;
        }
        
        mw.finallyBlock();
        // pop is given the value push returned, which was stored in the restore local.
        mw.call(NAMING_CONTEXT_CLASS + ".pop", _restore);
        mw.endTry();
    }
    
    private boolean methodRequiresNamingContext(Component component, Method method) {
        // If value(Class) was never called, the context class is null and no method is wrapped.
        if (_attribute.getContextClass() == null) {
            return false;
        }
        
        // Methods that Component.isObjectMethod accepts are left unwrapped.
        if (Component.isObjectMethod(method)) {
            return false;
        }
        
        return true;
    }
    
    /**
     * Compiler attribute
     */
    private NamingContextAttribute _attribute;
    
    /**
     * Used to store previously pushed NamingContext
     */
    private LocalVariable _restore;
    
    private static final String NAMING_CONTEXT_CLASS = "com.sybase.djc.naming.NamingContext";
    private static final String NAMING_CONTEXT_FIELD = "$djc_NamingContext";
}
