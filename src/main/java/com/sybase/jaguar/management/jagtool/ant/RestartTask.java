/*
 * Ant task that restarts the server through a RestartCommand once the connection check passes. Any
 * Exception from the command fails the build.
 */
package com.sybase.jaguar.management.jagtool.ant;

import com.sybase.jaguar.management.jagtool.commands.RestartCommand;

import org.apache.tools.ant.BuildException;

/**
 * Restarts the JagMgr
 */

public class RestartTask extends JagTask {

   private RestartCommand _command;

   public void init() {
      // Ant calls init() before execute(), so the command and its task logger exist by the time
      // execute() uses them.
      _command = new RestartCommand();
      _command.setLogger(new JagTaskLogger(this));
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
