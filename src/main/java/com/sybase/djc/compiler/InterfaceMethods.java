/*
 * Builds a text signature of the interfaces a class exposes. Each interface becomes its name
 * followed by its public methods' toString forms in braces, and several interfaces are joined by
 * commas.
 */
package com.sybase.djc.compiler;

import java.lang.reflect.Method;

public class InterfaceMethods {

    public static String getSignature(Class theClass) {
        if (theClass.isInterface()) {
            return getInterfaceSignature(theClass);
        }
        // getInterfaces lists only interfaces declared directly on this class, so a class with
        // none gives an empty string.
        Class[] interfaces = theClass.getInterfaces();

        StringBuffer sig = new StringBuffer();

        for (int i = 0; i < interfaces.length; i++) {
            Class theInterface = interfaces[i];
            if (i > 0) {
                sig.append(',');
            }
            sig.append(getInterfaceSignature(theInterface));
        }
        return sig.toString();
    }

    private static String getInterfaceSignature(Class theInterface) {
        StringBuffer sig = new StringBuffer(theInterface.getName());

        sig.append('{');

        // getMethods includes inherited public methods and returns them in no particular order.
        Method[] methods = theInterface.getMethods();

        for (int i = 0; i < methods.length; i++) {
            Method method = methods[i];
            if (i > 0) {
                sig.append(',');
            }
            sig.append(method.toString());
        }

        sig.append('}');
        return sig.toString();
    }
}
