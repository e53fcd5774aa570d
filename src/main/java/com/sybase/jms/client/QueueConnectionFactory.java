/*
 * Creates queue connections for a naming context: getInstance builds the factory through its
 * Component and calls init with that context. createQueueConnection without credentials uses the
 * factory's current message service. With credentials, it compares them to the naming context's.
 * On any difference it calls reconnect and backs the new connection with the message service of
 * the context that reconnect returns.
 */
package com.sybase.jms.client;

import com.sybase.djc.Component;

import javax.jms.JMSException;
import javax.jms.QueueConnection;

public abstract class QueueConnectionFactory
extends ConnectionFactory
implements javax.jms.QueueConnectionFactory 
{
  public static final Component component =
    new Component(QueueConnectionFactory.class);


  public static ConnectionFactory
  getInstance(NamingContext namingContext) {
    QueueConnectionFactory factory = (QueueConnectionFactory) component.getInstance();
    factory.init(namingContext);
    return factory;
  }


  /* (non-Javadoc)
   * @see javax.jms.QueueConnectionFactory#createQueueConnection()
   */
  @Override
  public QueueConnection 
  createQueueConnection() 
  throws JMSException {
    return (QueueConnection) QueueConnectionImpl.getInstance(this, getMessageService(), false);
  }


  /* (non-Javadoc)
   * @see javax.jms.QueueConnectionFactory#createQueueConnection(java.lang.String, java.lang.String)
   */
  @Override
  public QueueConnection 
  createQueueConnection(String username, String password)
  throws JMSException {
    // Null becomes the empty string, so passing null or an empty string gives the same comparison.
    if (username == null) username = "";
    if (password == null) password = "";
    
    String currentUsername = _namingContext.getUsername();
    String currentPassword = _namingContext.getPassword();
    
    // Both values must match; for example, the same username with a different password still goes
    // through reconnect.
    if (username.equals(currentUsername) && password.equals(currentPassword)) {
      return createQueueConnection();
    }
    else {
      NamingContext namingContext = reconnect(username, password);
      return (QueueConnection) QueueConnectionImpl.getInstance(this, namingContext.getMessageService(), false);
    }
  }


} //..... End Of QueueConnectionFactory .....
