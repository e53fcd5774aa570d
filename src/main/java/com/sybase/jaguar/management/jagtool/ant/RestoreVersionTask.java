/*
 * Ant task that restores an entity to a saved version. The entity and version attributes go
 * straight to a RestoreVersionCommand built in init(). execute() checks the connection, hands the
 * command the shared context and runs it, turning any failure into a BuildException.
 */
package com.sybase.jaguar.management.jagtool.ant;

import com.sybase.jaguar.management.jagtool.UsageException;
import com.sybase.jaguar.management.jagtool.commands.RestoreVersionCommand;

import org.apache.tools.ant.BuildException;

/**
 * Restores the specified entity to a previously saved version
 */

public class RestoreVersionTask extends JagTask {

   private RestoreVersionCommand _command;

   public void init() {
      // Ant runs init() before it applies attributes, so setEntity and setVersion can rely on
      // _command being non-null.
      _command = new RestoreVersionCommand();
      _command.setLogger(new JagTaskLogger(this));
   }

   public void setEntity(String entityProp)
      throws Exception {

      try {
         _command.setEntity(entityProp);
      }
      catch (UsageException uex) {
         // A rejected value fails the build with the command's own usage message, and the
         // UsageException is kept as the cause.
         throw new BuildException(uex.getMessage(), uex);
      }
   }

   public void setVersion(String versionProp)
      throws Exception {

      try {
         _command.setVersion(versionProp);
      }
      catch (UsageException uex) {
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
         // Every Exception from run() is wrapped, including a BuildException, which ends up nested
         // inside the new one.
         throw new BuildException(ex);
      }
   }



}
