/*
 * Ant task that sets the FIPS mode through a SetFipsModeCommand. The mode attribute is forwarded
 * to the command, while the PKCS#11 PIN attribute is refused outright. execute() runs the command
 * on the shared context after the connection check.
 */
package com.sybase.jaguar.management.jagtool.ant;

import com.sybase.jaguar.management.jagtool.UsageException;
import com.sybase.jaguar.management.jagtool.commands.SetFipsModeCommand;

import org.apache.tools.ant.BuildException;

/**
 * Turns FIPS mode on or off
 */

public class SetFipsModeTask extends JagTask {

   private SetFipsModeCommand _command;

   public void init() {
      _command = new SetFipsModeCommand();
      _command.setLogger(new JagTaskLogger(this));
   }

   public void setPkcs11Pin(String pkcs11PinProp)
      throws Exception {

      // Always throws, so naming this attribute in a build file fails the build as Ant applies it.
      // The PIN never reaches the command.
      throw new BuildException("setPkcs11Pin not supported");
   }

   public void setMode(String modeProp)
      throws Exception {

      try {
         _command.setMode(modeProp);
      }
      catch (UsageException uex) {
         // The mode string is checked by the command itself, and its usage message is what the
         // build reports.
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
