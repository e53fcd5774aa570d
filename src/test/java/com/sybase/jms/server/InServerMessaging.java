package com.sybase.jms.server;

import com.sybase.djc.Component;
import com.sybase.djc.server.AfterLicence;

import java.util.concurrent.TimeUnit;

import javax.jms.QueueConnection;
import javax.jms.QueueConnectionFactory;
import javax.jms.QueueSession;
import javax.jms.Session;
import javax.jms.TextMessage;
import javax.jms.Topic;
import javax.jms.TopicConnection;
import javax.jms.TopicConnectionFactory;
import javax.jms.TopicSession;
import javax.jms.TopicSubscriber;
import javax.naming.Context;
import javax.naming.InitialContext;

/**
 * Run in a JVM of its own on a home: takes the server's steps after the licence, then, as code in
 * the server, calls an asynchronous method and uses the server's own JMS names. Prints what came
 * back.
 */
public class InServerMessaging
{
    public static void main(String[] args) throws Exception {
        AfterLicence.start("local");

        // started as the task scheduler starts the components of a package
        Object recorder = Component.forName(AsyncRecorder.class.getName()).getInstance();
        // Called reflectively because AsyncRecorder declares no start method.
        recorder.getClass().getMethod("start").invoke(recorder);
        ((AsyncRecorder) recorder).record("call");
        // poll gives null after 30 seconds, printed as "recorded: null".
        System.out.println("recorded: " + AsyncRecorder.calls.poll(30, TimeUnit.SECONDS));

        // as the server's start sets it
        System.setProperty(Context.INITIAL_CONTEXT_FACTORY, "com.sybase.djc.naming.InitialContextFactory");
        Context context = new InitialContext();
        QueueConnection qc = ((QueueConnectionFactory) context.lookup("java:comp/env/jms/QueueConnectionFactory")).createQueueConnection();
        QueueSession qs = qc.createQueueSession(false, Session.AUTO_ACKNOWLEDGE);
        qs.createSender(qs.createQueue("local")).send(qs.createTextMessage("queued"));
        // Sending works before start, but nothing is delivered to a receiver until the connection
        // starts.
        qc.start();
        // receive returns null after 10 seconds, and getText then throws.
        System.out.println("queue: " + ((TextMessage) qs.createReceiver(qs.createQueue("local")).receive(10000)).getText());
        TopicConnection tc = ((TopicConnectionFactory) context.lookup("java:comp/env/jms/TopicConnectionFactory")).createTopicConnection();
        TopicSession ts = tc.createTopicSession(false, Session.AUTO_ACKNOWLEDGE);
        Topic topic = ts.createTopic("local");
        // Made before publishing, since a non-durable subscriber only gets messages published
        // after it exists.
        TopicSubscriber subscriber = ts.createSubscriber(topic);
        tc.start();
        ts.createPublisher(topic).publish(ts.createTextMessage("published"));
        System.out.println("topic: " + ((TextMessage) subscriber.receive(10000)).getText());
        // Ends the JVM even if messaging threads are still running.
        System.exit(0);
    }
}
