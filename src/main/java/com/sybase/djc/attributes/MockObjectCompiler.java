/*
 * Generates a component subclass whose methods call a per-instance MockObject.Delegate instead of
 * the superclass body. compile adds the _delegate field, and beforeSuperCall then rewrites each
 * method. Abstract methods get a body, and concrete ones drop their super call. toString prefixes
 * the base class name, and finalize gets no delegate call. A method that MockObject declares with
 * the same name and parameter types is called directly on the delegate. Any other method goes
 * through _delegate.invoke, and its result is unwrapped or cast back to the declared return type.
 */
package com.sybase.djc.attributes;

import com.sybase.djc.Component;
import com.sybase.djc.MockObject;
import com.sybase.djc.compiler.AttributeCompiler;
import com.sybase.djc.compiler.ClassWriter;
import com.sybase.djc.compiler.ComponentCompiler;
import com.sybase.djc.compiler.LocalVariable;
import com.sybase.djc.compiler.MethodWriter;
import com.sybase.djc.util.JavaType;
import com.sybase.djc.util.ParameterList;

import java.lang.reflect.Method;

public class MockObjectCompiler extends AttributeCompiler {
   
    /**
     * The attribute is not stored, so no setting on it changes the generated code.
     */
    public MockObjectCompiler(MockObjectAttribute attribute) {
        
    }
    
    public void compile(Component component, ClassWriter cw) {
        cw.newInstanceField(MockObject.Delegate.class, "_delegate", 
            cw.newObject(MockObject.Delegate.class));
    }
    
    public void beforeSuperCall(Component component, Method method, 
                                MethodWriter mw) {
        // An abstract method needs a body before anything can be written into it. A concrete one
        // keeps its signature but skips the superclass body, so only the delegate decides what it
        // does.
        if (mw.isAbstract()) {
            mw.notAbstract();
        }
        else {
            mw.setSuperCall(false);
        }
        
        if (ComponentCompiler.isObjectMethod(method)) {
            if (method.getName().equals("toString")) {
                // Example: base class com.x.Foo yields "com.x.Foo:" + _delegate.toString() as the
                // generated result.
                mw.setResult(MethodWriter.string(component.getBaseClass().getName() + ":") 
                        + " + _delegate.toString()");
                return;
            }
            else if (method.getName().equals("finalize")) {
                // finalize returns before any delegate call is written, so only the
                // abstract/super-call step above applies to it.
                return;
            }
        }
        
        boolean plainMethod = true;
        
        try {
            // getMethod finds only public methods with an identical name and parameter types; when
            // there is no match it throws NoSuchMethodException, and plainMethod stays true.
            MockObject.class.getMethod(method.getName(), method.getParameterTypes());
            plainMethod = false;
        }
        catch (NoSuchMethodException ignore) {
        }

        ParameterList pl = mw.getParameterList();
        
        if (!plainMethod) {
            if (method.getReturnType() == Void.TYPE) {
                mw.call("_delegate." + method.getName(), pl);
            }
            else {
                mw.setResult(mw.invoke("_delegate." + method.getName(), pl));
            }
        }
        else {
            // Plain methods are dispatched by name, with the parameter classes and values passed
            // as two arrays. The try lets any exception from invoke be caught and rethrown below.
            mw.beginTry();
            String expr = mw.invoke("_delegate.invoke", 
                                    MethodWriter.string(method.getName()), 
                                    pl.getClassArray(), 
                                    pl.getObjectArray());
            
            if (method.getReturnType() == Void.TYPE) {
                mw.statement(expr);
            }
            else if (method.getReturnType().isPrimitive()) {
                // For a primitive return type such as int, the result of invoke goes through
                // JavaType.unwrap; reference types get a cast to the declared return type instead.
                mw.setResult(JavaType.unwrap(mw.getReturnType(), expr));
            }
            else {
                mw.setResult(mw.cast(mw.getReturnType(), expr));
            }
            
            // The caught exception is rethrown unchanged by the generated catch block.
            LocalVariable ex = mw.catchException();
            mw.throwException(ex);
            
            mw.endTry();
        }
    }
}
