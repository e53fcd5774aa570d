/*
 * A naming Context whose instances come from a Component and are bound to a NamingContext by
 * getInstance. Lookups and the binding list are forwarded to that NamingContext. Because init is
 * private, getInstance is the only shown way to set it.
 */
package com.sybase.jms.client;

public abstract class LookupContext implements java.io.Serializable, javax.naming.Context {

	public final static com.sybase.djc.Component component = new com.sybase.djc.Component(LookupContext.class);


	/**
	 * Starts as null and is set only by init. lookup and getBindingsList call straight through it.
	 */
	private NamingContext _nc=null;


	// Creates an instance through the component and binds it to the naming context
	public static LookupContext getInstance(NamingContext nc) {
		LookupContext lc = (LookupContext)component.getInstance();
		lc.init(nc);
		return lc;
	}


	private void init(NamingContext nc) {
		_nc = nc;
	}


	public Object lookup(String name) throws javax.naming.NamingException {
		return _nc.lookup(name);
	}


	public java.util.LinkedList getBindingsList() {
		return _nc.getBindingList();
	}
}
