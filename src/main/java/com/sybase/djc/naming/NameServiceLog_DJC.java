/*
 * Builds localized name-service messages and writes them to a shared log at info or warn level.
 * Each public method pairs with a format_ method that puts its arguments into an array and
 * resolves them against the bundle key "com.sybase.djc.naming.NameServiceLog." plus the method
 * name. The outer method then writes the text only if the log has that level enabled. It returns
 * the text either way, so callers get a usable message even when logging is off. The message is
 * always formatted before the level check, so formatting cost is paid even for suppressed entries.
 */
package com.sybase.djc.naming;

import com.sybase.djc.log.Log;
import com.sybase.djc.log.LogManager;
import com.sybase.djc.log.LogMessageBundle;

public final class NameServiceLog_DJC extends NameServiceLog {

    /**
     * Shared by every instance and assigned once, in the static initializer below; all level
     * checks and writes go through it.
     */
    static Log log;

    static {
        // The log is requested for the base class NameServiceLog rather than this subclass, so
        // entries are filed under the base class's log.
        log = LogManager.getInstance().getLog(NameServiceLog.class);
    }

    /**
     * Only info-level method here; the rest log at warn. The returned string is the same text that
     * was, or would have been, logged.
     */
    @Override
    public String infoBind(String context, String name, String value) {
        String message;
        message = format_infoBind(context, name, value);
        if(log.info())
            log.info(this, "infoBind", message);
        return message;
    }

    /**
     * Arguments go into the array in the order context, name, value, and the bundle entry for the
     * key decides where each appears in the text.
     */
    public String format_infoBind(String context, String name, String value) {
        Object params[] = {
            context, name, value
        };
        // The bundle is requested by its fixed name on every call instead of being held in a
        // field.
        LogMessageBundle logmessagebundle = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String message = logmessagebundle.getLogMessage("com.sybase.djc.naming.NameServiceLog.infoBind", params);
        return message;
    }

    @Override
    public String warnAmbiguousBinding(String context, String name, String interfaceName) {
        String message;
        message = format_warnAmbiguousBinding(context, name, interfaceName);
        if(log.warn())
            log.warn(this, "warnAmbiguousBinding", message);
        return message;
    }

    public String format_warnAmbiguousBinding(String context, String name, String interfaceName) {
        Object params[] = {
            context, name, interfaceName
        };
        LogMessageBundle logmessagebundle = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String message = logmessagebundle.getLogMessage("com.sybase.djc.naming.NameServiceLog.warnAmbiguousBinding", params);
        return message;
    }

    @Override
    public String warnAmbiguousPattern(String context, String name, String pattern) {
        String message;
        message = format_warnAmbiguousPattern(context, name, pattern);
        if(log.warn())
            log.warn(this, "warnAmbiguousPattern", message);
        return message;
    }

    public String format_warnAmbiguousPattern(String context, String name, String pattern) {
        Object params[] = {
            context, name, pattern
        };
        LogMessageBundle logmessagebundle = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String message = logmessagebundle.getLogMessage("com.sybase.djc.naming.NameServiceLog.warnAmbiguousPattern", params);
        return message;
    }

    /**
     * The failing exception is passed unchanged as the fourth message argument, so how it is
     * rendered depends on the bundle entry.
     */
    @Override
    public String warnBindFailed(String context, String name, String value, Exception ex) {
        String message;
        message = format_warnBindFailed(context, name, value, ex);
        if(log.warn())
            log.warn(this, "warnBindFailed", message);
        return message;
    }

    public String format_warnBindFailed(String context, String name, String value, Exception ex) {
        Object params[] = {
            context, name, value, ex
        };
        LogMessageBundle logmessagebundle = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String message = logmessagebundle.getLogMessage("com.sybase.djc.naming.NameServiceLog.warnBindFailed", params);
        return message;
    }

    @Override
    public String warnIllegalBindValue(String context, Class type, String name, String value) {
        String message;
        message = format_warnIllegalBindValue(context, type, name, value);
        if(log.warn())
            log.warn(this, "warnIllegalBindValue", message);
        return message;
    }

    /**
     * The Class argument sits second in the array, between context and name, matching the
     * parameter order.
     */
    public String format_warnIllegalBindValue(String context, Class type, String name, String value) {
        Object params[] = {
            context, type, name, value
        };
        LogMessageBundle logmessagebundle = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String message = logmessagebundle.getLogMessage("com.sybase.djc.naming.NameServiceLog.warnIllegalBindValue", params);
        return message;
    }

    /**
     * Takes no separate name; the exception is the second and last argument.
     */
    @Override
    public String warnNameNotFound(String context, Exception notFound) {
        String message;
        message = format_warnNameNotFound(context, notFound);
        if(log.warn())
            log.warn(this, "warnNameNotFound", message);
        return message;
    }

    public String format_warnNameNotFound(String context, Exception notFound) {
        Object params[] = {
            context, notFound
        };
        LogMessageBundle logmessagebundle = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String message = logmessagebundle.getLogMessage("com.sybase.djc.naming.NameServiceLog.warnNameNotFound", params);
        return message;
    }

    @Override
    public String warnNoComponentsForInterface(String context, String name, String interfaceName) {
        String message;
        message = format_warnNoComponentsForInterface(context, name, interfaceName);
        if(log.warn())
            log.warn(this, "warnNoComponentsForInterface", message);
        return message;
    }

    public String format_warnNoComponentsForInterface(String context, String name, String interfaceName) {
        Object params[] = {
            context, name, interfaceName
        };
        LogMessageBundle logmessagebundle = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String message = logmessagebundle.getLogMessage("com.sybase.djc.naming.NameServiceLog.warnNoComponentsForInterface", params);
        return message;
    }

    @Override
    public String warnNoComponentsMatchPattern(String context, String name, String pattern) {
        String message;
        message = format_warnNoComponentsMatchPattern(context, name, pattern);
        if(log.warn())
            log.warn(this, "warnNoComponentsMatchPattern", message);
        return message;
    }

    public String format_warnNoComponentsMatchPattern(String context, String name, String pattern) {
        Object params[] = {
            context, name, pattern
        };
        LogMessageBundle logmessagebundle = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String message = logmessagebundle.getLogMessage("com.sybase.djc.naming.NameServiceLog.warnNoComponentsMatchPattern", params);
        return message;
    }

    /**
     * The exception arrives already as a String, and it is the only message argument.
     */
    @Override
    public String warnNoCurrentContext(String exception) {
        String message;
        message = format_warnNoCurrentContext(exception);
        if(log.warn())
            log.warn(this, "warnNoCurrentContext", message);
        return message;
    }

    public String format_warnNoCurrentContext(String exception) {
        Object params[] = {
            exception
        };
        LogMessageBundle logmessagebundle = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String message = logmessagebundle.getLogMessage("com.sybase.djc.naming.NameServiceLog.warnNoCurrentContext", params);
        return message;
    }

    @Override
    public String warnObjectHasNoRemoteInterface(String lookupName, String className) {
        String message;
        message = format_warnObjectHasNoRemoteInterface(lookupName, className);
        if(log.warn())
            log.warn(this, "warnObjectHasNoRemoteInterface", message);
        return message;
    }

    /**
     * Two arguments only, in the order lookup name then class name.
     */
    public String format_warnObjectHasNoRemoteInterface(String lookupName, String className) {
        Object params[] = {
            lookupName, className
        };
        LogMessageBundle logmessagebundle = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String message = logmessagebundle.getLogMessage("com.sybase.djc.naming.NameServiceLog.warnObjectHasNoRemoteInterface", params);
        return message;
    }

}
