/*
 * Implements the three SystemExceptionLog methods by writing error entries to one Log shared by
 * all instances. Each public method first asks log.error() and only then calls its format_
 * companion. That companion packs the arguments into an Object array in parameter order and looks
 * up the key "com.sybase.djc.log.SystemExceptionLog." plus the method name in the LogMessageBundle
 * bundle. getLogMessage returns the key itself when the bundle or key is missing, so a message is
 * still logged.
 */
package com.sybase.djc.log;

public final class SystemExceptionLog_DJC extends SystemExceptionLog {

    /**
     * Fetched once when the class loads, under SystemExceptionLog's class name rather than this
     * subclass's name.
     */
    static Log log = LogManager.getInstance().getLog(SystemExceptionLog.class);

    /* (non-Javadoc)
	 * @see com.sybase.djc.log.SystemExceptionLog#errorSystemException(java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
    public void errorSystemException(String exceptionClassName, String methodType, String methodSignature) {
        // Skips building the message entirely when error logging is off.
        if (log.error()) {
            String message = format_errorSystemException( exceptionClassName, methodType, methodSignature);
            log.error(this,"errorSystemException",message);
        }
    }
    
    public String format_errorSystemException( String exceptionClassName, String methodType, String methodSignature)
    {
        // Array positions fix the placeholders: index 0 fills {0}, index 1 fills {1} and index 2
        // fills {2} in the bundle text.
        Object[] params = new Object[3];
            params[0] = exceptionClassName;
            params[1] = methodType;
            params[2] = methodSignature;
        LogMessageBundle bundle = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        // Example: when no such key exists, the result is the key string itself, with no arguments
        // substituted.
        String formatted = bundle.getLogMessage("com.sybase.djc.log.SystemExceptionLog.errorSystemException",params);
    
        String result = formatted;
        return result;
    
    }


    /* (non-Javadoc)
	 * @see com.sybase.djc.log.SystemExceptionLog#errorSystemExceptionWithCauseChain(java.lang.String, java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
    public void errorSystemExceptionWithCauseChain(String exceptionClassName, String methodType, String methodSignature, String causeChain) {
        if (log.error()) {
            String message = format_errorSystemExceptionWithCauseChain( exceptionClassName, methodType, methodSignature, causeChain);
            log.error(this,"errorSystemExceptionWithCauseChain",message);
        }
    }
    
    public String format_errorSystemExceptionWithCauseChain( String exceptionClassName, String methodType, String methodSignature, String causeChain)
    {
        // causeChain at index 3 fills {3}; reordering these entries would shift which value each
        // placeholder shows.
        Object[] params = new Object[4];
            params[0] = exceptionClassName;
            params[1] = methodType;
            params[2] = methodSignature;
            params[3] = causeChain;
        LogMessageBundle bundle = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String formatted = bundle.getLogMessage("com.sybase.djc.log.SystemExceptionLog.errorSystemExceptionWithCauseChain",params);
    
        String result = formatted;
        return result;
    
    }


    /* (non-Javadoc)
	 * @see com.sybase.djc.log.SystemExceptionLog#errorSystemExceptionWithStackTrace(java.lang.String, java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
    public void errorSystemExceptionWithStackTrace(String exceptionClassName, String methodType, String methodSignature, String stackTrace) {
        if (log.error()) {
            String message = format_errorSystemExceptionWithStackTrace( exceptionClassName, methodType, methodSignature, stackTrace);
            // The second argument names the method, matching the suffix of the bundle key used for
            // this message.
            log.error(this,"errorSystemExceptionWithStackTrace",message);
        }
    }
    
    public String format_errorSystemExceptionWithStackTrace( String exceptionClassName, String methodType, String methodSignature, String stackTrace)
    {
        // Same layout as the other format methods, with stackTrace at index 3 filling {3}.
        Object[] params = new Object[4];
            params[0] = exceptionClassName;
            params[1] = methodType;
            params[2] = methodSignature;
            params[3] = stackTrace;
        LogMessageBundle bundle = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String formatted = bundle.getLogMessage("com.sybase.djc.log.SystemExceptionLog.errorSystemExceptionWithStackTrace",params);
    
        String result = formatted;
        return result;
    
    }

}
