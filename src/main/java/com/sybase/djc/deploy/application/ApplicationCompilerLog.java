/*
 * Declares the application compiler's log messages as abstract String methods and hands out the
 * log object held by a Component built from this class.
 */
package com.sybase.djc.deploy.application;

import com.sybase.djc.Component;
import com.sybase.djc.deploy.DeployToolLog;

public abstract class ApplicationCompilerLog extends DeployToolLog {
   /**
    * Created once when the class is initialized; getInstance asks it for the log object.
    */
   public static final Component component = new Component(ApplicationCompilerLog.class);

   public static final ApplicationCompilerLog getInstance() {
      // The result is cast to this abstract type, so the component must yield a subclass of
      // ApplicationCompilerLog or the cast throws ClassCastException.
      return (ApplicationCompilerLog)component.getInstance();
   }

   public abstract String errorBadConfigFileName(String configFile);

   public abstract String errorBadAltDd(String altDd);

   public abstract String infoChangingPackageName(String newName, String oldName);

   public abstract String errorMultipleConfigFiles(String file);

   public abstract String errorMultipleSybAppConfigFiles(String file);

   public abstract String errorMultipleSybEAServerConfigFiles(String file);

   public abstract String errorSybEAServerConfigNotImplementedYet();

   public abstract String warningIgnoredArchiveDoesNotExist(String archive);
}
