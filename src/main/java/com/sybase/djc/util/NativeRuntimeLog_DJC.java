/*
 * Implements the four NativeRuntimeLog methods by writing error-level entries to a Log obtained
 * for NativeRuntimeLog. Each error method first asks the log whether error output is enabled, and
 * only then calls its format_ partner, so the bundle lookup is skipped when errors are off. Each
 * format_ method packs its arguments into an array in declaration order. It then asks the
 * LogMessageBundle named com.sybase.djc.log.LogMessageBundle for the text under a key made of the
 * base class name plus the method name.
 */
package com.sybase.djc.util;

public final class NativeRuntimeLog_DJC extends NativeRuntimeLog
{
    /**
     * Obtained for the abstract class rather than this subclass, so entries appear under
     * NativeRuntimeLog's name.
     */
    static com.sybase.djc.log.Log $djc_log = com.sybase.djc.log.LogManager.getInstance().getLog(NativeRuntimeLog.class);
    
    public void  errorCouldNotGetMethod(java.lang.String libname, java.lang.String methodname)
    {
        if ($djc_log.error())
        {
            String $message_1 = format_errorCouldNotGetMethod(libname, methodname);
            // Passes this instance and the method name along with the text, so the entry records
            // where it came from.
            $djc_log.error(this, "errorCouldNotGetMethod", $message_1);
        }
    }

    public String  format_errorCouldNotGetMethod(final java.lang.String libname,final  java.lang.String methodname)
    {
        // Array order fixes which value the bundle receives first: libname at index 0, methodname
        // at index 1.
        Object $params_1[] = { libname, methodname };
        com.sybase.djc.log.LogMessageBundle $mb_2 = com.sybase.djc.log.LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String $fm_3 = $mb_2.getLogMessage("com.sybase.djc.util.NativeRuntimeLog.errorCouldNotGetMethod", $params_1);
        
        final String $djc_result = $fm_3;
        return $djc_result;
    }
    
    public void  errorCouldNotLoadLibrary(java.lang.String libname)
    {
        if ($djc_log.error())
        {
            String $message_1 = format_errorCouldNotLoadLibrary(libname);
            $djc_log.error(this, "errorCouldNotLoadLibrary", $message_1);
        }
    }

    public String  format_errorCouldNotLoadLibrary(final  java.lang.String libname)
    {
        Object $params_1[] = { libname};
        com.sybase.djc.log.LogMessageBundle $mb_2 = com.sybase.djc.log.LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String $fm_3 = $mb_2.getLogMessage("com.sybase.djc.util.NativeRuntimeLog.errorCouldNotLoadLibrary", $params_1);
        
        final String $djc_result = $fm_3;
        return $djc_result;
    }
    
    public void  errorCouldNotOpenFile(java.lang.String filename)
    {
        if ($djc_log.error())
        {
            String $message_1 = format_errorCouldNotOpenFile(filename);
            $djc_log.error(this, "errorCouldNotOpenFile", $message_1);
        }
    }

    public String  format_errorCouldNotOpenFile(final  java.lang.String filename)
    {
        Object $params_1[] = { filename};
        com.sybase.djc.log.LogMessageBundle $mb_2 = com.sybase.djc.log.LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String $fm_3 = $mb_2.getLogMessage("com.sybase.djc.util.NativeRuntimeLog.errorCouldNotOpenFile", $params_1);
        
        final String $djc_result = $fm_3;
        return $djc_result;
    }
    
    public void  errorprintLogMessage(java.lang.String log)
    {
        if ($djc_log.error())
        {
            String $message_1 = format_errorprintLogMessage(log);
            $djc_log.error(this, "errorprintLogMessage", $message_1);
        }
    }

    /**
     * The key ends in errorprintLogMessage, with lower-case print, matching the method name
     * character for character.
     */
    public String  format_errorprintLogMessage(final  java.lang.String log)
    {
        Object $params_1[] = { log};
        com.sybase.djc.log.LogMessageBundle $mb_2 = com.sybase.djc.log.LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String $fm_3 = $mb_2.getLogMessage("com.sybase.djc.util.NativeRuntimeLog.errorprintLogMessage", $params_1);
        
        final String $djc_result = $fm_3;
        return $djc_result;
    }

}
