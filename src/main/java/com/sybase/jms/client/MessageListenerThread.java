/*
 * Runs a daemon thread that takes messages from one consumer and hands each to a MessageListener
 * until shutdown sets the stopping flag or the session begins closing. While running it puts the
 * consumer into deferred-acknowledge and retain-lock modes and resets both in its finally block.
 * Each message is handled under the session's listener write lock, after which the session's
 * consumer read lock is released, a lock this class never acquires itself. Errors are logged and
 * followed by an exponential back-off, and shutdown keeps interrupting the consumer until run
 * marks the thread stopped.
 */
package com.sybase.jms.client;

import com.sybase.djc.log.ExceptionLog;
import com.sybase.djc.util.ReadWriteLock;
import com.sybase.djc.util.ThreadUtil;

import javax.jms.MessageListener;
import javax.jms.Session;

/*************************************************************
 *  MessageListenerThread - listens for messages for a MessageConsumer
 *************************************************************/
public class MessageListenerThread extends Thread
{
  private static final String RUN_METHOD = "com.sybase.jms.client.MessageListenerThread.run";
  
  private MessageConsumerImpl   _consumer;
  private MessageListener       _listener;
  
  /**
   * Starts true, so shutdown called before run begins returns at once; run sets it false and its
   * finally block sets it true again, which ends shutdown's wait.
   */
  private volatile boolean _stopped  = true;  // running when started
  /**
   * Written by the thread calling shutdown and read by the run loop, hence volatile; once set the
   * loop exits at its next test, even if run starts later.
   */
  private volatile boolean _stopping = false;

  /*************************************************************
   * run
   *************************************************************/
  public void run ()
  {
    this._consumer.setDeferAcknowledge (true);
    // With retain-lock on, receive leaves the consumer read lock held, and the finally block below
    // releases it once the message has been acknowledged.
    this._consumer.setRetainLock (true);
    this._stopped = false;

    try
    {
      // Back-off value passed to ThreadUtil.sleep; it is reset to 1 after an empty receive or a
      // successful listener call.
      long retryDelay = 1;

      SessionImpl             session        = this._consumer.getSession  ();
      ReadWriteLock           lock           = session.getConsumerLock    ();
      ReadWriteLock           listenerLock   = session.getListenerLock    ();
      int                     acknowledge    = session.getAcknowledgeMode ();
      boolean                 transacted     = session.getTransacted      ();
      // Only a non-transacted AUTO_ACKNOWLEDGE session is acknowledged by this thread; DUPS_OK and
      // CLIENT modes are not acknowledged here.
      boolean                 autoAcknowledge    
        = !transacted && acknowledge == Session.AUTO_ACKNOWLEDGE ;
        
      while (!this._stopping && !session.isClosing ())
      {
        try
        {
          MessageImpl msg = (MessageImpl) this._consumer.receive ();
          // A null result skips the listener and both lock releases, so the loop just re-tests its
          // stop conditions.
          if (msg == null)
          {
            retryDelay = 1;
            continue;
          }
          
          // The write lock keeps onMessage and the acknowledgement that follows it exclusive of
          // other holders of the session listener lock.
          listenerLock.acquireWriteLock ();
          try
          {
            try
            {
              this._listener.onMessage (msg);
              retryDelay = 1;
            }
            catch (RuntimeException e)
            {
              ExceptionLog.getInstance ();
              ExceptionLog.log (e, this._listener.getClass ().getName ()
                  + ".onMessage");

              // If the listener throws an exception, recover the session
              // unless we are transacted or acknowledge explicitly
              if (!transacted 
                  && (acknowledge == Session.AUTO_ACKNOWLEDGE 
                      || acknowledge == Session.DUPS_OK_ACKNOWLEDGE))
              {
                // The session is recovered before the exception reaches the outer handler, which
                // logs it and applies the back-off.
                session.recover ();
              }

              // Rethrow the exception to be logged.
              throw e;
            }
            
            if (autoAcknowledge)
            {
              int flags = msg.getFlags ();
              // Example: flags 256|2 masked with RECOVERED give 256, which is non-zero, so a
              // recovered message is not acknowledged here.
              if ((flags & MessageFlag.RECOVERED) == 0)
              {
                session.acknowledgeNow (msg);
              }
            }
          }
          finally
          {
            // release after autoAcknowledge is performed.
            listenerLock.releaseWriteLock ();
            // release the consumer lock after the message is acknowledged.
            lock.releaseReadLock ();
          }
        }
        catch (Throwable t)
        {
          ExceptionLog.getInstance ();
          // Delays run 1, 2, 4 and so on; doubling stops once the value reaches 10000 or more, so
          // the largest delay is 16384.
          ExceptionLog.log (t, RUN_METHOD);
          
          // back off before retrying
          ThreadUtil.sleep (retryDelay);
          if (retryDelay < 10000)
          {
            retryDelay *= 2;
          }
        }
      }
    }
    catch (Throwable t)
    {
      // Catches failures outside the per-message handler, such as while fetching the session
      // settings, and then falls through to the cleanup.
      ExceptionLog.getInstance ();
      ExceptionLog.log (t, RUN_METHOD);
    }
    finally
    {
      this._consumer.setDeferAcknowledge (false);
      this._consumer.setRetainLock (false);
      this._stopped = true;
    }
  }

  /*************************************************************
   * stopping()
   *************************************************************/
  public boolean stopping()
  {
    return this._stopping;
  }

  /*************************************************************
   * Constructor.
   *************************************************************/
  protected MessageListenerThread(MessageConsumerImpl consumer,
                            MessageListener listener)
  {
    this._consumer = consumer;
    this._listener = listener;
    // As a daemon, the thread does not keep the JVM running.
    this.setDaemon (true); // make this a daemon
  }

  /*************************************************************
   * getListener()
   *************************************************************/
  protected MessageListener getListener()
  {
    return this._listener;
  }

  /*************************************************************
   *  Stops the listener thread.
   *************************************************************/
  protected synchronized void shutdown()
  {
    // Synchronized so that concurrent callers run one at a time; the poll delay doubles from 1
    // until it reaches 1024 and then stays there.
    long retryDelay = 1;
    this._stopping = true;
    
    while (!this._stopped)
    {
      // Interrupting the consumer lets a run loop that is waiting in receive come back and see
      // _stopping.
      this._consumer.interrupt();
      
      if (!this._stopped)
      {
        ThreadUtil.sleep (retryDelay);
        if (retryDelay < 1000)
        {
          retryDelay *= 2;
        }
      }
    }
  }

}
