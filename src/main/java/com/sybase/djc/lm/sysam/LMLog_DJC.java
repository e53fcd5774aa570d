/*
 * Concrete LMLog that writes each license-manager event to a static Log shared by the class. Every
 * event method checks whether its level (error, warn, info or debug) is enabled, and only then
 * calls its public format_ partner to build the text. Most format_ methods put their arguments, in
 * signature order, into an Object array. They then look the message up in the LogMessageBundle
 * under the LMLog class name plus the method name, matching the LogMethod entries declared in
 * LMLog$SA. format_debugSyLAPIException instead renders the exception through a FormatBuffer. None
 * of the format_ methods log.
 */
package com.sybase.djc.lm.sysam;

import com.sybase.djc.log.Log;
import com.sybase.djc.log.LogManager;
import com.sybase.djc.log.LogMessageBundle;
import com.sybase.djc.util.FormatBuffer;

public final class LMLog_DJC extends LMLog {
    /**
     * Requested for LMLog.class rather than this subclass, and static, so every instance logs
     * through the same Log.
     */
    static Log $djc_log = LogManager.getInstance().getLog(LMLog.class);

    public LMLog_DJC() {
        // init is the empty hook inherited from LMLog; because this class is final, no subclass
        // can override it to add work here.
        init();
    }

    @Override
    public void debugSyLAPIException(Throwable exception) {
        // The exception is formatted only after the debug check, so no cost is paid when debug
        // output is disabled.
        if ($djc_log.debug()) {
            String $message = format_debugSyLAPIException(exception);
            $djc_log.debug(this, "debugSyLAPIException", $message);
        }
    }
    
    public String format_debugSyLAPIException(Throwable exception) {
        FormatBuffer $fb = new FormatBuffer();
        $fb.append("");
        // Unlike the other format_ methods, this one bypasses the message bundle, so the debug
        // text depends only on how FormatBuffer renders the Throwable.
        $fb.format(exception);
        String $djc_result = $fb.toString();
        return $djc_result;
    }
    
    @Override
    public void errorDefaultLicenseFileDirectoryNotFound(String dir) {
        if ($djc_log.error()) {
            String $message = format_errorDefaultLicenseFileDirectoryNotFound(dir);
            $djc_log.error(this, "errorDefaultLicenseFileDirectoryNotFound", $message);
        }
    }
    
    public String format_errorDefaultLicenseFileDirectoryNotFound(String dir) {
        // The bundle is looked up by name on every call; nothing in this class caches it.
        Object[] $params = new Object[] { dir };
        LogMessageBundle $mb = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String $fm = $mb.getLogMessage("com.sybase.djc.lm.sysam.LMLog.errorDefaultLicenseFileDirectoryNotFound", $params);
        String $djc_result = $fm;
        return $djc_result;
    }
    
    @Override
    public void errorLicenseExpired(String feature, String version, String filter, String msg) {
        if ($djc_log.error()) {
            String $message = format_errorLicenseExpired(feature, version, filter, msg);
            $djc_log.error(this, "errorLicenseExpired", $message);
        }
    }
    
    public String format_errorLicenseExpired(String feature, String version, String filter, String msg) {
        // Positions 0 to 3 hold feature, version, filter and msg in signature order, so reordering
        // this array changes which value lands in each slot of the message.
        Object[] $params = new Object[] { feature, version, filter, msg };
        LogMessageBundle $mb = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String $fm = $mb.getLogMessage("com.sybase.djc.lm.sysam.LMLog.errorLicenseExpired", $params);
        String $djc_result = $fm;
        return $djc_result;
    }

    @Override
    public void errorLicenseExpiredIUnknownReason() {
        if ($djc_log.error()) {
            String $message = format_errorLicenseExpiredIUnknownReason();
            $djc_log.error(this, "errorLicenseExpiredIUnknownReason", $message);
        }
    }

    public String format_errorLicenseExpiredIUnknownReason() {
        // There are no arguments, so an empty array is passed and the text comes entirely from the
        // bundle entry.
        Object[] $params = new Object[] {};
        LogMessageBundle $mb = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String $fm = $mb.getLogMessage("com.sybase.djc.lm.sysam.LMLog.errorLicenseExpiredIUnknownReason", $params);
        String $djc_result = $fm;
        return $djc_result;
    }


    @Override
    public void infoDisableEmailNotification() {
        // Gated on info(), not error(), so this notice follows the info setting.
        if ($djc_log.info()) {
            String $message = format_infoDisableEmailNotification();
            $djc_log.info(this, "infoDisableEmailNotification", $message);
        }
    }
    
    public String format_infoDisableEmailNotification() {
        Object[] $params = new Object[] {  };
        LogMessageBundle $mb = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String $fm = $mb.getLogMessage("com.sybase.djc.lm.sysam.LMLog.infoDisableEmailNotification", $params);
        String $djc_result = $fm;
        return $djc_result;
    }
    
    @Override
    public void infoEnableEmailNotification(String recip) {
        if ($djc_log.info()) {
            String $message = format_infoEnableEmailNotification(recip);
            $djc_log.info(this, "infoEnableEmailNotification", $message);
        }
    }
    
    public String format_infoEnableEmailNotification(String recip) {
        // recip is passed through as given; no check for null or empty addresses is made here.
        Object[] $params = new Object[] { recip };
        LogMessageBundle $mb = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String $fm = $mb.getLogMessage("com.sybase.djc.lm.sysam.LMLog.infoEnableEmailNotification", $params);
        String $djc_result = $fm;
        return $djc_result;
    }

    @Override
    public void infoLicenseFileLocation(String fileLocation) {
        if ($djc_log.info()) {
            String $message = format_infoLicenseFileLocation(fileLocation);
            $djc_log.info(this, "infoLicenseFileLocation", $message);
        }
    }
    
    public String format_infoLicenseFileLocation(String fileLocation) {
        Object[] $params = new Object[] { fileLocation };
        LogMessageBundle $mb = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String $fm = $mb.getLogMessage("com.sybase.djc.lm.sysam.LMLog.infoLicenseFileLocation", $params);
        String $djc_result = $fm;
        return $djc_result;
    }

    /**
     * Same event as debugSyLAPIException but at info level. Its text comes from the bundle, with
     * the Throwable object itself as the single parameter.
     */
    @Override
    public void infoSyLAPIException(Throwable exception) {
        if ($djc_log.info()) {
            String $message = format_infoSyLAPIException(exception);
            $djc_log.info(this, "infoSyLAPIException", $message);
        }
    }
    
    public String format_infoSyLAPIException(Throwable exception) {
        Object[] $params = new Object[] { exception };
        LogMessageBundle $mb = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String $fm = $mb.getLogMessage("com.sybase.djc.lm.sysam.LMLog.infoSyLAPIException", $params);
        String $djc_result = $fm;
        return $djc_result;
    }
    
    @Override
    public void warnLogLevelIsNotSetProperly() {
        // Warn level, as is warnNoInstallDate below; neither takes arguments.
        if ($djc_log.warn()) {
            String $message = format_warnLogLevelIsNotSetProperly();
            $djc_log.warn(this, "warnLogLevelIsNotSetProperly", $message);
        }
    }
    
    public String format_warnLogLevelIsNotSetProperly() {
        Object[] $params = new Object[] {};
        LogMessageBundle $mb = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String $fm = $mb.getLogMessage("com.sybase.djc.lm.sysam.LMLog.warnLogLevelIsNotSetProperly", $params);
        String $djc_result = $fm;
        return $djc_result;
    }

    @Override
    public void warnNoInstallDate() {
        if ($djc_log.warn()) {
            String $message = format_warnNoInstallDate();
            $djc_log.warn(this, "warnNoInstallDate", $message);
        }
    }
    
    public String format_warnNoInstallDate() {
        // Empty parameter array, as in the other argument-free format_ methods.
        Object[] $params = new Object[] {};
        LogMessageBundle $mb = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String $fm = $mb.getLogMessage("com.sybase.djc.lm.sysam.LMLog.warnNoInstallDate", $params);
        String $djc_result = $fm;
        return $djc_result;
    }

}
