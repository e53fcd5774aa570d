package com.sybase.jms.client;

import javax.jms.JMSException;

// Lets a destination check whether it has been deleted without knowing
// whether the caller is a producer or a consumer.

public interface CheckIfDeleted {

	/**
	 * The operation name lets the error say which call found the destination gone.
	 */
	public void checkIfDeleted(String operation) throws JMSException;

}
