/*
 * Serializable queue reference identified only by its name. The session link is transient, so a
 * deserialized reference, or one never given a session, reports a null connection.
 * QueueSessionImpl.checkQueue compares that connection when the queue is temporary.
 */
package com.sybase.jms.client;

import java.io.Serializable;

import javax.jms.Queue;

public
class QueueRef
    implements Queue, Serializable
{
    static public QueueRef getInstance(String name) {
        return new QueueRef(name);
    }

    protected String _name;

    protected transient SessionImpl _session;

    public QueueRef(String name) {
        _name = name;
    }

    public String getQueueName() {
        return _name;
    }

    public String toString() {
        return "Queue:" + _name;
    }

    public ConnectionImpl getConnection() {
        if (_session != null) {
            return _session.getConnection();
        }
        return null;
    }
}
