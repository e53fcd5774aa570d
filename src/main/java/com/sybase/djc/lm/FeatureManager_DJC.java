/*
 * Overrides the license-event methods of FeatureManager so that each one writes a message to a
 * static Log shared by the class. Each overriding method first asks the Log whether its level
 * (error or info) is enabled. Only then does it call its public format_ partner to build the text.
 * That partner puts the single argument into an Object array and looks the message up in the
 * LogMessageBundle under the FeatureManager class name plus the method name. The format_ methods
 * do not log themselves, so callers can get the text without writing it.
 */
package com.sybase.djc.lm;

import com.sybase.djc.log.Log;
import com.sybase.djc.log.LogManager;
import com.sybase.djc.log.LogMessageBundle;

public final class FeatureManager_DJC extends FeatureManager {
    /**
     * Requested for FeatureManager.class rather than this subclass, and static, so every instance
     * logs through the same Log.
     */
    static Log $djc_log = LogManager.getInstance().getLog(FeatureManager.class);

    public FeatureManager_DJC() {
    }

    @Override
    public void errorUnableToCheckoutProductEdition(String edition) {
        // Checking the level first skips the bundle lookup and formatting entirely when error
        // output is disabled.
        if ($djc_log.error()) {
            String $message = format_errorUnableToCheckoutProductEdition(edition);
            $djc_log.error(this, "errorUnableToCheckoutProductEdition", $message);
        }
    }
    
    public String format_errorUnableToCheckoutProductEdition(String edition) {
        Object[] $params = new Object[] { edition };
        // The bundle is fetched by name on every call; nothing in this class caches it.
        LogMessageBundle $mb = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        // The key is the FeatureManager class name plus the method name, and the edition is the
        // only parameter passed to the message.
        String $fm = $mb.getLogMessage("com.sybase.djc.lm.FeatureManager.errorUnableToCheckoutProductEdition", $params);
        String $djc_result = $fm;
        return $djc_result;
    }
    
    @Override
    public void infoLicenseFileDoesNotExist(String fileName) {
        if ($djc_log.info()) {
            String $message = format_infoLicenseFileDoesNotExist(fileName);
            $djc_log.info(this, "infoLicenseFileDoesNotExist", $message);
        }
    }
    
    public String format_infoLicenseFileDoesNotExist(String fileName) {
        Object[] $params = new Object[] { fileName };
        LogMessageBundle $mb = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String $fm = $mb.getLogMessage("com.sybase.djc.lm.FeatureManager.infoLicenseFileDoesNotExist", $params);
        String $djc_result = $fm;
        return $djc_result;
    }
    
    /**
     * Both expiry methods take the date already as a String, so the caller decides how it is
     * formatted before it reaches the message.
     */
    @Override
    public void infoLicenseHasExpired(String date) {
        if ($djc_log.info()) {
            String $message = format_infoLicenseHasExpired(date);
            $djc_log.info(this, "infoLicenseHasExpired", $message);
        }
    }
    
    public String format_infoLicenseHasExpired(String date) {
        Object[] $params = new Object[] { date };
        LogMessageBundle $mb = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String $fm = $mb.getLogMessage("com.sybase.djc.lm.FeatureManager.infoLicenseHasExpired", $params);
        String $djc_result = $fm;
        return $djc_result;
    }
    
    @Override
    public void infoLicenseWillExpireOn(String date) {
        if ($djc_log.info()) {
            String $message = format_infoLicenseWillExpireOn(date);
            $djc_log.info(this, "infoLicenseWillExpireOn", $message);
        }
    }
    
    public String format_infoLicenseWillExpireOn(String date) {
        Object[] $params = new Object[] { date };
        LogMessageBundle $mb = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String $fm = $mb.getLogMessage("com.sybase.djc.lm.FeatureManager.infoLicenseWillExpireOn", $params);
        String $djc_result = $fm;
        return $djc_result;
    }
    
    @Override
    public void infoServerRunDefaultEdition(String edition) {
        if ($djc_log.info()) {
            String $message = format_infoServerRunDefaultEdition(edition);
            $djc_log.info(this, "infoServerRunDefaultEdition", $message);
        }
    }
    
    public String format_infoServerRunDefaultEdition(String edition) {
        Object[] $params = new Object[] { edition };
        LogMessageBundle $mb = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String $fm = $mb.getLogMessage("com.sybase.djc.lm.FeatureManager.infoServerRunDefaultEdition", $params);
        String $djc_result = $fm;
        return $djc_result;
    }
}
