package com.sybase.djc.naming;

import com.sybase.djc.Component;

/**
 * Log class for the name service and naming contexts. Each method writes its message when the
 * level is enabled and returns the message text.
 */
public abstract class NameServiceLog
{
    /**
     * getInstance obtains the log implementation through this component.
     */
    public static final Component component = new Component(NameServiceLog.class);

    /**
     * The cast throws ClassCastException if the component's instance is not a NameServiceLog.
     */
    public static final NameServiceLog getInstance()
    {
        return (NameServiceLog) component.getInstance();
    }

    /**
     * The context comes first here and in most methods below, filling the ${context} prefix of
     * each template.
     */
    public abstract String infoBind(String context, String name, String value);

    public abstract String warnAmbiguousBinding(String context, String name, String interfaceName);

    public abstract String warnAmbiguousPattern(String context, String name, String pattern);

    public abstract String warnBindFailed(String context, String name, String value, Exception ex);

    public abstract String warnIllegalBindValue(String context, Class type, String name, String value);

    public abstract String warnNameNotFound(String context, Exception notFound);

    public abstract String warnNoComponentsForInterface(String context, String name, String interfaceName);

    public abstract String warnNoComponentsMatchPattern(String context, String name, String pattern);

    public abstract String warnNoCurrentContext(String exception);

    public abstract String warnObjectHasNoRemoteInterface(String lookupName, String className);
}
