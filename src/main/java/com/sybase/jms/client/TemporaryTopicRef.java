package com.sybase.jms.client;

import com.sybase.djc.util.ExceptionUtil;

import javax.jms.JMSException;
import javax.jms.TemporaryTopic;

/**
 * A temporary topic tied to the session that created it; it cannot be deleted while subscribers
 * still hold a reference to it.
 */
public class TemporaryTopicRef extends TopicRef
    implements TemporaryTopic, CheckIfDeleted
{
    public TemporaryTopicRef(SessionImpl session) throws JMSException
    {
	super(newName(session));
	_session = session;
    }

    public void checkIfDeleted(String operation) throws JMSException
    {
	// A closed connection makes the topic unusable just as an explicit delete does.
	if (_deleted || _session.getConnection().isClosed()) {
	    throw new JMSException(
		MessageServiceClientLog.getInstance().errorCannotUseDeletedTopic(
		    operation));
	}
    }

    /**
     * Delete temporary topic.
     * An exception is thrown if we attempt to delete a TemporaryTopic for
     * which we still have subscribers
     */
    public void delete() throws JMSException
    {
	checkIfDeleted("delete");

	// The count is raised by each subscriber created on this topic and is lowered by
	// decrementRefCount.
	if (_refCount > 0) {
	    throw new JMSException(
		MessageServiceClientLog.getInstance().errorCannotDeleteInUseTempTopic());
	}

	// Deletion only sets a flag; after it every checkIfDeleted call throws.
	_deleted = true;
    }
    
    public String toString()
    {
	return "TemporaryTopic:" + _name;
    }

    /**
     * Create a new Topic name for the temporary topic from a session key
     * obtained with the connection factory's temporary topic template.
     */    
    private static String newName(SessionImpl session) throws JMSException
    {
	try {
	    ConnectionFactory cf = session.getConnectionFactory();
	    MessageService ms = session.getMessageService();
	    // The name is built from the session key's qid, pid and uid fields, giving
	    // "mt~<qid>~<pid>.<uid>".
	    MessageKey key = ms.getSessionKey(2, cf.getTemporaryTopicTemplate());
	    // If key.qid equals "javax.jms.TemporaryTopic" it is replaced by "".
	    if (key.qid.equals("javax.jms.TemporaryTopic"))			
		key.qid = "";
	    
	    return "mt~" + key.qid + "~" + key.pid + "." + key.uid;
	}
	catch (RuntimeException ex) {
	    // Runtime failures from the message service are rethrown as JMSException so callers handle
	    // a single checked type.
	    throw new JMSException(ExceptionUtil.causedBy(ex));
	}
    }
    
    synchronized public void incrementRefCount()
    {
	_refCount += 1;
    }

    synchronized public void decrementRefCount()
    {
	_refCount -= 1;
    }
    
    /**
     * Guarded by the synchronized increment and decrement methods; delete reads it without that
     * lock.
     */
    private int _refCount; // counter for the TopicSubscribers for this temporary topic
    private volatile boolean _deleted; // flag indicating if the temporary topic has been deleted
}
