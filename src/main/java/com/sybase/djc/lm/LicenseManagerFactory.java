package com.sybase.djc.lm;

import com.sybase.djc.lm.sysam.SySAMLicenseManager;

/**
 * A factory to create license manager.
 */
public class LicenseManagerFactory 
{
   /**
    * Get the license manager. 
    * 
    * @param lm The String value of the LicenseManager property
    *    configuration. Currently not used.
    * @param fm The FeatureManager to use for callback and event notification.
    * 
    * @return The LicenseManager implementation (currently always a license
    * manager based on SySAM).
    */
   public static LicenseManager getLicenseManager(String lm, FeatureManager fm)
   {
      // The lm argument is ignored; every call builds a new SySAMLicenseManager around the given
      // FeatureManager.
      return new SySAMLicenseManager(fm);
   }
}
