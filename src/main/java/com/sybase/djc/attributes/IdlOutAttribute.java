/*
 * Names one parameter of a method and finds its position in that method's parameter list.
 */
package com.sybase.djc.attributes;

import com.sybase.djc.util.MethodParameter;
import com.sybase.djc.util.ParameterList;

import java.util.Iterator;

public class IdlOutAttribute extends Attribute {

    private String _parameter;

    public IdlOutAttribute(String methodSignature) {
        setMethodSignature(methodSignature);
    }

    public IdlOutAttribute value(String parameter) {
        _parameter = parameter;
        return this;
    }

    public String getParameter() {
        return _parameter;
    }

    /**
     * Returns the zero-based position by name: for parameters (a, b) and value("b") it returns 1.
     * It returns -1 when no name matches, including when value() was never called.
     */
    public int getParameterIndex() {
        ParameterList parameters = getParameterList();
        int pi = 0;
        Iterator i = parameters.iterator();
        while (i.hasNext()) {
            MethodParameter mp = (MethodParameter)i.next();
            if (mp.name.equals(_parameter)) {
                return pi;
            }
            pi++;
        }
        return -1;
    }
}
