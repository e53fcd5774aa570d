/*
 * Declares an abstract logger for exceptions thrown by a method, in three variants: plain, with a
 * cause chain, and with a stack trace. getInstance casts whatever the static component returns to
 * this type.
 */
package com.sybase.djc.log;

import com.sybase.djc.Component;

public abstract class ApplicationExceptionLog {
    public static final Component component = new Component(ApplicationExceptionLog.class);

    public static ApplicationExceptionLog getInstance() {
        return (ApplicationExceptionLog) component.getInstance();
    }


    abstract public void errorApplicationException(String exceptionClassName, String methodType, String methodSignature);

    abstract public void errorApplicationExceptionWithCauseChain(String exceptionClassName, String methodType, String methodSignature, String causeChain);

    abstract public void errorApplicationExceptionWithStackTrace(String exceptionClassName, String methodType, String methodSignature, String stackTrace);
}
