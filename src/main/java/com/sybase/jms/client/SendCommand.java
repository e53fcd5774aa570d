/*
 * Command carrying a queue name and a message for a later send. RemoteProxy queues these with
 * message.copy() when batching.
 */
package com.sybase.jms.client;

public
class SendCommand
    implements CommandType
{
    private String _queue;
    private MessageImpl _message;

    public SendCommand(String name, MessageImpl message) {
        _queue = name;
        _message = message;
    }

    public int getType() {
        return CommandType.SEND;
    }

    public String getQueue() {
        return _queue;
    }

    public MessageImpl getMessage() {
        return _message;
    }

    public String toString() {
        return "send(" + _queue + ", " + _message + ")";
    }
}
