/*
 * Wraps one MessageListener as a Runnable: run() first calls the security manager's runAsSystem,
 * then enters that listener's $run receive loop.
 */
package com.sybase.ejb.server;

public class MessageListenerThread implements Runnable
{
  private MessageListener _ml;


  public MessageListenerThread(MessageListener ml)
  {
    _ml = ml;
  }

  @Override
  public void run()
  {
    com.sybase.djc.security.SecurityManager.getInstance().runAsSystem();
    _ml.$run();
  }
}
