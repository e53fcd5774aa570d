/*
 * Ant task that shuts the server down by running a ShutdownCommand on the shared context after the
 * connection check. Any Exception fails the build.
 */
package com.sybase.jaguar.management.jagtool.ant;

import com.sybase.jaguar.management.jagtool.commands.ShutdownCommand;

import org.apache.tools.ant.BuildException;

/**
 * Shutdown the JagMgr
 */

public class ShutdownTask extends JagTask {

   private ShutdownCommand _command;

   public void init() {
      _command = new ShutdownCommand();
      _command.setLogger(new JagTaskLogger(this));
   }

   public void execute() throws BuildException {
      checkConnected();
      // checkConnected() comes first, so the command is never run with a context when the check
      // fails.
      _command.setContext(getSharedContext());
      try {
         _command.run();
      }
      catch (Exception ex) {
         throw new BuildException(ex);
      }
   }



}
