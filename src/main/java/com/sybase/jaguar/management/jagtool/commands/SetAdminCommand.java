/*
 * Switches the connected server into admin mode through its management operations, passing an
 * optional reason. run reads the server's status first and calls setAdmin only when that status
 * equals ready. Otherwise it prints a message and sets a nonzero command status without raising an
 * error.
 */
package com.sybase.jaguar.management.jagtool.commands;

import com.sybase.jaguar.management.jagtool.BaseCommand;
import com.sybase.jaguar.management.jagtool.JTContext;
import com.sybase.jaguar.management.jagtool.JTException;
import com.sybase.jaguar.management.jagtool.JTResourceManager;
import com.sybase.jaguar.system.ManagementOperations;

/**
 * <P>
 * The SetAdminCommand places the server in admin mode.
 * </P>
 */
public class SetAdminCommand extends BaseCommand
{
   public static final String READY_STATUS = "ready";
   private static JTResourceManager _resources = 
      new JTResourceManager(SetAdminCommand.class);

   // Fields specified on the command line
   private String _reasonProp = "";

   public String getName()
   {
      return _resources.getString("setAdminName");
   }

   public String getDescription()
   {
      return _resources.getString("setAdminDesc");
   }

   public String getUsage()
   {
      return _resources.getString("setAdminUsage");
   }

   public void setReason(String reasonProp) throws Exception
   {
      _reasonProp = reasonProp;
   }

   public void setArgs(String[] args) throws Exception
   {
      // Only the first argument is used as the reason; with no arguments the reason stays the
      // empty string.
      if (args.length > 0)
      {
         String arg = args[0];
         setReason(arg);
      }
   }

   public void run() throws Exception
   {
      verifyContext();

      JTContext context = (JTContext)getBaseJTContext();
      ManagementOperations management = context.getManagementOperations();
      String serverName = management.getServer();

      // Do nothing if the server is not in the ready state.
      String status = management.getStatus();
      // Any status other than ready takes this path and prints the already-in-admin message, with
      // _commandStatus set to 1 even though no exception is thrown.
      if (!status.equals(READY_STATUS))
      {
         String alreadyMsg = _resources.getString("setAdminAlreadyInAdminMode", 
                                                  new String[]{"Server", serverName});
         println(alreadyMsg);
         _commandStatus = 1;
         return;
      }

      try
      {
         management.setAdmin(_reasonProp);
      }
      catch(Exception ex)
      {
         // The original failure is kept as the cause, and the message names the server that could
         // not be switched.
         throw new JTException(_resources.getString("setAdminFailMsg", 
                               new String[]{"Server", serverName}), this, ex);
      }

      println(_resources.getString("setAdminSuccessMsg", new String[]{"Server", serverName}));
   }

   public boolean supportsLocalExecution()
   {
      return false;
   }
}
