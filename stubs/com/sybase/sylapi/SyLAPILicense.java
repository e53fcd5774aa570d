// Stand-in for a licence entry of the licence API (SyLAPILicense): the fields its callers read.
package com.sybase.sylapi;

import java.util.Date;

public class SyLAPILicense
{
    public String featureName;

    public String notice;

    public Date licenseExpireDate;

    public Date graceExpireDate;
}
