/*
 * Abstract logging facade for the SySAM license manager, with one abstract method per license
 * event. Callers reach the cached instance through getInstance, and the concrete class comes from
 * the Component built for LMLog.
 */
package com.sybase.djc.lm.sysam;

import com.sybase.djc.Component;

public abstract class LMLog {

    public static LMLog getInstance() {
        if (_lmLog == null) {
            synchronized (LMLog.class) {
                // Runs only while nothing is cached yet; the result of component.getInstance() is
                // cast to LMLog and kept in _lmLog for later calls.
                _lmLog = (LMLog) component.getInstance();
            }
        }
        return _lmLog;
    }

    public static final Component component = new Component(LMLog.class);

    /**
     * Empty hook; LMLog_DJC calls it from its constructor.
     */
    protected void init() {
    }

    public abstract void errorLicenseExpiredIUnknownReason();
    

    public abstract void errorLicenseExpired(String feature, String version,
            String filter, String msg);

    public abstract void infoEnableEmailNotification(String recip);

    public abstract void infoDisableEmailNotification();

    public abstract void warnNoInstallDate();

    public abstract void errorDefaultLicenseFileDirectoryNotFound(String dir);

    public abstract void warnLogLevelIsNotSetProperly();

    public abstract void infoLicenseFileLocation(String fileLocation);

    public abstract void debugSyLAPIException(Throwable exception);

    public abstract void infoSyLAPIException(Throwable exception);

    private static LMLog _lmLog = null;
}
