/*
 * Pairs each of the four NativeRuntimeLog error methods, named by full signature, with a message
 * template whose ${...} placeholders name that method's parameters.
 */
package com.sybase.djc.util;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class NativeRuntimeLog$SA extends AttributeFactory
{
    /**
     * Each placeholder matches a parameter name in its own entry's signature, for example
     * ${libname} in errorCouldNotLoadLibrary.
     */
    public static final Attribute[] attributes = new Attribute[]
    {
        AttributeFactory.LogMethod("errorCouldNotOpenFile(java.lang.String filename)").message("Could not open the file '${filename}'"),
        AttributeFactory.LogMethod("errorCouldNotGetMethod(java.lang.String libname, java.lang.String methodname)").message("Could not get the method '${methodname}' in the library '${libname}'"),
        AttributeFactory.LogMethod("errorCouldNotLoadLibrary(java.lang.String libname)").message("Could not load the library '${libname}'"),
        AttributeFactory.LogMethod("errorprintLogMessage(java.lang.String log)").message("'${log}'"),
    };
}
