/*
 * Keeps the package's component classes in one public array, twenty-one entries ranging over
 * connections, connection factories, naming and lookup contexts, sessions, producers, consumers,
 * the queue browser and the message log. The abstract class holds nothing but this list.
 */
package com.sybase.jms.client;

/**
 * Application interface for configuring this package.
 */
public abstract class PackageInfo
{
  public static final Class[] components = {
    ConnectionImpl.class,

    ConnectionFactory.class,

    JmsProvider.class,

    LookupContext.class,

    MessageConsumerImpl.class,

    MessageProducerImpl.class,

    MessageServiceClientLog.class,

    NamingContext.class,

    QueueBrowserImpl.class,

    QueueConnectionFactory.class,

    QueueConnectionImpl.class,

    QueueReceiverImpl.class,

    QueueSenderImpl.class,

    QueueSessionImpl.class,

    RemoteProxy.class,

    SessionImpl.class,

    TopicConnectionFactory.class,

    TopicConnectionImpl.class,

    TopicPublisherImpl.class,

    TopicSessionImpl.class,

    TopicSubscriberImpl.class,
  };
}
