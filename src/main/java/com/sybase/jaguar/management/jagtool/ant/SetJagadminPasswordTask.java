/*
 * Ant task that changes the jagadmin password through a SetJagadminPasswordCommand. The server
 * name, old password and new password attributes are each forwarded and validated by the command
 * as Ant sets them. execute() then checks the connection, attaches the shared context and runs the
 * command.
 */
package com.sybase.jaguar.management.jagtool.ant;

import com.sybase.jaguar.management.jagtool.UsageException;
import com.sybase.jaguar.management.jagtool.commands.SetJagadminPasswordCommand;

import org.apache.tools.ant.BuildException;

/**
 * Sets the Jagadmin password
 */

public class SetJagadminPasswordTask extends JagTask {

   private SetJagadminPasswordCommand _command;

   public void init() {
      // Runs before any attribute setter, which is why the setters can call _command directly.
      _command = new SetJagadminPasswordCommand();
      _command.setLogger(new JagTaskLogger(this));
   }

   public void setServerName(String serverName)
      throws Exception {

      try {
         _command.setServerName(serverName);
      }
      catch (UsageException uex) {
         // Rejected values surface as a build failure carrying the command's usage message and the
         // UsageException as cause.
         throw new BuildException(uex.getMessage(), uex);
      }
   }


   public void setOldPassword(String oldPassword)
      throws Exception {

      try {
         _command.setOldPassword(oldPassword);
      }
      catch (UsageException uex) {
         throw new BuildException(uex.getMessage(), uex);
      }
   }


   public void setNewPassword(String newPassword)
      throws Exception {

      try {
         _command.setNewPassword(newPassword);
      }
      catch (UsageException uex) {
         throw new BuildException(uex.getMessage(), uex);
      }
   }


   public void execute() throws BuildException {
      checkConnected();
      // Order matters here: the connection check, then the context, then run(). The setters only
      // store values, and nothing is sent until run().
      _command.setContext(getSharedContext());
      try {
         _command.run();
      }
      catch (Exception ex) {
         throw new BuildException(ex);
      }
   }



}
