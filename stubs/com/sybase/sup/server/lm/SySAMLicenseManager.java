// Stand-in for the product's licence manager loaded by name in SupLicenseManagerFactory: it grants no licence, so start() always refuses.
package com.sybase.sup.server.lm;

import com.sybase.djc.SystemException;
import com.sybase.djc.lm.LicenseException;
import com.sybase.djc.lm.SupLicenseManager;

public class SySAMLicenseManager implements SupLicenseManager
{
    public SySAMLicenseManager()
    {
    }

    public void start()
    {
        throw new SystemException(new LicenseException("No product licence is available: the licence manager refuses to start."));
    }

    public void stop()
    {
    }

    public String getProductEditionString()
    {
        return null;
    }

    public String getProduct()
    {
        return null;
    }

    public String getVersion()
    {
        return null;
    }
}
