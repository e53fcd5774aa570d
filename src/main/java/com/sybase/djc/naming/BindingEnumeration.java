package com.sybase.djc.naming;

import java.util.LinkedList;
import java.util.NoSuchElementException;

import javax.naming.Binding;
import javax.naming.Context;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;

/**
 *
 * This class is used to enumerate all of the bound objects 
 * in the name space represented by a <code>Context</code>.
 * <p>
 * Each element is a <code>Binding</code>.
 * If the flag _listType is true, the binding holds the class name
 * of the bound object instead of the object itself.
 * 
 */
public class BindingEnumeration implements NamingEnumeration {

    private boolean _listType = false;
    /**
     * Set to null by close; a later call to next then fails with NullPointerException while
     * hasMore can still report true.
     */
    private LinkedList _ncList = null;
    private int _counter = 0;
    private int _length = 0;
    private Context _context = null;
    private String _initialLookup = null;

    /** 
     * Creates an enumeration whose bindings hold the bound objects.
     */  
    protected BindingEnumeration(LookupContext nc)  {
	_context = nc;
	_initialLookup = nc.getInitialLookupString();
	// A root lookup of "/" already ends in a separator, so only other prefixes get one appended.
	// For example "a/b" becomes "a/b/".
	if (!_initialLookup.equals("/")) {
	    _initialLookup = _initialLookup + "/";
	} 
	_ncList = nc.getBindingsList();
	// The size is captured once, so names added to the list after construction are not enumerated.
	_length = _ncList.size();  	
    }

    /**
     * Creates an enumeration whose bindings hold class names
     * if listType is true.
     */
    protected BindingEnumeration(LookupContext nc, boolean listType) {
	this(nc);
	_listType = listType;
    }
    
    public void close() throws NamingException  {
	_ncList = null;
    }

    public boolean hasMore() throws NamingException  {
	return hasMoreElements();
    }

    public Object next() throws NamingException {
	if (_counter < _length) {
	    String name = (String)_ncList.get(_counter++);
	    // Names that do not start with the prefix are looked up unchanged.
	    if (name.startsWith(_initialLookup)) {
		name = name.substring(_initialLookup.length());
	    }
	    Object obj = _context.lookup(name);
	    if (_listType) { 
		// In list mode only the class name is kept, so every bound object must be non-null, or
		// getClass throws.
		return new Binding(name, obj.getClass().getName()); 
	    }
	    return new Binding(name, obj); 
	}
	// This is the unchecked exception, not a NamingException, even though next is declared to
	// throw the latter.
	throw new NoSuchElementException("Index out of bounds. No More elements");
    }
  
    public boolean  hasMoreElements() {
	return _length > _counter;
    }

    public Object nextElement() {
	try {
	    return next();
	} catch(NamingException e) {
	    // A NamingException is wrapped, since Enumeration.nextElement cannot throw checked
	    // exceptions. Only its text survives.
	    throw new NoSuchElementException(e.toString());
	}
    }
}
