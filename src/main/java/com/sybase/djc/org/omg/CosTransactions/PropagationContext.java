/*
 * A mutable struct for the IDL PropagationContext. Public fields hold the timeout, the current
 * identity, its parent identities and an Any of extra data, and getters and setters give a second
 * way in.
 */
package com.sybase.djc.org.omg.CosTransactions;

final public class PropagationContext implements org.omg.CORBA.portable.IDLEntity {
	public PropagationContext() {
	}

	/**
	 * Stores each argument by reference, so the parents array is shared with the caller rather
	 * than copied.
	 */
	public PropagationContext(int timeoutX, TransIdentity currentX,
			TransIdentity[] parentsX, org.omg.CORBA.Any implementation_specific_dataX) {
		timeout = timeoutX;
		current = currentX;
		parents = parentsX;
		implementation_specific_data = implementation_specific_dataX;
	}

	public void setTimeout(int timeout) {
		this.timeout = timeout;
	}

	public int getTimeout() {
		return timeout;
	}

	public void setCurrent(TransIdentity current) {
		this.current = current;
	}

	public TransIdentity getCurrent() {
		return current;
	}

	public void setParents(TransIdentity[] parents) {
		this.parents = parents;
	}

	public TransIdentity[] getParents() {
		return parents;
	}

	public void setImplementation_specific_data(
			org.omg.CORBA.Any implementation_specific_data) {
		this.implementation_specific_data = implementation_specific_data;
	}

	public org.omg.CORBA.Any getImplementation_specific_data() {
		return implementation_specific_data;
	}
	/**
	 * Sent on the wire as an unsigned long, so values read back above 2147483647 become negative.
	 */
	public int timeout;
	public TransIdentity current;
	public TransIdentity[] parents;
	public org.omg.CORBA.Any implementation_specific_data;
}
