/*
 * Reports two failures to load HTTP handlers. Each report method checks whether error logging is
 * on, builds its text through the matching format_ method and writes it to the shared log under
 * its own event name. The format_ methods can also be called alone to get the text; they look up a
 * keyed message in the log message bundle and fill it with the handler name and class name.
 */
package com.sybase.djc.server;

public final class HttpContext_DJC extends com.sybase.djc.server.HttpContext {

    /**
     * The log is taken for the HttpContext base class, not this subclass, so these entries appear
     * under HttpContext's log name.
     */
    static com.sybase.djc.log.Log log = com.sybase.djc.log.LogManager
            .getInstance().getLog(com.sybase.djc.server.HttpContext.class);

    public void errorHandlerIsNotAnInstanceOfHttpHandler(String hName,
            String hClassName) {
        // The guard skips the bundle lookup and formatting when error logging is off.
        if (log.error()) {
            String message = format_errorHandlerIsNotAnInstanceOfHttpHandler(
                    hName, hClassName);
            log.error(this, "errorHandlerIsNotAnInstanceOfHttpHandler", message);
        }
    }

    public String format_errorHandlerIsNotAnInstanceOfHttpHandler(String hName,
            String hClassName) {
        // Each value's position in this array decides which message argument it supplies.
        Object[] params = { hName, hClassName };
        com.sybase.djc.log.LogMessageBundle bundle = com.sybase.djc.log.LogMessageBundle
                .getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String formatted = bundle
                .getLogMessage(
                        "com.sybase.djc.server.HttpContext.errorHandlerIsNotAnInstanceOfHttpHandler",
                        params);
        String result = formatted;
        return result;
    }

    public void errorUnableToLoadHandlerDueToException(String hName,
            String hClassName) {
        if (log.error()) {
            String message = format_errorUnableToLoadHandlerDueToException(
                    hName, hClassName);
            log.error(this, "errorUnableToLoadHandlerDueToException", message);
        }
    }

    public String format_errorUnableToLoadHandlerDueToException(String hName,
            String hClassName) {
        Object[] params = { hName, hClassName };
        com.sybase.djc.log.LogMessageBundle bundle = com.sybase.djc.log.LogMessageBundle
                .getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String formatted = bundle
                .getLogMessage(
                        "com.sybase.djc.server.HttpContext.errorUnableToLoadHandlerDueToException",
                        params);
        String result = formatted;
        return result;
    }
}
