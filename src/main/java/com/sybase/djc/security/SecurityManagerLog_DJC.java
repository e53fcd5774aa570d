package com.sybase.djc.security;

import com.sybase.djc.log.Log;
import com.sybase.djc.log.LogManager;
import com.sybase.djc.log.LogMessageBundle;

/**
 * NOTE: THIS CLASS IS GENERATED AUTOMATICALLY. DO NOT EDIT.
 */
public final class SecurityManagerLog_DJC extends SecurityManagerLog
{
   static Log log = LogManager.getInstance().getLog(SecurityManagerLog.class);
    
    
    public String errorForCSIV2Level()
    {
      String message = format_errorForCSIV2Level();
      if ( log.error() )
      {
         log.error( this,  "errorForCSIV2Level", message );
      }
      return message;

    }
    public String format_errorForCSIV2Level()
    {
      Object[] args = { };
      LogMessageBundle msgsBundle =
            LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
      String message = msgsBundle.getLogMessage("com.sybase.djc.security.SecurityManagerLog.errorForCSIV2Level", args);
    
      return message;
    }
    
    public String errorForExportNameTooSmall()
    {
      String message = format_errorForExportNameTooSmall();
      if ( log.error() )
      {
         log.error( this,  "errorForExportNameTooSmall", message );
      }
      return message;

    }
    public String format_errorForExportNameTooSmall()
    {
      Object[] args = { };
      LogMessageBundle msgsBundle =
            LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
      String message = msgsBundle.getLogMessage("com.sybase.djc.security.SecurityManagerLog.errorForExportNameTooSmall", args);
    
      return message;
    }
    
    public String errorForInvalidASN1Len()
    {
      String message = format_errorForInvalidASN1Len();
      if ( log.error() )
      {
         log.error( this,  "errorForInvalidASN1Len", message );
      }
      return message;

    }
    public String format_errorForInvalidASN1Len()
    {
      Object[] args = { };
      LogMessageBundle msgsBundle =
            LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
      String message = msgsBundle.getLogMessage("com.sybase.djc.security.SecurityManagerLog.errorForInvalidASN1Len", args);
    
      return message;
    }
    
    public String errorForInvalidASN1Tag()
    {
      String message = format_errorForInvalidASN1Tag();
      if ( log.error() )
      {
         log.error( this,  "errorForInvalidASN1Tag", message );
      }
      return message;

    }
    public String format_errorForInvalidASN1Tag()
    {
      Object[] args = { };
      LogMessageBundle msgsBundle =
            LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
      String message = msgsBundle.getLogMessage("com.sybase.djc.security.SecurityManagerLog.errorForInvalidASN1Tag", args);
    
      return message;
    }
    
    public String errorForInvalidInitCxt()
    {
      String message = format_errorForInvalidInitCxt();
      if ( log.error() )
      {
         log.error( this,  "errorForInvalidInitCxt", message );
      }
      return message;

    }
    public String format_errorForInvalidInitCxt()
    {
      Object[] args = { };
      LogMessageBundle msgsBundle =
            LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
      String message = msgsBundle.getLogMessage("com.sybase.djc.security.SecurityManagerLog.errorForInvalidInitCxt", args);
    
      return message;
    }
    
    public String errorForInvalidTokenID()
    {
      String message = format_errorForInvalidTokenID();
      if ( log.error() )
      {
         log.error( this,  "errorForInvalidTokenID", message );
      }
      return message;

    }
    public String format_errorForInvalidTokenID()
    {
      Object[] args = { };
      LogMessageBundle msgsBundle =
            LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
      String message = msgsBundle.getLogMessage("com.sybase.djc.security.SecurityManagerLog.errorForInvalidTokenID", args);
    
      return message;
    }
    
    public String errorForLoginContext(String ctxName, String user, String causeMessage)
    {
      String message = format_errorForLoginContext(ctxName, user, causeMessage);
      if ( log.error() )
      {
         log.error( this,  "errorForLoginContext", message );
      }
      return message;

    }
    public String format_errorForLoginContext(String ctxName, String user, String causeMessage)
    {
      Object[] args = new Object[ 3 ];
      
      int i = 0;
      
      
          args[ i ] = ctxName;
          i += 1;
          
      
          args[ i ] = user;
          i += 1;
          
      
          args[ i ] = causeMessage;
          i += 1;
          
       
      LogMessageBundle msgsBundle =
            LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
      String message = msgsBundle.getLogMessage("com.sybase.djc.security.SecurityManagerLog.errorForLoginContext", args);
    
      return message;
    }
    
    public String errorForMissingExportName()
    {
      String message = format_errorForMissingExportName();
      if ( log.error() )
      {
         log.error( this,  "errorForMissingExportName", message );
      }
      return message;

    }
    public String format_errorForMissingExportName()
    {
      Object[] args = { };
      LogMessageBundle msgsBundle =
            LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
      String message = msgsBundle.getLogMessage("com.sybase.djc.security.SecurityManagerLog.errorForMissingExportName", args);
    
      return message;
    }
    
    public String errorForMissingInitContext()
    {
      String message = format_errorForMissingInitContext();
      if ( log.error() )
      {
         log.error( this,  "errorForMissingInitContext", message );
      }
      return message;

    }
    public String format_errorForMissingInitContext()
    {
      Object[] args = { };
      LogMessageBundle msgsBundle =
            LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
      String message = msgsBundle.getLogMessage("com.sybase.djc.security.SecurityManagerLog.errorForMissingInitContext", args);
    
      return message;
    }
    
    public String errorForUnsupportedGSSMecOID()
    {
      String message = format_errorForUnsupportedGSSMecOID();
      if ( log.error() )
      {
         log.error( this,  "errorForUnsupportedGSSMecOID", message );
      }
      return message;

    }
    public String format_errorForUnsupportedGSSMecOID()
    {
      Object[] args = { };
      LogMessageBundle msgsBundle =
            LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
      String message = msgsBundle.getLogMessage("com.sybase.djc.security.SecurityManagerLog.errorForUnsupportedGSSMecOID", args);
    
      return message;
    }
    
    public String errorForWrongCSIV2MessageType(int msgType)
    {
      String message = format_errorForWrongCSIV2MessageType(msgType);
      if ( log.error() )
      {
         log.error( this,  "errorForWrongCSIV2MessageType", message );
      }
      return message;

    }
    public String format_errorForWrongCSIV2MessageType(int msgType)
    {
      Object[] args = new Object[ 1 ];
      
      int i = 0;
      
      
          args[ i ] = msgType;
          i += 1;
          
       
      LogMessageBundle msgsBundle =
            LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
      String message = msgsBundle.getLogMessage("com.sybase.djc.security.SecurityManagerLog.errorForWrongCSIV2MessageType", args);
    
      return message;
    }
    
    public String formatNoCurrentSubject()
    {
      String message = "";
    
            message += "No Current Subject";
            
      return message;
    }
    
    public String formatNoCurrentUser()
    {
      String message = "";
    
            message += "No Current User";
            
      return message;
    }
    
    public String infoForLoginContext(String ctxName, String user, String causeMessage)
    {
      String message = format_infoForLoginContext(ctxName, user, causeMessage);
      if ( log.info() )
      {
         log.info( this,  "infoForLoginContext", message );
      }
      return message;

    }
    public String format_infoForLoginContext(String ctxName, String user, String causeMessage)
    {
      Object[] args = new Object[ 3 ];
      
      int i = 0;
      
      
          args[ i ] = ctxName;
          i += 1;
          
      
          args[ i ] = user;
          i += 1;
          
      
          args[ i ] = causeMessage;
          i += 1;
          
       
      LogMessageBundle msgsBundle =
            LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
      String message = msgsBundle.getLogMessage("com.sybase.djc.security.SecurityManagerLog.infoForLoginContext", args);
    
      return message;
    }
    
    public String warnForLoginContext(String ctxName, String user, String causeMessage)
    {
      String message = format_warnForLoginContext(ctxName, user, causeMessage);
      if ( log.warn() )
      {
         log.warn( this,  "warnForLoginContext", message );
      }
      return message;

    }
    public String format_warnForLoginContext(String ctxName, String user, String causeMessage)
    {
      Object[] args = new Object[ 3 ];
      
      int i = 0;
      
      
          args[ i ] = ctxName;
          i += 1;
          
      
          args[ i ] = user;
          i += 1;
          
      
          args[ i ] = causeMessage;
          i += 1;
          
       
      LogMessageBundle msgsBundle =
            LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
      String message = msgsBundle.getLogMessage("com.sybase.djc.security.SecurityManagerLog.warnForLoginContext", args);
    
      return message;
    }
    
    public String warnLoginFailed(String user)
    {
      String message = format_warnLoginFailed(user);
      if ( log.warn() )
      {
         log.warn( this,  "warnLoginFailed", message );
      }
      return message;

    }
    public String format_warnLoginFailed(String user)
    {
      Object[] args = new Object[ 1 ];
      
      int i = 0;
      
      
          args[ i ] = user;
          i += 1;
          
       
      LogMessageBundle msgsBundle =
            LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
      String message = msgsBundle.getLogMessage("com.sybase.djc.security.SecurityManagerLog.warnLoginFailed", args);
    
      return message;
    }
    
    public String warnLoginFailedAccountLocked(String user, int secondsUntilUnlock)
    {
      String message = format_warnLoginFailedAccountLocked(user, secondsUntilUnlock);
      if ( log.warn() )
      {
         log.warn( this,  "warnLoginFailedAccountLocked", message );
      }
      return message;

    }
    public String format_warnLoginFailedAccountLocked(String user, int secondsUntilUnlock)
    {
      Object[] args = new Object[ 2 ];
      
      int i = 0;
      
      
          args[ i ] = user;
          i += 1;
          
      
          args[ i ] = secondsUntilUnlock;
          i += 1;
          
       
      LogMessageBundle msgsBundle =
            LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
      String message = msgsBundle.getLogMessage("com.sybase.djc.security.SecurityManagerLog.warnLoginFailedAccountLocked", args);
    
      return message;
    }
    
}
