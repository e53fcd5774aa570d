/*
 * Ant task that runs a SetAdminCommand, optionally with a reason attribute, after checking the
 * connection. It attaches the shared context before running the command.
 */
package com.sybase.jaguar.management.jagtool.ant;

import com.sybase.jaguar.management.jagtool.UsageException;
import com.sybase.jaguar.management.jagtool.commands.SetAdminCommand;

import org.apache.tools.ant.BuildException;

/**
 * Runs the set-admin command with an optional reason
 */

public class SetAdminTask extends JagTask {

   private SetAdminCommand _command;

   public void init() {
      _command = new SetAdminCommand();
      _command.setLogger(new JagTaskLogger(this));
   }

   public void setReason(String reasonProp)
      throws Exception {

      try {
         // Left unset, the command is never given a reason, because Ant only calls this setter
         // when the attribute appears.
         _command.setReason(reasonProp);
      }
      catch (UsageException uex) {
         // The command's usage message becomes the build error text.
         throw new BuildException(uex.getMessage(), uex);
      }
   }

   public void execute() throws BuildException {
      checkConnected();
      _command.setContext(getSharedContext());
      try {
         _command.run();
      }
      catch (Exception ex) {
         throw new BuildException(ex);
      }
   }



}
