/*
 * Declares three error entry points for system exceptions. Each takes the exception class name,
 * method type and method signature, and two of them also take a cause chain or a stack trace.
 */
package com.sybase.djc.log;

import com.sybase.djc.Component;

public abstract class SystemExceptionLog {

    public static final Component component = new Component(SystemExceptionLog.class);
    
    /**
     * Casts whatever component.getInstance returns, so a ClassCastException results if that object
     * is not a SystemExceptionLog.
     */
    public static SystemExceptionLog getInstance() {
        return (SystemExceptionLog)component.getInstance();
    }
    
    public abstract void errorSystemException(String exceptionClassName, String methodType, String methodSignature);
    
    public abstract void errorSystemExceptionWithCauseChain(String exceptionClassName, String methodType, String methodSignature, String causeChain);
    
    public abstract void errorSystemExceptionWithStackTrace(String exceptionClassName, String methodType, String methodSignature, String stackTrace);
}
