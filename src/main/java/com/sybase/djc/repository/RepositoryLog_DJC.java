/*
 * Implements every RepositoryLog method by formatting a message from LogMessageBundle and handing
 * it to one shared Log. Each public method has a format_ companion that packs its arguments into
 * an Object array in declaration order and looks up a bundle key made of the RepositoryLog class
 * name and the method name. The void methods test the level before formatting, so no text is built
 * when the level is off. The methods that return String always format, write only when the level
 * is on, and return the text either way.
 */
package com.sybase.djc.repository;

import com.sybase.djc.log.Log;
import com.sybase.djc.log.LogManager;
import com.sybase.djc.log.LogMessageBundle;

public final class RepositoryLog_DJC extends RepositoryLog
{
    /**
     * Static and fetched once when the class initializes; it is requested for RepositoryLog.class
     * rather than for this subclass, and every instance writes through it.
     */
    static Log $djc_log = LogManager.getInstance().getLog(RepositoryLog.class);
    /* (non-Javadoc)
     * @see com.sybase.djc.repository.RepositoryLog#errorInstanceNameReserved(java.lang.String)
     */
    @Override
    public java.lang.String errorInstanceNameReserved(java.lang.String instanceName)
    {
        // Formatted before the level test because the caller gets the message back even when error
        // logging is off.
        String $message_1 = format_errorInstanceNameReserved(instanceName);
        // The no-argument error() call is the level gate; the three-argument overload writes the
        // entry, tagged with this object and the method name.
        if($djc_log.error())
        {
            $djc_log.error(this,"errorInstanceNameReserved",$message_1);
        }
        String $djc_result = $message_1;
        return $djc_result;
    }
    /**
     * Builds the message for errorInstanceNameReserved; callers can get the text without writing
     * anything to the log.
     */
    public java.lang.String format_errorInstanceNameReserved(java.lang.String instanceName)
    {
        Object[] $params_1 = new Object[]{instanceName};
        // The bundle is looked up by name on every call; nothing here caches it.
        LogMessageBundle $mb_2 = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        // The key is the fully qualified abstract class name plus the method name, so renaming
        // either means changing this string too.
        String $fm_3 = $mb_2.getLogMessage("com.sybase.djc.repository.RepositoryLog.errorInstanceNameReserved",$params_1);
        String $djc_result = $fm_3;
        return $djc_result;
    }
    /* (non-Javadoc)
     * @see com.sybase.djc.repository.RepositoryLog#errorPropertiesFileNotFound(java.lang.String, java.lang.String, java.lang.Exception)
     */
    @Override
    public void errorPropertiesFileNotFound(java.lang.String type, java.lang.String file, java.lang.Exception ex)
    {
        // The level is tested first, so when error logging is off neither the bundle lookup nor
        // the formatting runs and nothing is returned.
        if($djc_log.error())
        {
            String $message_1 = format_errorPropertiesFileNotFound(type, file, ex);
            $djc_log.error(this,"errorPropertiesFileNotFound",$message_1);
        }
    }
    public java.lang.String format_errorPropertiesFileNotFound(java.lang.String type, java.lang.String file, java.lang.Exception ex)
    {
        // The exception object itself goes into the parameter array; the bundle decides how it is
        // rendered.
        Object[] $params_1 = new Object[]{type, file, ex};
        LogMessageBundle $mb_2 = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String $fm_3 = $mb_2.getLogMessage("com.sybase.djc.repository.RepositoryLog.errorPropertiesFileNotFound",$params_1);
        String $djc_result = $fm_3;
        return $djc_result;
    }
    /* (non-Javadoc)
     * @see com.sybase.djc.repository.RepositoryLog#errorPropertiesFileReadFailed(java.lang.String, java.lang.String, java.lang.Exception)
     */
    @Override
    public java.lang.String errorPropertiesFileReadFailed(java.lang.String type, java.lang.String file, java.lang.Exception ex)
    {
        // Same pattern as errorInstanceNameReserved: format first, write only if the error level
        // is on, and return the text.
        String $message_1 = format_errorPropertiesFileReadFailed(type, file, ex);
        if($djc_log.error())
        {
            $djc_log.error(this,"errorPropertiesFileReadFailed",$message_1);
        }
        String $djc_result = $message_1;
        return $djc_result;
    }
    /**
     * Packs type, file and the exception in that order under the read-failed key.
     */
    public java.lang.String format_errorPropertiesFileReadFailed(java.lang.String type, java.lang.String file, java.lang.Exception ex)
    {
        Object[] $params_1 = new Object[]{type, file, ex};
        LogMessageBundle $mb_2 = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String $fm_3 = $mb_2.getLogMessage("com.sybase.djc.repository.RepositoryLog.errorPropertiesFileReadFailed",$params_1);
        String $djc_result = $fm_3;
        return $djc_result;
    }
    /* (non-Javadoc)
     * @see com.sybase.djc.repository.RepositoryLog#errorPropertiesFileWriteFailed(java.lang.String, java.lang.String, java.lang.Exception)
     */
    @Override
    public java.lang.String errorPropertiesFileWriteFailed(java.lang.String type, java.lang.String file, java.lang.Exception ex)
    {
        // Formats first so the write-failure text can be returned even when error logging is
        // disabled.
        String $message_1 = format_errorPropertiesFileWriteFailed(type, file, ex);
        if($djc_log.error())
        {
            $djc_log.error(this,"errorPropertiesFileWriteFailed",$message_1);
        }
        String $djc_result = $message_1;
        return $djc_result;
    }
    /**
     * Packs type, file and the exception in that order under the write-failed key.
     */
    public java.lang.String format_errorPropertiesFileWriteFailed(java.lang.String type, java.lang.String file, java.lang.Exception ex)
    {
        Object[] $params_1 = new Object[]{type, file, ex};
        LogMessageBundle $mb_2 = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String $fm_3 = $mb_2.getLogMessage("com.sybase.djc.repository.RepositoryLog.errorPropertiesFileWriteFailed",$params_1);
        String $djc_result = $fm_3;
        return $djc_result;
    }
    /* (non-Javadoc)
     * @see com.sybase.djc.repository.RepositoryLog#errorPropertyFieldNotAccessible(java.lang.String, java.lang.String, java.lang.Exception)
     */
    @Override
    public java.lang.String errorPropertyFieldNotAccessible(java.lang.String className, java.lang.String fieldName, java.lang.Exception ex)
    {
        // Formats unconditionally, writes at error level only when enabled, and returns the
        // message.
        String $message_1 = format_errorPropertyFieldNotAccessible(className, fieldName, ex);
        if($djc_log.error())
        {
            $djc_log.error(this,"errorPropertyFieldNotAccessible",$message_1);
        }
        String $djc_result = $message_1;
        return $djc_result;
    }
    /**
     * Packs the class name, field name and exception, matching the three placeholders in the
     * attribute template.
     */
    public java.lang.String format_errorPropertyFieldNotAccessible(java.lang.String className, java.lang.String fieldName, java.lang.Exception ex)
    {
        Object[] $params_1 = new Object[]{className, fieldName, ex};
        LogMessageBundle $mb_2 = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String $fm_3 = $mb_2.getLogMessage("com.sybase.djc.repository.RepositoryLog.errorPropertyFieldNotAccessible",$params_1);
        String $djc_result = $fm_3;
        return $djc_result;
    }
    /* (non-Javadoc)
     * @see com.sybase.djc.repository.RepositoryLog#errorPropertySetNotAccessible(java.lang.String, java.lang.Exception)
     */
    @Override
    public java.lang.String errorPropertySetNotAccessible(java.lang.String className, java.lang.Exception ex)
    {
        // Formats unconditionally, writes only when error logging is enabled, and returns the
        // message.
        String $message_1 = format_errorPropertySetNotAccessible(className, ex);
        if($djc_log.error())
        {
            $djc_log.error(this,"errorPropertySetNotAccessible",$message_1);
        }
        String $djc_result = $message_1;
        return $djc_result;
    }
    /**
     * Packs the class name and the exception under the property-set-not-accessible key.
     */
    public java.lang.String format_errorPropertySetNotAccessible(java.lang.String className, java.lang.Exception ex)
    {
        Object[] $params_1 = new Object[]{className, ex};
        LogMessageBundle $mb_2 = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String $fm_3 = $mb_2.getLogMessage("com.sybase.djc.repository.RepositoryLog.errorPropertySetNotAccessible",$params_1);
        String $djc_result = $fm_3;
        return $djc_result;
    }
    /* (non-Javadoc)
     * @see com.sybase.djc.repository.RepositoryLog#infoReadingPropertiesFile(java.lang.String, java.lang.String)
     */
    @Override
    public void infoReadingPropertiesFile(java.lang.String type, java.lang.String file)
    {
        // Uses the info level gate; like the other void methods, it formats only after the level
        // test passes.
        if($djc_log.info())
        {
            String $message_1 = format_infoReadingPropertiesFile(type, file);
            $djc_log.info(this,"infoReadingPropertiesFile",$message_1);
        }
    }
    /**
     * Packs type and file, in that order, under the reading key.
     */
    public java.lang.String format_infoReadingPropertiesFile(java.lang.String type, java.lang.String file)
    {
        Object[] $params_1 = new Object[]{type, file};
        LogMessageBundle $mb_2 = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String $fm_3 = $mb_2.getLogMessage("com.sybase.djc.repository.RepositoryLog.infoReadingPropertiesFile",$params_1);
        String $djc_result = $fm_3;
        return $djc_result;
    }
    /* (non-Javadoc)
     * @see com.sybase.djc.repository.RepositoryLog#infoWritingPropertiesFile(java.lang.String, java.lang.String)
     */
    @Override
    public void infoWritingPropertiesFile(java.lang.String type, java.lang.String file)
    {
        // Info-level and void, so no text is built when info logging is disabled.
        if($djc_log.info())
        {
            String $message_1 = format_infoWritingPropertiesFile(type, file);
            $djc_log.info(this,"infoWritingPropertiesFile",$message_1);
        }
    }
    /**
     * Packs type and file, in that order, under the writing key.
     */
    public java.lang.String format_infoWritingPropertiesFile(java.lang.String type, java.lang.String file)
    {
        Object[] $params_1 = new Object[]{type, file};
        LogMessageBundle $mb_2 = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String $fm_3 = $mb_2.getLogMessage("com.sybase.djc.repository.RepositoryLog.infoWritingPropertiesFile",$params_1);
        String $djc_result = $fm_3;
        return $djc_result;
    }
    /* (non-Javadoc)
     * @see com.sybase.djc.repository.RepositoryLog#warnInvalidPropertySet(java.lang.String)
     */
    @Override
    public java.lang.String warnInvalidPropertySet(java.lang.String className)
    {
        // Warn-level counterpart of the String pattern: the message is always built and returned,
        // and written only if warn logging is on.
        String $message_1 = format_warnInvalidPropertySet(className);
        // The no-argument warn() is the level gate; warn(this, name, message) writes the entry.
        if($djc_log.warn())
        {
            $djc_log.warn(this,"warnInvalidPropertySet",$message_1);
        }
        String $djc_result = $message_1;
        return $djc_result;
    }
    /**
     * Packs only the class name under the invalid-property-set key.
     */
    public java.lang.String format_warnInvalidPropertySet(java.lang.String className)
    {
        Object[] $params_1 = new Object[]{className};
        LogMessageBundle $mb_2 = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String $fm_3 = $mb_2.getLogMessage("com.sybase.djc.repository.RepositoryLog.warnInvalidPropertySet",$params_1);
        String $djc_result = $fm_3;
        return $djc_result;
    }
    /* (non-Javadoc)
     * @see com.sybase.djc.repository.RepositoryLog#warnPropertyFieldNotInitialized(java.lang.String, java.lang.String)
     */
    @Override
    public java.lang.String warnPropertyFieldNotInitialized(java.lang.String className, java.lang.String fieldName)
    {
        // Formats unconditionally and writes at warn level only when enabled; the text is returned
        // in both cases.
        String $message_1 = format_warnPropertyFieldNotInitialized(className, fieldName);
        if($djc_log.warn())
        {
            $djc_log.warn(this,"warnPropertyFieldNotInitialized",$message_1);
        }
        String $djc_result = $message_1;
        return $djc_result;
    }
    /**
     * Packs the class name and field name, in that order, under the not-initialized key.
     */
    public java.lang.String format_warnPropertyFieldNotInitialized(java.lang.String className, java.lang.String fieldName)
    {
        Object[] $params_1 = new Object[]{className, fieldName};
        LogMessageBundle $mb_2 = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String $fm_3 = $mb_2.getLogMessage("com.sybase.djc.repository.RepositoryLog.warnPropertyFieldNotInitialized",$params_1);
        String $djc_result = $fm_3;
        return $djc_result;
    }
    /* (non-Javadoc)
     * @see com.sybase.djc.repository.RepositoryLog#warnPropertySetNotFound(java.lang.String)
     */
    @Override
    public java.lang.String warnPropertySetNotFound(java.lang.String className)
    {
        // Formats unconditionally, writes at warn level when enabled, and returns the message.
        String $message_1 = format_warnPropertySetNotFound(className);
        if($djc_log.warn())
        {
            $djc_log.warn(this,"warnPropertySetNotFound",$message_1);
        }
        String $djc_result = $message_1;
        return $djc_result;
    }
    /**
     * Packs only the class name under the property-set-not-found key; like every format_ method
     * here, it fetches the bundle by name on each call.
     */
    public java.lang.String format_warnPropertySetNotFound(java.lang.String className)
    {
        Object[] $params_1 = new Object[]{className};
        LogMessageBundle $mb_2 = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String $fm_3 = $mb_2.getLogMessage("com.sybase.djc.repository.RepositoryLog.warnPropertySetNotFound",$params_1);
        String $djc_result = $fm_3;
        return $djc_result;
    }
}
