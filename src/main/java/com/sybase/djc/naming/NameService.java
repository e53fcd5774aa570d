package com.sybase.djc.naming;

import com.sybase.djc.Component;
import com.sybase.djc.util.ConcurrentHashMap;

import java.util.Iterator;
import java.util.List;

import javax.naming.NamingException;

/**
 * JNDI based name service interface, internal to the system.
 * 
 * @see Component
 */
public abstract class NameService {
    /** My component. */
    public static final Component component = new Component(NameService.class);

    /**
     * Accessor.
     * 
     * @return the namespace
     */
    public static NameService getInstance() {
        // The single shared instance is supplied by the component framework.
        return (NameService)component.getInstance();
    }

    /**
     * Bind a user-specified binding to a component.
     * 
     * @param name the name
     * @param compid the component name
     */
    public void bindComponent(final String name, final String compid) {
        NamingContext context = NamingContext.getInstance(NameService.class);
        context.bindComponent(name, compid, false);
    }

    /**
     * Bind a user-specified binding to a static object in the system.
     * 
     * @param name the name
     * @param obj the object
     */
    public void bindObjectRef(final String name, final String obj) {
        NamingContext context = NamingContext.getInstance(NameService.class);
        context.bindObjectRef(name, obj);
    }

    /**
     * Bind the package properties to the context.
     * 
     * @param pkgs the set of packages
     */
    public void bindPackages(final List pkgs) {
        // Each package is bound in turn; an empty list binds nothing.
        for (Iterator iter = pkgs.iterator(); iter.hasNext(); ) {
            String packageName = (String)iter.next();
            NamingContext context = NamingContext.getInstance(NameService.class);
            context.bindPackage(packageName);
        }
    }

    /**
     * Bind a user-specified binding with a string value.
     * 
     * @param name the name
     * @param str the text
     */
    public void bind(final String name, final String str) {
        NamingContext context = NamingContext.getInstance(NameService.class);
        context.bind(name, str);
    }

    /**
     * Get JNDI context.
     * 
     * @return the context
     */
    public static InitialContext getInitialContext() {
        return getInstance()._context;
    }

    /**
     * Get the namespace map.
     */
    public ConcurrentHashMap getMap() {
        // Fails with NullPointerException if init has not yet created the context.
        return _context.getMap();
    }

    /**
     * Lookup a string.
     */
    public Object lookup(final String name) throws NamingException {
        return _context.lookup(name);
    }

    // initialize the namespace
    protected void init() {
        // Must run before getMap, lookup or getInitialContext are used.
        _context = new InitialContext(null);
    }

    private InitialContext _context;
}
