/*
 * Declares the console line logger. Callers such as ConsoleOutputStream fetch the instance through
 * the component and pass each line to infoPrintLine, which a concrete subclass implements to log
 * the line at INFO.
 */
package com.sybase.djc.log;

import com.sybase.djc.Component;
import com.sybase.djc.bootstrap.BootstrapObject;

public abstract class ConsoleOutput implements BootstrapObject {

  public static final Component component = new Component(ConsoleOutput.class);

  public static ConsoleOutput getInstance() {
    // The cast throws ClassCastException if the component supplies an object of some other type.
    return (ConsoleOutput)ConsoleOutput.component.getInstance();
  }

  // **********************************************************************
  // Abstract methods
  // **********************************************************************

  /**
   * @logMethod
   *   format: ${line}
   *   level: INFO
   */
  public abstract void infoPrintLine(String line);

}
