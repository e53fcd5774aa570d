package com.sybase.djc.compiler;

import com.sybase.djc.util.MethodParameter;
import com.sybase.djc.util.ParameterList;

import java.lang.reflect.Method;

/** The base class for classes which can write the C# type system.
    This base class <i>can</i> write classes, but subclasses exist
    for interfaces. */
public class CsClassWriter extends ClassWriter {
    /** Create a new C# class writer. */
    public CsClassWriter(String className) {
        // The CS is passed to init together with the class name and is shared by all C# writers.
        init(className, CS);
    }
    /** Create a new C# specific static initializer method writer. */
    public MethodWriter newStaticInitializer() {
        return new MethodWriter(getClassWriter(), void.class, "<cs-static-init>");
    }
    /** Set C# specific parameter list information. */
    public void setParameterList(MethodWriter mw, Method method) {
        ParameterList list = new ParameterList();
        Class[] types = method.getParameterTypes();
        int n = types.length;
        for (int i=0; i<n; i++ ) {
            String type = CsType.getName(types[i]);
            // Parameters are named p1, p2 and so on by position, since reflection gives no
            // parameter names.
            String name = "p" + (i+1);      
            MethodParameter mp = new MethodParameter(type, name); 
            list.add(mp);
        }
        mw.setParameterList(list);
    }
    /** Get the modifier to be written before an abstract method.
        This returns the empty string. */
    public String getAbstractMethodModifier() {
        // Returning the empty string means no keyword is written before an abstract method.
        return "";
    }
    /** Get the prefix used for temporary variables. 
        This returns "_". */
    public String getTempVarPrefix() {
        return "_";
    }
}
