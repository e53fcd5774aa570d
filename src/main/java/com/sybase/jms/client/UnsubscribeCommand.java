/*
 * Carries the name of a queue to unsubscribe as a command whose getType returns
 * CommandType.UNSUBSCRIBE, printed as unsubscribe(queue).
 */
package com.sybase.jms.client;

/**
 * Command to unsubscribe the given queue.
 */
public class UnsubscribeCommand implements CommandType
{
    public UnsubscribeCommand(String queue)
    {
        _queue = queue;
    }

    public int getType()
    {
        return CommandType.UNSUBSCRIBE;
    }

    public String getQueue()
    {
        return _queue;
    }

    public String toString()
    {
        return "unsubscribe(" + _queue + ")";
    }

    private String _queue;
}
