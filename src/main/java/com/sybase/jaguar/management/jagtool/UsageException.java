package com.sybase.jaguar.management.jagtool;

/**
 * This exception is used to signal that the user issued a command with
 * invalid usage.
 */
public class UsageException extends JTException {
  /**
   * Used when only the command is known; the message is left to JTException.
   */
  public UsageException( Command c ) {
    super(c);
  }
  /**
   * errorMsg explains what was wrong in how the command was used.
   */
  public UsageException(String errorMsg, Command c) {
    super(errorMsg,c);
  }
}
