/*
 * Makes MessageListener concrete, with setDead as its only working override: it wraps the
 * inherited dead-letter copy in a MethodCall and passes that to the transaction manager's
 * invokeRequiresNew. $getComponent, $getContext and onMessage each throw
 * MethodNotImplementedException.
 */
package com.sybase.ejb.server;

import com.sybase.djc.Component;
import com.sybase.djc.MethodNotImplementedException;
import com.sybase.djc.transaction.TransactionContext;
import com.sybase.djc.transaction.TransactionManager;
import com.sybase.djc.util.MethodCall;

import javax.jms.Message;
import javax.jms.Session;

public final class MessageListener_DJC extends MessageListener
{
  private static final TransactionManager
    transactionManager = TransactionManager.getInstance();
  
  /**
   * Keyed by the setDead signature string, which has to change along with that method's parameter
   * list.
   */
  private static final TransactionContext
    transactionContext = TransactionContext.getInstance(MessageListener.class, "setDead(javax.jms.Message, javax.jms.Session)");

  @Override
  public Component $getComponent()
  {
    throw new MethodNotImplementedException();
  }

  @Override
  public MessageDrivenContext $getContext()
  {
    throw new MethodNotImplementedException();
  }

  @Override
  public void onMessage(Message message)
  {
    throw new MethodNotImplementedException();
  }

  // Runs setDead in a new transaction.
  @Override
  public void setDead(final Message message, final Session session)
  {
    final MethodCall methodCall = new MethodCall()
    {
      @Override
      public Object invoke()
      {
        // The inherited body copies the message to the dead queue and acknowledges the original,
        // wrapping any JMSException in SystemException.
        MessageListener_DJC.super.setDead(message, session);
        return null;
      }
    };
    
    transactionManager.invokeRequiresNew(methodCall, transactionContext);
  }
}
