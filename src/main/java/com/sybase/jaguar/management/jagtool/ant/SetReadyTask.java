/*
 * Ant task that runs a SetReadyCommand with the shared context after checking the connection. Any
 * failure is reported as a BuildException.
 */
package com.sybase.jaguar.management.jagtool.ant;

import com.sybase.jaguar.management.jagtool.commands.SetReadyCommand;

import org.apache.tools.ant.BuildException;

/**
 * Runs the set-ready command
 */

public class SetReadyTask extends JagTask {

   private SetReadyCommand _command;

   public void init() {
      _command = new SetReadyCommand();
      _command.setLogger(new JagTaskLogger(this));
   }

   public void execute() throws BuildException {
      checkConnected();
      // The context is attached on each execute() call, not in init(), so the command uses
      // whatever shared context exists when the task runs.
      _command.setContext(getSharedContext());
      try {
         _command.run();
      }
      catch (Exception ex) {
         throw new BuildException(ex);
      }
   }



}
