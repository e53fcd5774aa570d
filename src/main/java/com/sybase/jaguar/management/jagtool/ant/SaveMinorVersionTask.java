/*
 * Ant task that saves an entity as a minor version through a SaveMinorVersionCommand. The entity
 * and comment attributes are validated by the command as Ant sets them. execute() then connects
 * the command to the shared context and runs it.
 */
package com.sybase.jaguar.management.jagtool.ant;

import com.sybase.jaguar.management.jagtool.UsageException;
import com.sybase.jaguar.management.jagtool.commands.SaveMinorVersionCommand;

import org.apache.tools.ant.BuildException;

/**
 * Saves the specified entity as a minor version
 */

public class SaveMinorVersionTask extends JagTask {

   private SaveMinorVersionCommand _command;

   public void init() {
      // Ant calls init() before applying attributes and before execute(), so every later method
      // here can dereference _command.
      _command = new SaveMinorVersionCommand();
      _command.setLogger(new JagTaskLogger(this));
   }

   public void setEntity(String entityProp)
      throws Exception {

      try {
         _command.setEntity(entityProp);
      }
      catch (UsageException uex) {
         // An invalid attribute stops the build while the file is configured, before execute() is
         // ever reached.
         throw new BuildException(uex.getMessage(), uex);
      }
   }

   public void setComment(String commentProp)
      throws Exception {

      try {
         _command.setComment(commentProp);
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
         // Checked and unchecked Exceptions from run() alike become a BuildException carrying the
         // original as its cause.
         throw new BuildException(ex);
      }
   }



}
