package com.sybase.djc.lm;

import java.util.Date;

/**
 * Sybase product License Manager SPI.
 * <p>
 * This interface defines the API that is called by the FeatureManager to manage
 * product license and license expiration. A default implementation is provided
 * to license DataCenter using SySAM license format.
 */
public interface LicenseManager 
{
   /**
    * Initialize license manager - called at the start of server initialization.
    * This is just a place holder and is currently not used.
    */
   public void init();

   /**
    * Start the license manager - implementations should contact the SySAM lics
    * server if needed and get the current license type.
    */
   public void start();

   /**
    * Stop the license manager. At shutdown implementations should unload any
    * features that are currently loaded.
    */
   public void stop();

   /**
    * Checkout edition specific features - called before the attempt to set the
    *  License session variable to the license type.
    * 
    * @param editionTag The edition being checked out, typically one of:
    *   EXPRESS, EWP, or ENGINE
    * @return The edition string used in the LICENSE session variable. It is of
    *   the form: [DATACENTER|PLATFORM] [EXPRESS|EWP|ENGINE] EDITION.
    */
   public String checkOutProductEdition(String editionTag);

   /**
    * Check to see if a particular feature is licensed.
    * 
    * @param feature The feature to check for, examples:
    *   "DataCenter Edition", "The Express Edition", etc.
    * 
    * @return true if feature is licensed, false otherwise.
    */
   public boolean isFeatureLicensed(String feature);

   /**
    * Get the expiration date for a feature.
    * 
    * @param feature The feature whose expiration date is to be checked.
    * @return A Date object indicating the expiration date. Implementations should
    * return null if the feature does not expire.
    */
   public Date getLicenseExpired(String feature);

   /**
    * Get the license notice for a feature.
    * 
    * @param feature The feature that has expired.
    * @return A String indicating the reason the feature expired. Implementations
    * should return null if the feature has not expired.
    */
   public String getLicenseNotice(String feature);
   
   /**
    * Checks to see if the maximum number of registered users has been reached.
    * A setting of "unlimited", should return Integer.MAX_VALUE.
    * 
    * @return the number of registered users allowed under the current license.
    */
    public int getMaxRegisteredUsers();
}
