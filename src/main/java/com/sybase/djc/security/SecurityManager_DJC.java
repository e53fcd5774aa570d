package com.sybase.djc.security;

/**
 * NOTE: THIS CLASS IS GENERATED AUTOMATICALLY. DO NOT EDIT.
 */
public final class SecurityManager_DJC extends SecurityManager
{
      
      public SecurityManager_DJC() {
        init();
      }
      
      public String formatCallerAtExcludedPort()
      {
        String message = "";
      
              message += "the client is connected to an excluded port";
              
        return message;
      }
      
      public String formatCallerAtRequiredPort()
      {
        String message = "";
      
              message += "the client is connected to a required port";
              
        return message;
      }
      
      public String formatCallerInExcludedRole()
      {
        String message = "";
      
              message += "the caller is in the excluded role";
              
        return message;
      }
      
      public String formatCallerInRequiredRole()
      {
        String message = "";
      
              message += "the caller is in the required role";
              
        return message;
      }
      
      public String formatCallerNotAtRequiredPorts()
      {
        String message = "";
      
              message += "the client is not connected to a required port";
              
        return message;
      }
      
      public String formatCallerNotInRequiredRoles()
      {
        String message = "";
      
              message += "the caller is not in any of the required roles";
              
        return message;
      }
      
}
