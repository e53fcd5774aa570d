/*
 * Enumerates a LookupContext's bound names as Bindings, resolving each object through the
 * context's lookup only when next reaches it; the list and its length are taken at construction.
 */
package com.sybase.jms.client;

import java.util.LinkedList;
import java.util.NoSuchElementException;

import javax.naming.Binding;
import javax.naming.Context;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;

public class BindingEnumeration implements NamingEnumeration {

	private LinkedList _ncList = null;

	private int _counter = 0;

	private int _length = 0;

	private Context _context = null;

	protected BindingEnumeration(LookupContext context) {

		_context = context;
		_ncList = context.getBindingsList();
		_length = _ncList.size();
	}

	public void close() throws NamingException {
		_ncList = null;
	}

	public boolean hasMore() throws NamingException {
		return hasMoreElements();
	}

	public Object next() throws NamingException {
		// With three names, next returns indices 0, 1 and 2, and a fourth call throws
		// NoSuchElementException; lookup failures propagate as NamingException.
		if (_counter < _length) {
			String objName = (String) _ncList.get(_counter++);
			Object obj = _context.lookup(objName);
			return new Binding(objName, obj);
		}
		throw new NoSuchElementException("Index out of bounds. No More elements");
	}

	/**
	 * Must agree with next(): true while counter is below length.
	 */
	public boolean hasMoreElements() {
		return ((_length > _counter) ? true : false);
	}

	/**
	 * Enumeration cannot throw checked exceptions, so a NamingException is rethrown as
	 * NoSuchElementException carrying its text.
	 */
	public Object nextElement() {
		try {
			return next();
		}
		catch (NamingException e) {
			throw new NoSuchElementException(e.toString());
		}
	}
}
