/*
 * ClassWriter for language OC that names method parameters by position, uses "_" for temporary
 * variables and gives abstract methods no modifier.
 */
package com.sybase.djc.compiler;

import com.sybase.djc.util.MethodParameter;
import com.sybase.djc.util.ParameterList;

import java.lang.reflect.Method;

/**
 * The default constructor uses language code OC.
 */
public class OcClassWriter extends ClassWriter {

    public OcClassWriter(String className) {
        super();
        init(className, OC);
    }

    /**
     * Lets a caller choose a language code other than OC.
     */
    public OcClassWriter(String className, int language) {
        super();
        init(className, language);
    }

    /**
     * Names are numbered from 1 by position. For example, foo(int, String) gets p1 and p2, each
     * typed by the MethodWriter's getParamType.
     */
    public void setParameterList(MethodWriter mw, Method method) {
        // Provide proper parameter names
        ParameterList list = new ParameterList();
        Class[] types = method.getParameterTypes();
        for (int i = 0, n = types.length; i < n; i++) {
            String type = mw.getParamType(types[i]);
            String name = "p" + (i + 1);
            MethodParameter mp = new MethodParameter(type, name);
            list.add(mp);
        }
        mw.setParameterList(list);
    }

    public String getAbstractMethodModifier() {
        return "";
    }

    public String getTempVarPrefix() {
        return "_";
    }
}
