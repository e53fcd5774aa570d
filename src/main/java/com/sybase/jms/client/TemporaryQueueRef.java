/*
 * A temporary queue destination named from a key that the session's message service issues for the
 * factory's temporary queue template. checkIfDeleted rejects use once delete() has run or the
 * session's connection is closed. delete() refuses while the count kept by incrementRefCount and
 * decrementRefCount is above zero.
 */
package com.sybase.jms.client;

import com.sybase.djc.util.ExceptionUtil;

import javax.jms.JMSException;
import javax.jms.TemporaryQueue;

public class TemporaryQueueRef extends QueueRef implements
	TemporaryQueue, CheckIfDeleted {

    private int _refCount;
    /**
     * Volatile, so checkIfDeleted sees a delete() from another thread without taking a lock.
     */
    private volatile boolean _deleted;

    public TemporaryQueueRef (SessionImpl session) throws JMSException
	{
		super(newName (session));
		_session = session;
	}

    public void checkIfDeleted (String operation) throws JMSException
	{
		if (_deleted || _session.getConnection().isClosed()) {
	    	throw new JMSException (
		    	MessageServiceClientLog.getInstance ()
		    	.errorCannotUseDeletedQueue (operation)
		    );
		}
	}

    @Override
    public void delete() throws JMSException
	{
		checkIfDeleted ("delete");
		if (_refCount > 0) {
			throw new JMSException(
				MessageServiceClientLog.getInstance ()
				.errorCannotDeleteInUseTempQueue());
		}
		_deleted = true;
	}

    @Override
    public String toString()
	{
		return "TemporaryQueue:"+_name;
	}

    /**
     * With qid 7, pid 3 and uid 12 the name is mq~7~3.12; runtime failures from the factory or
     * service become a JMSException.
     */
    private static String newName (SessionImpl session) throws JMSException
	{
		try {
			ConnectionFactory cf = session.getConnectionFactory ();
			MessageService ms = session.getMessageService ();
	    	MessageKey key = ms.getSessionKey (1, cf.getTemporaryQueueTemplate ());
			return "mq~" + key.qid + "~" + key.pid + '.' + key.uid;
		} catch (RuntimeException ex) {
			throw new JMSException (
				ExceptionUtil.causedBy (ex)
			);
		}
	}

    public synchronized void incrementRefCount ()
	{
		_refCount ++;
	}

    public synchronized void decrementRefCount ()
	{
		_refCount --;
	}

}
