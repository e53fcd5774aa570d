// Stand-in for the licence API's session class (SyLAPI): no licence service is here, so every call refuses.
package com.sybase.sylapi;

import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class SyLAPI
{
    private static final String REFUSED = "no licence service is available: licence refused";

    public static SyLAPI getSyLAPI()
    {
        return new SyLAPI();
    }

    public void init(int apiVersion, String product, String instance, String licenseFile,
        SyLAPIListener listener, String templateFile, String propFile, Locale locale,
        String localeMsgDir) throws SyLAPIException
    {
        throw new SyLAPIException(REFUSED);
    }

    public SyLAPILicense checkout(String featureName, String version, String filter,
        String group, int quantity, int flags) throws SyLAPIException
    {
        throw new SyLAPIException(REFUSED);
    }

    public ArrayList<SyLAPILicense> getReport() throws SyLAPIException
    {
        throw new SyLAPIException(REFUSED);
    }

    public String getLicenseAttr(SyLAPILicense license, String name) throws SyLAPIException
    {
        throw new SyLAPIException(REFUSED);
    }

    public String retrieveProperty(String name, boolean global) throws SyLAPIException
    {
        throw new SyLAPIException(REFUSED);
    }

    public void storeProperty(String name, String value, boolean global) throws SyLAPIException
    {
        throw new SyLAPIException(REFUSED);
    }

    public void enableEmailNotification(boolean enable) throws SyLAPIException
    {
        throw new SyLAPIException(REFUSED);
    }

    public void doHeartbeat() throws SyLAPIException
    {
        throw new SyLAPIException(REFUSED);
    }

    public void enableAutoHeartbeats(boolean enable) throws SyLAPIException
    {
        throw new SyLAPIException(REFUSED);
    }

    public int getHeartbeatInterval()
    {
        return 300;
    }

    public void setInstallDate(Date installDate) throws SyLAPIException
    {
        throw new SyLAPIException(REFUSED);
    }

    public void close() throws SyLAPIException
    {
    }
}
