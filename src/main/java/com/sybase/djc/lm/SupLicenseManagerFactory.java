package com.sybase.djc.lm;

import com.sybase.djc.SystemException;
import com.sybase.djc.log.ExceptionLog;

public class SupLicenseManagerFactory 
{
   /**
    * Named by string so this package compiles without that class; it is resolved only at run time.
    */
   private final static String SUP_LICENSE_MANAGER = "com.sybase.sup.server.lm.SySAMLicenseManager";
   
   /**
    * Get the license manager by instantiating the SySAM based
    * implementation class reflectively.
    * @return LicenseManager
    */
   public static SupLicenseManager getLicenseManager() 
   {
       try 
       {
           // Any failure to load, instantiate or cast is logged and then rethrown as an unchecked
           // SystemException.
           Class clazz = Class.forName(SUP_LICENSE_MANAGER);
           // Needs a public no-argument constructor; each call returns a new instance.
           return (SupLicenseManager) clazz.newInstance();
       } 
       catch (Exception e) 
       {
           ExceptionLog.log(e, "getLicenseManager()");
           throw new SystemException(e);
       }
   }
   

}
