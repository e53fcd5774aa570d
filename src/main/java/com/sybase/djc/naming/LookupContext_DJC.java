package com.sybase.djc.naming;

import com.sybase.djc.MethodNotImplementedException;
import com.sybase.djc.log.TraceLog;
import com.sybase.djc.util.ArrayUtil;
import com.sybase.djc.util.ExceptionUtil;

import java.util.Hashtable;
import java.util.LinkedList;

import javax.naming.Context;
import javax.naming.Name;
import javax.naming.NameParser;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;

/**
 * Tracing wrapper of LookupContext.
 * 
 * @see com.sybase.djc.naming.LookupContext
 */
public final class LookupContext_DJC extends LookupContext {

    /** Per-method trace switches. */
    private static final boolean traceClose = TraceLog.trace("com.sybase.djc.naming.LookupContext.close");
    /**
     * The list and lookup flags read the same trace key for both overloads, so enabling one method
     * name traces its String and Name forms together.
     */
    private static final boolean traceGetBindingsList = TraceLog.trace("com.sybase.djc.naming.LookupContext.getBindingsList");
    private static final boolean traceGetInitialLookupString = TraceLog.trace("com.sybase.djc.naming.LookupContext.getInitialLookupString");
    private static final boolean traceListString = TraceLog.trace("com.sybase.djc.naming.LookupContext.list");
    private static final boolean traceListName = TraceLog.trace("com.sybase.djc.naming.LookupContext.list");
    private static final boolean traceListBindingsString = TraceLog.trace("com.sybase.djc.naming.LookupContext.listBindings");
    private static final boolean traceListBindingsName = TraceLog.trace("com.sybase.djc.naming.LookupContext.listBindings");
    private static final boolean traceLookupString = TraceLog.trace("com.sybase.djc.naming.LookupContext.lookup");
    private static final boolean traceLookupName = TraceLog.trace("com.sybase.djc.naming.LookupContext.lookup");

    /**
     * Not supported by this context.
     * 
     * @see javax.naming.Context#addToEnvironment(String, Object)
     */
    @Override
    public Object addToEnvironment(final String propName, final Object propValue) throws NamingException {
        // Unsupported operations fail at once and are never traced, unlike the delegating methods
        // below.
        throw new MethodNotImplementedException();
    }

    /**
     * Not supported by this context.
     * 
     * @see javax.naming.Context#bind(String, Object)
     */
    @Override
    public void bind(final String name, final Object obj) throws NamingException {
        throw new MethodNotImplementedException();
    }

    /**
     * Not supported by this context.
     * 
     * @see javax.naming.Context#bind(Name, Object)
     */
    @Override
    public void bind(final Name name, final Object obj) throws NamingException {
        throw new MethodNotImplementedException();
    }

    /**
     * Closes this context.
     * 
     * @throws NamingException if a naming exception is encountered
     * @see javax.naming.Context#close()
     */
    @Override
    public void close() throws NamingException {
        // Every traced method follows one pattern: enter and indent, call super, undo the indent
        // in a finally, then log either the exception or the exit.
        try {
            if (traceClose) {
                TraceLog.enter("com.sybase.djc.naming.LookupContext.close", ArrayUtil.EMPTY_OBJECT_ARRAY);
                // The indent is raised only after enter is logged, so the entry line stays at the
                // caller's level while nested calls are shifted by two.
                TraceLog.setIndent(2);
            }
            try {
                super.close();
            } finally {
                if (traceClose) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (Throwable ex) {
            if (traceClose) {
                TraceLog.exitWithException("com.sybase.djc.naming.LookupContext.close", ex);
            }
            // A NamingException is rethrown with its own type so callers can still catch it as
            // declared.
            if (ex instanceof NamingException) {
                throw (NamingException)ex;
            }
            // Anything else is passed to ExceptionUtil.rethrow, and the result is thrown so the
            // compiler sees this path end.
            throw ExceptionUtil.rethrow(ex);
        }

        // Exit is logged outside the try, so it is written only after a normal return and never
        // after exitWithException.
        if (traceClose) {
            TraceLog.exit("com.sybase.djc.naming.LookupContext.close");
        }
    }

    /**
     * Not supported by this context.
     * 
     * @see javax.naming.Context#composeName(String, String)
     */
    @Override
    public String composeName(final String outputName, final String prefixName) throws NamingException {
        throw new MethodNotImplementedException();
    }

    /**
     * Not supported by this context.
     * 
     * @see javax.naming.Context#composeName(Name, Name)
     */
    @Override
    public Name composeName(final Name outputName, final Name prefixName) throws NamingException {
        throw new MethodNotImplementedException();
    }

    /**
     * Not supported by this context.
     * 
     * @see javax.naming.Context#createSubcontext(String)
     */
    @Override
    public Context createSubcontext(final String name) throws NamingException {
        throw new MethodNotImplementedException();
    }

    /**
     * Not supported by this context.
     * 
     * @see javax.naming.Context#createSubcontext(Name)
     */
    @Override
    public Context createSubcontext(final Name name) throws NamingException {
        throw new MethodNotImplementedException();
    }

    /**
     * Not supported by this context.
     * 
     * @see javax.naming.Context#destroySubcontext(String)
     */
    @Override
    public void destroySubcontext(final String name) throws NamingException {
        throw new MethodNotImplementedException();
    }

    /**
     * Not supported by this context.
     * 
     * @see javax.naming.Context#destroySubcontext(Name)
     */
    @Override
    public void destroySubcontext(final Name name) throws NamingException {
        throw new MethodNotImplementedException();
    }

    /**
     * Retrieves all local children.
     * 
     * @return local children contexts
     */
    @Override
    public LinkedList getBindingsList() {
        // The result is held in a local so it can be logged by exitWithResult after the try has
        // closed.
        LinkedList getBindingsListReturn;
        try {
            if (traceGetBindingsList) {
                TraceLog.enter("com.sybase.djc.naming.LookupContext.getBindingsList", ArrayUtil.EMPTY_OBJECT_ARRAY);
                TraceLog.setIndent(2);
            }
            try {
                getBindingsListReturn = super.getBindingsList();
            } finally {
                if (traceGetBindingsList) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (Throwable ex) {
            if (traceGetBindingsList) {
                TraceLog.exitWithException("com.sybase.djc.naming.LookupContext.getBindingsList", ex);
            }
            // No checked exception is declared here, so every failure goes through
            // ExceptionUtil.rethrow.
            throw ExceptionUtil.rethrow(ex);
        }

        if (traceGetBindingsList) {
            TraceLog.exitWithResult("com.sybase.djc.naming.LookupContext.getBindingsList", getBindingsListReturn);
        }
        return getBindingsListReturn;
    }

    /**
     * Not supported by this context.
     * 
     * @see javax.naming.Context#getEnvironment()
     */
    @Override
    public Hashtable getEnvironment() throws NamingException {
        throw new MethodNotImplementedException();
    }

    /**
     * Retrieves the initial context name specified in constructor.
     * 
     * @return the root context name with which this context was created
     */
    @Override
    public String getInitialLookupString() {
        // Same trace pattern as getBindingsList, with the stored root name logged as the result.
        String getInitialLookupStringReturn;
        try {
            if (traceGetInitialLookupString) {
                TraceLog.enter("com.sybase.djc.naming.LookupContext.getInitialLookupString", ArrayUtil.EMPTY_OBJECT_ARRAY);
                TraceLog.setIndent(2);
            }
            try {
                getInitialLookupStringReturn = super.getInitialLookupString();
            } finally {
                if (traceGetInitialLookupString) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (Throwable ex) {
            if (traceGetInitialLookupString) {
                TraceLog.exitWithException("com.sybase.djc.naming.LookupContext.getInitialLookupString", ex);
            }
            throw ExceptionUtil.rethrow(ex);
        }

        if (traceGetInitialLookupString) {
            TraceLog.exitWithResult("com.sybase.djc.naming.LookupContext.getInitialLookupString", getInitialLookupStringReturn);
        }
        return getInitialLookupStringReturn;
    }

    /**
     * Not supported by this context.
     * 
     * @see javax.naming.Context#getNameInNamespace()
     */
    @Override
    public String getNameInNamespace() throws NamingException {
        throw new MethodNotImplementedException();
    }

    /**
     * Not supported by this context.
     * 
     * @see javax.naming.Context#getNameParser(String)
     */
    @Override
    public NameParser getNameParser(final String name) throws NamingException {
        throw new MethodNotImplementedException();
    }

    /**
     * Not supported by this context.
     * 
     * @see javax.naming.Context#getNameParser(Name)
     */
    @Override
    public NameParser getNameParser(final Name name) throws NamingException {
        throw new MethodNotImplementedException();
    }

    /**
     * Lists the contents of this context providing the names and class names of the objects bound to them.
     * 
     * @param name the name of the context to list
     * @throws NamingException if a naming exception is encountered
     * @return an enumeration of name and class name pairs
     * @see javax.naming.Context#list(String)
     */
    @Override
    public NamingEnumeration list(final String name) throws NamingException {
        NamingEnumeration listReturn;
        try {
            if (traceListString) {
                // The argument is logged as a one-element array, and the exit line carries the
                // returned enumeration.
                TraceLog.enter("com.sybase.djc.naming.LookupContext.list", new Object[] {name});
                TraceLog.setIndent(2);
            }
            try {
                listReturn = super.list(name);
            } finally {
                if (traceListString) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (Throwable ex) {
            if (traceListString) {
                TraceLog.exitWithException("com.sybase.djc.naming.LookupContext.list", ex);
            }
            if (ex instanceof NamingException) {
                throw (NamingException)ex;
            }
            throw ExceptionUtil.rethrow(ex);
        }

        if (traceListString) {
            TraceLog.exitWithResult("com.sybase.djc.naming.LookupContext.list", listReturn);
        }
        return listReturn;
    }

    /**
     * Lists the contents of this context providing the names and class names of the objects bound to them.
     * 
     * @param name the name of the context to list
     * @throws NamingException if a naming exception is encountered
     * @return an enumeration of name and class name pairs
     * @see javax.naming.Context#list(Name)
     */
    @Override
    public NamingEnumeration list(final Name name) throws NamingException {
        NamingEnumeration listReturn;
        try {
            if (traceListName) {
                // Uses the same trace key as the String overload, so both show under one name in
                // the log.
                TraceLog.enter("com.sybase.djc.naming.LookupContext.list", new Object[] {name});
                TraceLog.setIndent(2);
            }
            try {
                listReturn = super.list(name);
            } finally {
                if (traceListName) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (Throwable ex) {
            if (traceListName) {
                TraceLog.exitWithException("com.sybase.djc.naming.LookupContext.list", ex);
            }
            if (ex instanceof NamingException) {
                throw (NamingException)ex;
            }
            throw ExceptionUtil.rethrow(ex);
        }

        if (traceListName) {
            TraceLog.exitWithResult("com.sybase.djc.naming.LookupContext.list", listReturn);
        }
        return listReturn;
    }

    /**
     * Lists the contents of this context providing the names and objects bound to them.
     * 
     * @param name the name of the context to list
     * @throws NamingException if a naming exception is encountered
     * @return an enumeration of Binding objects
     * @see javax.naming.Context#listBindings(String)
     */
    @Override
    public NamingEnumeration listBindings(final String name) throws NamingException {
        NamingEnumeration listBindingsReturn;
        try {
            if (traceListBindingsString) {
                // Traced like list, but the result holds Binding objects instead of name and class
                // name pairs.
                TraceLog.enter("com.sybase.djc.naming.LookupContext.listBindings", new Object[] {name});
                TraceLog.setIndent(2);
            }
            try {
                listBindingsReturn = super.listBindings(name);
            } finally {
                if (traceListBindingsString) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (Throwable ex) {
            if (traceListBindingsString) {
                TraceLog.exitWithException("com.sybase.djc.naming.LookupContext.listBindings", ex);
            }
            if (ex instanceof NamingException) {
                throw (NamingException)ex;
            }
            throw ExceptionUtil.rethrow(ex);
        }

        if (traceListBindingsString) {
            TraceLog.exitWithResult("com.sybase.djc.naming.LookupContext.listBindings", listBindingsReturn);
        }
        return listBindingsReturn;
    }

    /**
     * Lists the contents of this context providing the names and objects bound to them.
     * 
     * @param name the name of the context to list
     * @throws NamingException if a naming exception is encountered
     * @return an enumeration of Binding objects
     * @see javax.naming.Context#listBindings(Name)
     */
    @Override
    public NamingEnumeration listBindings(final Name name) throws NamingException {
        NamingEnumeration listBindingsReturn;
        try {
            if (traceListBindingsName) {
                // Shares its switch key with the String overload of listBindings.
                TraceLog.enter("com.sybase.djc.naming.LookupContext.listBindings", new Object[] {name});
                TraceLog.setIndent(2);
            }
            try {
                listBindingsReturn = super.listBindings(name);
            } finally {
                if (traceListBindingsName) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (Throwable ex) {
            if (traceListBindingsName) {
                TraceLog.exitWithException("com.sybase.djc.naming.LookupContext.listBindings", ex);
            }
            if (ex instanceof NamingException) {
                throw (NamingException)ex;
            }
            throw ExceptionUtil.rethrow(ex);
        }

        if (traceListBindingsName) {
            TraceLog.exitWithResult("com.sybase.djc.naming.LookupContext.listBindings", listBindingsReturn);
        }
        return listBindingsReturn;
    }

    /**
     * Retrieves the named object.
     * 
     * @param name the name of the object to look up
     * @throws NamingException if a naming exception is encountered
     * @return the object bound to name
     * @see javax.naming.Context#lookup(String)
     */
    @Override
    public Object lookup(final String name) throws NamingException {
        Object lookupReturn;
        try {
            if (traceLookupString) {
                // The looked-up name goes into the entry line and the bound object into the exit
                // line.
                TraceLog.enter("com.sybase.djc.naming.LookupContext.lookup", new Object[] {name});
                TraceLog.setIndent(2);
            }
            try {
                lookupReturn = super.lookup(name);
            } finally {
                if (traceLookupString) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (Throwable ex) {
            if (traceLookupString) {
                TraceLog.exitWithException("com.sybase.djc.naming.LookupContext.lookup", ex);
            }
            if (ex instanceof NamingException) {
                throw (NamingException)ex;
            }
            throw ExceptionUtil.rethrow(ex);
        }

        if (traceLookupString) {
            TraceLog.exitWithResult("com.sybase.djc.naming.LookupContext.lookup", lookupReturn);
        }
        return lookupReturn;
    }

    /**
     * Retrieves the named object.
     * 
     * @param name the name of the object to look up
     * @throws NamingException if a naming exception is encountered
     * @return the object bound to name
     * @see javax.naming.Context#lookup(Name)
     */
    @Override
    public Object lookup(final Name name) throws NamingException {
        Object lookupReturn;
        try {
            if (traceLookupName) {
                // Shares its switch key with the String overload of lookup.
                TraceLog.enter("com.sybase.djc.naming.LookupContext.lookup", new Object[] {name});
                TraceLog.setIndent(2);
            }
            try {
                lookupReturn = super.lookup(name);
            } finally {
                if (traceLookupName) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (Throwable ex) {
            if (traceLookupName) {
                TraceLog.exitWithException("com.sybase.djc.naming.LookupContext.lookup", ex);
            }
            if (ex instanceof NamingException) {
                throw (NamingException)ex;
            }
            throw ExceptionUtil.rethrow(ex);
        }

        if (traceLookupName) {
            TraceLog.exitWithResult("com.sybase.djc.naming.LookupContext.lookup", lookupReturn);
        }
        return lookupReturn;
    }

    /**
     * Not supported by this context.
     * 
     * @see javax.naming.Context#lookupLink(String)
     */
    @Override
    public Object lookupLink(final String name) throws NamingException {
        throw new MethodNotImplementedException();
    }

    /**
     * Not supported by this context.
     * 
     * @see javax.naming.Context#lookupLink(Name)
     */
    @Override
    public Object lookupLink(final Name name) throws NamingException {
        throw new MethodNotImplementedException();
    }

    /**
     * Not supported by this context.
     * 
     * @see javax.naming.Context#rebind(String, Object)
     */
    @Override
    public void rebind(final String name, final Object obj) throws NamingException {
        throw new MethodNotImplementedException();
    }

    /**
     * Not supported by this context.
     * 
     * @see javax.naming.Context#rebind(Name, Object)
     */
    @Override
    public void rebind(final Name name, final Object obj) throws NamingException {
        throw new MethodNotImplementedException();
    }

    /**
     * Not supported by this context.
     * 
     * @see javax.naming.Context#removeFromEnvironment(String)
     */
    @Override
    public Object removeFromEnvironment(final String propName) throws NamingException {
        throw new MethodNotImplementedException();
    }

    /**
     * Not supported by this context.
     * 
     * @see javax.naming.Context#rename(String, String)
     */
    @Override
    public void rename(final String oldName, final String newName) throws NamingException {
        throw new MethodNotImplementedException();
    }

    /**
     * Not supported by this context.
     * 
     * @see javax.naming.Context#rename(Name, Name)
     */
    @Override
    public void rename(final Name oldName, final Name newName) throws NamingException {
        throw new MethodNotImplementedException();
    }

    /**
     * Not supported by this context.
     * 
     * @see javax.naming.Context#unbind(String)
     */
    @Override
    public void unbind(final String name) throws NamingException {
        throw new MethodNotImplementedException();
    }

    /**
     * Not supported by this context.
     * 
     * @see javax.naming.Context#unbind(Name)
     */
    @Override
    public void unbind(final Name name) throws NamingException {
        throw new MethodNotImplementedException();
    }
}
