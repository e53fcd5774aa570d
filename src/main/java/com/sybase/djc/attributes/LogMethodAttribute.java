/*
 * Configures a generated logging method. The method name picks the log level, and the message
 * format is forwarded to an embedded format attribute for the method format_<name>.
 * LogMethodCompiler reads both back and needs message() to have been called first.
 */
package com.sybase.djc.attributes;

import com.sybase.djc.Component;

public class LogMethodAttribute extends AttributeWithCompiler {

    private int _logLevel;
    private String _messageFormat;
    private FormatMethodAttribute _formatAttribute;

    /**
     * The methodSignature is the method name, which must start with 
     * trace, debug, info, warn, error, fatal or audit,
     * optionally prefixed with "log" (e.g. method info or method logInfo).
     */
    public LogMethodAttribute(String methodSignature) {
        setMethodSignature(methodSignature);

        // Matching ignores case and an optional log prefix: logInfo becomes info, giving level 3,
        // and WarnUser gives level 4 because only the start is tested. A name like login becomes
        // in after the prefix is stripped, and is rejected.
        String sig = methodSignature.toLowerCase();
        if (sig.startsWith("log")) {
            sig = sig.substring(3);
        }
        if (sig.startsWith("trace")) {
            _logLevel = 1;
        }
        else if (sig.startsWith("debug")) {
            _logLevel = 2;
        }
        else if (sig.startsWith("info")) {
            _logLevel = 3;
        }
        else if (sig.startsWith("warn")) {
            _logLevel = 4;
        }
        else if (sig.startsWith("error")) {
            _logLevel = 5;
        }
        else if (sig.startsWith("fatal")) {
            _logLevel = 6;
        }
        else if (sig.startsWith("audit")) {
            _logLevel = 7;
        }
        else {
            // Any other name fails at construction time rather than later, during generation.
            throw new IllegalArgumentException("methodSignature = " + methodSignature);
        }

        // The signature is format_ plus this name, matching the helper method that
        // LogMethodCompiler generates.
        _formatAttribute = new FormatMethodAttribute("format_" + methodSignature);
    }

    /**
     * The format String contains valid "${parameterName}" entries.
     */
    public LogMethodAttribute message(String messageFormat) {
        if (messageFormat == null) {
            throw new NullPointerException("messageFormat");
        }
        _messageFormat = messageFormat;
        _formatAttribute.format(messageFormat);
        return this;
    }

    public int getLogLevel() {
        return _logLevel;
    }

    public FormatMethodAttribute getFormatMethodAttribute() {
        // Both getters fail until message() has been called, since the generated log method has
        // nothing to format without it.
        assertNotNull(_messageFormat, "message");
        return _formatAttribute;
    }

    public String getMessageFormat() {
        assertNotNull(_messageFormat, "message");
        return _messageFormat;
    }

    public void setComponent(Component component) {
        super.setComponent(component);
        // Keeps the embedded format attribute bound to the same component as this one.
        if (_formatAttribute != null) {
            _formatAttribute.setComponent(component);
        }
    }
}
