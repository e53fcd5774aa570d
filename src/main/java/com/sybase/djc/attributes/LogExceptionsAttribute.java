/*
 * Holds exception-logging settings for a component, or for one method when built with a signature.
 * It has an enable flag, on by default, and a comma-separated list of exception class names to
 * skip, empty by default.
 */
package com.sybase.djc.attributes;

public class LogExceptionsAttribute extends AttributeWithCompiler {

    private boolean _enable = true;
    private String _ignore = "";

    public LogExceptionsAttribute() {
    }

    public LogExceptionsAttribute(String methodSignature) {
        setMethodSignature(methodSignature);
    }

    public LogExceptionsAttribute enable(boolean enable) {
        _enable = enable;
        return this;
    }

    public LogExceptionsAttribute ignore(String ignore) {
        _ignore = ignore;
        return this;
    }

    public boolean getEnable() {
        return _enable;
    }

    public String getIgnore() {
        return _ignore;
    }
}
