package com.sybase.jms.server;

import javax.ejb.EJBException;
import javax.ejb.MessageDrivenBean;
import javax.ejb.MessageDrivenContext;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageListener;
import javax.jms.TextMessage;

/**
 * A message-driven bean that prints the text of each message it gets.
 */
public class OrderBean implements MessageDrivenBean, MessageListener
{
    public void setMessageDrivenContext(MessageDrivenContext context) {
    }

    public void ejbCreate() {
    }

    public void ejbRemove() {
    }

    public void onMessage(Message message) {
        try {
            // The bean test searches server.out for this exact onMessage: prefix.
            System.out.println("onMessage: " + ((TextMessage) message).getText());
        } catch (JMSException ex) {
            // onMessage cannot throw the checked JMSException, so it is wrapped.
            throw new EJBException(ex);
        }
    }
}
