/*
 * Implements a JMS queue browser that checks its queue and selector when it is created. On each
 * getEnumeration it fetches a snapshot of matching messages from the message service of the
 * session's connection. getInstance builds the object through the Component and calls init before
 * returning it. close only sets a flag: later getEnumeration calls then fail in checkOpen, while
 * the getters keep working.
 */
package com.sybase.jms.client;

import com.sybase.djc.Component;
import com.sybase.djc.expression.Parser;
import com.sybase.djc.util.ExceptionUtil;

import java.util.Enumeration;
import java.util.NoSuchElementException;

import javax.jms.InvalidDestinationException;
import javax.jms.InvalidSelectorException;
import javax.jms.JMSException;
import javax.jms.Queue;
import javax.jms.QueueBrowser;

public abstract class QueueBrowserImpl 
implements QueueBrowser
{
  public static final Component component =
    new Component(QueueBrowserImpl.class);


  /**
   * If init throws, the instance is not returned and the exception reaches the caller.
   */
  public static QueueBrowserImpl
  getInstance(SessionImpl queueSession, Queue queue, String messageSelector)
  throws JMSException {
    QueueBrowserImpl queueBrowser = (QueueBrowserImpl) component.getInstance();
    queueBrowser.init(queueSession, queue, messageSelector);
    return queueBrowser;
  }


  /* 
   * (non-Javadoc)
   * @see javax.jms.QueueBrowser#close()
   */
  @Override
  public void 
  close() 
  throws JMSException {
    // Leaves enumerations already returned untouched; they keep iterating over their own arrays.
    _closed = true;
  }
  

  /* 
   * (non-Javadoc)
   * @see javax.jms.QueueBrowser#getEnumeration()
   */
  @Override
  public Enumeration
  getEnumeration()
  throws JMSException {
    checkOpen();
    
    MessageImpl[] messages;
    // JMSExceptions pass through unchanged, and RuntimeExceptions from the service are wrapped, so
    // callers see only JMSException.
    try {
      messages = _session
        .getConnection()
          .getMessageService()
            .browse(_queue.getQueueName(), _messageSelector);
    }
    catch(JMSException ex) { throw ex; }
    catch(RuntimeException ex) { throw new JMSException(ExceptionUtil.causedBy(ex)); }
    
    // The Enumeration walks this fixed array, so messages arriving after browse returns are never
    // seen through it.
    final MessageImpl[] finalMessages = messages;
    
    return
      new Enumeration()
      {
        int index = 0;
        
        public boolean
        hasMoreElements() {
          return index < finalMessages.length;
        }
        
        public Object
        nextElement() {
          // Past the end, for example a third call on a two-message array, this throws
          // NoSuchElementException as the Enumeration contract requires.
          if (!hasMoreElements()) throw new NoSuchElementException();
          return finalMessages[index++];
        }
      };
  }
  

  /* 
   * (non-Javadoc)
   * @see javax.jms.QueueBrowser#getMessageSelector()
   */
  @Override
  public String 
  getMessageSelector() {
    return _messageSelector;
  }


  /* 
   * (non-Javadoc)
   * @see javax.jms.QueueBrowser#getQueue()
   */
  @Override
  public Queue 
  getQueue() {
    return _queue;
  }
  

  //******************************
  //*  PROTECTED
  //******************************
  private boolean _closed;
  private SessionImpl _session;
  private Queue _queue;
  private String _messageSelector;


  //**********
  //*  INIT
  //**********
  protected void
  init(SessionImpl queueSession, Queue queue, String messageSelector)
  throws JMSException {
    // Fields are assigned before validation, so an init that fails still leaves them set on the
    // instance.
    _session = queueSession;
    _queue = queue;
    _messageSelector = messageSelector;
    
    // A null queue is rejected with InvalidDestinationException.
    if (queue == null) throw new InvalidDestinationException("null");
    
    // A null selector means no filtering and skips parsing entirely.
    if (_messageSelector != null)
    {
      Parser parser = Parser.getInstance();
      try {
        // Parse as a message selector expression.
        parser.parse(messageSelector, Parser.JMS_SELECTOR);
      }
      catch(Exception ex) {
        // Any parse error becomes an InvalidSelectorException carrying the parser's text, so a bad
        // selector fails when the browser is created rather than when it is browsed.
        throw new InvalidSelectorException(ex.toString());
      }
    }
  }

  
  //**********
  //*  Validation
  //**********
  protected void
  checkOpen() 
  throws JMSException {
    // The text comes from the subclass's formatBrowserClosed.
    if (_closed) throw new JMSException(formatBrowserClosed());
  }
  
  
  /**
   * Supplied by the concrete subclass; QueueBrowserImpl_DJC returns a fixed string.
   */
  protected abstract String
    formatBrowserClosed();


} //..... End Of QueueBrowserImpl .....
