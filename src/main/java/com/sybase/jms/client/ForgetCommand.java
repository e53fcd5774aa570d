/*
 * Wraps one message key as a command of type FORGET; toString renders it as forget(key).
 */
package com.sybase.jms.client;

public class ForgetCommand implements CommandType {
  private MessageKey _key;

  public ForgetCommand(MessageKey key) {
    _key = key;
  }

  public int getType() {
    return CommandType.FORGET;
  }

  public MessageKey getKey() {
    return _key;
  }

  /** for logging
    */
  public String toString() {
    return "forget(" + _key + ")";
  }
}
