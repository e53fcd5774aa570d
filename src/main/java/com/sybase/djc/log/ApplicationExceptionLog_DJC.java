/*
 * Concrete ApplicationExceptionLog that writes every message at error level through one Log
 * obtained for ApplicationExceptionLog. Each log method first checks whether error level is on,
 * and only then calls its format_ partner. That partner packs the arguments into an array and
 * fetches text from LogMessageBundle under the key "com.sybase.djc.log.ApplicationExceptionLog."
 * plus the method name. The text, the method name and this object are then handed to the Log's
 * error call.
 */
package com.sybase.djc.log;

final public class ApplicationExceptionLog_DJC extends ApplicationExceptionLog
    {
    /**
     * Static and shared by all instances. It is assigned by the static block at the end of the
     * class, which runs at class initialization before any instance method can use it.
     */
    static Log $djc_log;

    public void errorApplicationException (String exceptionClassName, String methodType, String methodSignature)
        {
        // Checking the level first skips the bundle lookup and the formatting entirely when error
        // output is off.
        if ($djc_log.error())
            {           
            String $message_1 = format_errorApplicationException(exceptionClassName,methodType,methodSignature);
            $djc_log.error(this, "errorApplicationException", $message_1);
            }
        }

    public String format_errorApplicationException (String exceptionClassName, String methodType, String methodSignature)
        {
        // The array order follows the parameter order of the matching signature in
        // ApplicationExceptionLog$SA.
        Object[] $params_1 = {exceptionClassName,methodType,methodSignature};
        // The bundle is looked up by name on every call; this class keeps no reference to it.
        LogMessageBundle $mb_2 = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String $fm_3 = $mb_2.getLogMessage("com.sybase.djc.log.ApplicationExceptionLog.errorApplicationException", $params_1);
        String $djc_result = $fm_3;
        return $djc_result;
        }

    public void errorApplicationExceptionWithCauseChain (String exceptionClassName, String methodType, String methodSignature, String causeChain)
        {
        if ($djc_log.error())
            {           
            String $message_1 = format_errorApplicationExceptionWithCauseChain(exceptionClassName,methodType,methodSignature,causeChain);
            $djc_log.error(this, "errorApplicationExceptionWithCauseChain", $message_1);
            }
        }

    public String format_errorApplicationExceptionWithCauseChain (String exceptionClassName, String methodType, String methodSignature, String causeChain)
        {
        // Same as the three-argument form, with causeChain appended as the fourth array element.
        Object[] $params_1 = {exceptionClassName,methodType,methodSignature,causeChain};
        LogMessageBundle $mb_2 = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String $fm_3 = $mb_2.getLogMessage("com.sybase.djc.log.ApplicationExceptionLog.errorApplicationExceptionWithCauseChain", $params_1);
        String $djc_result = $fm_3;
        return $djc_result;
        }

    public void errorApplicationExceptionWithStackTrace (String exceptionClassName, String methodType, String methodSignature, String stackTrace)
        {
        if ($djc_log.error())
            {           
            String $message_1 = format_errorApplicationExceptionWithStackTrace(exceptionClassName,methodType,methodSignature,stackTrace);
            $djc_log.error(this, "errorApplicationExceptionWithStackTrace", $message_1);
            }
        }

    public String format_errorApplicationExceptionWithStackTrace (String exceptionClassName, String methodType, String methodSignature, String stackTrace)
        {
        Object[] $params_1 = {exceptionClassName,methodType,methodSignature,stackTrace};
        LogMessageBundle $mb_2 = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String $fm_3 = $mb_2.getLogMessage("com.sybase.djc.log.ApplicationExceptionLog.errorApplicationExceptionWithStackTrace", $params_1);
        String $djc_result = $fm_3;
        return $djc_result;
        }
    
    static
        {
        // Requested for the abstract ApplicationExceptionLog class, not for this subclass.
        $djc_log = LogManager.getInstance().getLog(ApplicationExceptionLog.class);
        }
    }
