package com.sybase.jaguar.management.jagtool;

/**
 * An entity id of the message service: a queue, topic, thread pool,
 * connection factory or the message service itself.
 */
public class JMSEntityIdentifier extends EntityIdentifier {

    /**
     * The entity types of the message service.
     */
    public static final String[] JMS_TYPES = new String[] {
        "MessageQueue",
        "MessageTopic",
        "ThreadPool",
        "QueueConnectionFactory",
        "TopicConnectionFactory",
        "MessageService"
    };

    /**
     * Parse a message service entity id, EntityType:EntityName.
     *
     * @exception EntityIdentifierException if the id is malformed or its type
     *            is not a message service type
     */
    public JMSEntityIdentifier(String entityId) throws EntityIdentifierException {
        // The parsing is the same as in EntityIdentifier, but only JMS_TYPES are accepted, so
        // "Package:Foo" is rejected here.
        super(entityId, JMS_TYPES);
    }
}
