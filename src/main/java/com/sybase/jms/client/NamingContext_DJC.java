/*
 * Forwards each overridden NamingContext operation to the superclass unchanged, and wraps the call
 * in optional trace output. Every override runs the same steps: check its static flag, log entry
 * with the arguments, raise the TraceLog indent, call super, restore the indent in a finally
 * block, then log either the result or the exception. The only state the methods share is
 * TraceLog's indentation, which each call raises by 2 and lowers by 2, so nested traced calls stay
 * balanced. The two environment-table paths go through maskCredentials so the security credentials
 * entry is replaced before logging. Return values and exceptions reach the caller exactly as super
 * produced them.
 */
package com.sybase.jms.client;

import com.sybase.djc.log.TraceLog;
import com.sybase.djc.properties.PropertyMap;
import com.sybase.djc.rmi.iiop.client.NameBinding;
import com.sybase.djc.util.ArrayUtil;
import com.sybase.djc.util.ExceptionUtil;

import java.util.Hashtable;
import java.util.LinkedList;

import javax.naming.Context;
import javax.naming.Name;
import javax.naming.NameParser;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;

// Tracing wrapper: logs entry, result and exceptions of each NamingContext call when tracing is enabled.
public final class NamingContext_DJC extends NamingContext {
    /**
     * Each flag is computed once, when the class is initialised, by asking TraceLog whether its
     * key is traced; because the flags are static final, the checks in this class do not see later
     * changes to the trace configuration.
     */
    private static final boolean traceAddToEnvironment = TraceLog.trace("com.sybase.jms.client.NamingContext.addToEnvironment");
    private static final boolean traceBindString = TraceLog.trace("com.sybase.jms.client.NamingContext.bind");
    /**
     * Uses the same key as traceBindString, so both bind overloads are switched on or off together
     * and appear under one name in the log; the same pairing holds for each String/Name overload
     * pair below.
     */
    private static final boolean traceBindName = TraceLog.trace("com.sybase.jms.client.NamingContext.bind");
    private static final boolean traceClose = TraceLog.trace("com.sybase.jms.client.NamingContext.close");
    /**
     * Shares its key with traceComposeNameNames, so the String and Name forms of composeName
     * cannot be traced separately.
     */
    private static final boolean traceComposeNameStrings = TraceLog.trace("com.sybase.jms.client.NamingContext.composeName");
    private static final boolean traceComposeNameNames = TraceLog.trace("com.sybase.jms.client.NamingContext.composeName");
    /**
     * The createSubcontext and destroySubcontext pairs below also share one key per operation, so
     * switching one overload switches its twin.
     */
    private static final boolean traceCreateSubcontextString = TraceLog.trace("com.sybase.jms.client.NamingContext.createSubcontext");
    private static final boolean traceCreateSubcontextName = TraceLog.trace("com.sybase.jms.client.NamingContext.createSubcontext");
    private static final boolean traceDestroySubcontextString = TraceLog.trace("com.sybase.jms.client.NamingContext.destroySubcontext");
    private static final boolean traceDestroySubcontextName = TraceLog.trace("com.sybase.jms.client.NamingContext.destroySubcontext");
    private static final boolean traceGetBindingList = TraceLog.trace("com.sybase.jms.client.NamingContext.getBindingList");
    private static final boolean traceGetEnvironment = TraceLog.trace("com.sybase.jms.client.NamingContext.getEnvironment");
    /**
     * Keys for no-argument accessors; their methods pass ArrayUtil.EMPTY_OBJECT_ARRAY on entry
     * rather than building an array.
     */
    private static final boolean traceGetMessageService = TraceLog.trace("com.sybase.jms.client.NamingContext.getMessageService");
    private static final boolean traceGetNameInNamespace = TraceLog.trace("com.sybase.jms.client.NamingContext.getNameInNamespace");
    private static final boolean traceGetNameParserString = TraceLog.trace("com.sybase.jms.client.NamingContext.getNameParser");
    private static final boolean traceGetNameParserName = TraceLog.trace("com.sybase.jms.client.NamingContext.getNameParser");
    private static final boolean traceGetPassword = TraceLog.trace("com.sybase.jms.client.NamingContext.getPassword");
    private static final boolean traceGetProperty = TraceLog.trace("com.sybase.jms.client.NamingContext.getProperty");
    private static final boolean traceGetUsername = TraceLog.trace("com.sybase.jms.client.NamingContext.getUsername");
    /**
     * Both init overloads use the same key even though one takes a MessageService and the other a
     * Hashtable, so a trace of init shows either kind of call.
     */
    private static final boolean traceInitMessageService = TraceLog.trace("com.sybase.jms.client.NamingContext.init");
    private static final boolean traceInitHashtable = TraceLog.trace("com.sybase.jms.client.NamingContext.init");
    private static final boolean traceListString = TraceLog.trace("com.sybase.jms.client.NamingContext.list");
    private static final boolean traceListName = TraceLog.trace("com.sybase.jms.client.NamingContext.list");
    private static final boolean traceListBindingsString = TraceLog.trace("com.sybase.jms.client.NamingContext.listBindings");
    private static final boolean traceListBindingsName = TraceLog.trace("com.sybase.jms.client.NamingContext.listBindings");
    private static final boolean traceLookupString = TraceLog.trace("com.sybase.jms.client.NamingContext.lookup");
    private static final boolean traceLookupName = TraceLog.trace("com.sybase.jms.client.NamingContext.lookup");
    private static final boolean traceLookupLinkString = TraceLog.trace("com.sybase.jms.client.NamingContext.lookupLink");
    private static final boolean traceLookupLinkName = TraceLog.trace("com.sybase.jms.client.NamingContext.lookupLink");
    private static final boolean traceRebindString = TraceLog.trace("com.sybase.jms.client.NamingContext.rebind");
    private static final boolean traceRebindName = TraceLog.trace("com.sybase.jms.client.NamingContext.rebind");
    private static final boolean traceRemoveFromEnvironment = TraceLog.trace("com.sybase.jms.client.NamingContext.removeFromEnvironment");
    private static final boolean traceRenameString = TraceLog.trace("com.sybase.jms.client.NamingContext.rename");
    private static final boolean traceRenameName = TraceLog.trace("com.sybase.jms.client.NamingContext.rename");
    /**
     * resolve has only a String overload here, so this key has a single flag.
     */
    private static final boolean traceResolve = TraceLog.trace("com.sybase.jms.client.NamingContext.resolve");
    private static final boolean traceUnbindString = TraceLog.trace("com.sybase.jms.client.NamingContext.unbind");
    private static final boolean traceUnbindName = TraceLog.trace("com.sybase.jms.client.NamingContext.unbind");

    /**
     * Template for every wrapper below: the Object[] of arguments is built only when tracing is
     * on, so the disabled path costs one boolean test before and after the super call.
     */
    @Override
    public Object addToEnvironment(String propName, Object propVal) throws NamingException {
        // Declared outside the try so it can be returned after it; the compiler accepts the later
        // read because every path through the catch block ends in a throw.
        Object result;
        // The outer try catches Throwable, not just NamingException, so runtime exceptions and
        // errors from super are logged through exitWithException before they propagate.
        try {
            if (traceAddToEnvironment) {
                TraceLog.enter("com.sybase.jms.client.NamingContext.addToEnvironment", new Object[]{propName, propVal});
                // Raises the indent so any trace output produced inside super.addToEnvironment is
                // nested under this entry line.
                TraceLog.setIndent(2);
            }
            // The inner finally restores the indent before the outer catch runs, so an exception
            // trace is written at the same indent as the matching entry line; without it a failing
            // call would leave later output shifted by 2.
            try {
                result = super.addToEnvironment(propName, propVal);
            } finally {
                // Tested again rather than cached so the +2 and -2 adjustments use the same
                // condition; since the flag is final they always pair up.
                if (traceAddToEnvironment) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (Throwable exception) {
            if (traceAddToEnvironment) {
                TraceLog.exitWithException("com.sybase.jms.client.NamingContext.addToEnvironment", exception);
            }
            // A NamingException is rethrown as the same object, so callers see the type and fields
            // that super produced.
            if (exception instanceof NamingException) {
                throw (NamingException) exception;
            }

            // Anything else goes through ExceptionUtil.rethrow; the throw keyword tells the
            // compiler the catch never falls through, and since this method declares only
            // NamingException, whatever rethrow returns must be an unchecked type for this line to
            // compile.
            throw ExceptionUtil.rethrow(exception);
        }

        // Reached only when super returned normally, so a call logs exactly one of exitWithResult
        // or exitWithException, never both.
        if (traceAddToEnvironment) {
            TraceLog.exitWithResult("com.sybase.jms.client.NamingContext.addToEnvironment", result);
        }

        return result;
    }

    /**
     * String form of bind; both name and obj are logged on entry, and since the method is void the
     * normal exit is logged with exit rather than exitWithResult.
     */
    @Override
    public void bind(String name, Object obj) throws NamingException {
        try {
            if (traceBindString) {
                TraceLog.enter("com.sybase.jms.client.NamingContext.bind", new Object[]{name, obj});
                TraceLog.setIndent(2);
            }
            try {
                // super.bind decides what happens when the name is already bound; this wrapper
                // adds no check of its own and passes any resulting NamingException through
                // unchanged.
                super.bind(name, obj);
            } finally {
                if (traceBindString) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (Throwable exception) {
            if (traceBindString) {
                TraceLog.exitWithException("com.sybase.jms.client.NamingContext.bind", exception);
            }
            if (exception instanceof NamingException) {
                throw (NamingException) exception;
            }

            // Non-naming failures take the same rethrow path as in addToEnvironment, after the
            // exception has been logged.
            throw ExceptionUtil.rethrow(exception);
        }

        // Exit is logged only on normal completion; a failed bind produces just the entry and
        // exception lines.
        if (traceBindString) {
            TraceLog.exit("com.sybase.jms.client.NamingContext.bind");
        }

    }

    /**
     * Name form of bind; it follows the same steps as the String form but is gated by
     * traceBindName, which reads the same key.
     */
    @Override
    public void bind(Name name, Object obj) throws NamingException {
        try {
            if (traceBindName) {
                TraceLog.enter("com.sybase.jms.client.NamingContext.bind", new Object[]{name, obj});
                TraceLog.setIndent(2);
            }
            try {
                super.bind(name, obj);
            } finally {
                if (traceBindName) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (Throwable exception) {
            if (traceBindName) {
                TraceLog.exitWithException("com.sybase.jms.client.NamingContext.bind", exception);
            }
            if (exception instanceof NamingException) {
                throw (NamingException) exception;
            }

            throw ExceptionUtil.rethrow(exception);
        }

        if (traceBindName) {
            TraceLog.exit("com.sybase.jms.client.NamingContext.bind");
        }

    }

    /**
     * close takes no arguments, so entry is logged with ArrayUtil.EMPTY_OBJECT_ARRAY; it wraps
     * super.close in the same indent and exception handling as every other method.
     */
    @Override
    public void close() throws NamingException {
        try {
            if (traceClose) {
                TraceLog.enter("com.sybase.jms.client.NamingContext.close", ArrayUtil.EMPTY_OBJECT_ARRAY);
                TraceLog.setIndent(2);
            }
            try {
                // Whatever super.close releases is released before the indent is restored; if
                // close throws, the exception is logged and rethrown, and no exit line is written.
                super.close();
            } finally {
                if (traceClose) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (Throwable exception) {
            if (traceClose) {
                TraceLog.exitWithException("com.sybase.jms.client.NamingContext.close", exception);
            }
            if (exception instanceof NamingException) {
                throw (NamingException) exception;
            }

            throw ExceptionUtil.rethrow(exception);
        }

        if (traceClose) {
            TraceLog.exit("com.sybase.jms.client.NamingContext.close");
        }

    }

    /**
     * String form of composeName: logs name and prefix in that order, matching the parameter
     * order, then logs the composed String that super returns.
     */
    @Override
    public String composeName(String name, String prefix) throws NamingException {
        String result;
        try {
            if (traceComposeNameStrings) {
                TraceLog.enter("com.sybase.jms.client.NamingContext.composeName", new Object[]{name, prefix});
                TraceLog.setIndent(2);
            }
            try {
                // The composed result comes entirely from super.composeName; this wrapper does not
                // look at or change the String.
                result = super.composeName(name, prefix);
            } finally {
                if (traceComposeNameStrings) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (Throwable exception) {
            if (traceComposeNameStrings) {
                TraceLog.exitWithException("com.sybase.jms.client.NamingContext.composeName", exception);
            }
            if (exception instanceof NamingException) {
                throw (NamingException) exception;
            }

            throw ExceptionUtil.rethrow(exception);
        }

        if (traceComposeNameStrings) {
            TraceLog.exitWithResult("com.sybase.jms.client.NamingContext.composeName", result);
        }

        return result;
    }

    /**
     * Name form of composeName; the Name returned by super is logged by exitWithResult and then
     * returned as the same object.
     */
    @Override
    public Name composeName(Name name, Name prefix) throws NamingException {
        Name result;
        try {
            if (traceComposeNameNames) {
                TraceLog.enter("com.sybase.jms.client.NamingContext.composeName", new Object[]{name, prefix});
                TraceLog.setIndent(2);
            }
            try {
                result = super.composeName(name, prefix);
            } finally {
                if (traceComposeNameNames) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (Throwable exception) {
            if (traceComposeNameNames) {
                TraceLog.exitWithException("com.sybase.jms.client.NamingContext.composeName", exception);
            }
            if (exception instanceof NamingException) {
                throw (NamingException) exception;
            }

            throw ExceptionUtil.rethrow(exception);
        }

        if (traceComposeNameNames) {
            TraceLog.exitWithResult("com.sybase.jms.client.NamingContext.composeName", result);
        }

        return result;
    }

    /**
     * String form of createSubcontext; the new Context returned by super is logged and returned
     * without being wrapped, so calls on the subcontext go straight to whatever object super
     * created.
     */
    @Override
    public Context createSubcontext(String name) throws NamingException {
        Context result;
        try {
            if (traceCreateSubcontextString) {
                TraceLog.enter("com.sybase.jms.client.NamingContext.createSubcontext", new Object[]{name});
                TraceLog.setIndent(2);
            }
            try {
                result = super.createSubcontext(name);
            } finally {
                if (traceCreateSubcontextString) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (Throwable exception) {
            if (traceCreateSubcontextString) {
                TraceLog.exitWithException("com.sybase.jms.client.NamingContext.createSubcontext", exception);
            }
            if (exception instanceof NamingException) {
                throw (NamingException) exception;
            }

            throw ExceptionUtil.rethrow(exception);
        }

        if (traceCreateSubcontextString) {
            TraceLog.exitWithResult("com.sybase.jms.client.NamingContext.createSubcontext", result);
        }

        return result;
    }

    /**
     * Name form of createSubcontext, identical in flow to the String form and gated by the flag
     * that shares its key.
     */
    @Override
    public Context createSubcontext(Name name) throws NamingException {
        Context result;
        try {
            if (traceCreateSubcontextName) {
                TraceLog.enter("com.sybase.jms.client.NamingContext.createSubcontext", new Object[]{name});
                TraceLog.setIndent(2);
            }
            try {
                result = super.createSubcontext(name);
            } finally {
                if (traceCreateSubcontextName) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (Throwable exception) {
            if (traceCreateSubcontextName) {
                TraceLog.exitWithException("com.sybase.jms.client.NamingContext.createSubcontext", exception);
            }
            if (exception instanceof NamingException) {
                throw (NamingException) exception;
            }

            throw ExceptionUtil.rethrow(exception);
        }

        if (traceCreateSubcontextName) {
            TraceLog.exitWithResult("com.sybase.jms.client.NamingContext.createSubcontext", result);
        }

        return result;
    }

    /**
     * String form of destroySubcontext; void, so success is logged with exit, and a
     * NamingException from super (for example for a missing or non-empty context, if super raises
     * one) is passed through as is.
     */
    @Override
    public void destroySubcontext(String name) throws NamingException {
        try {
            if (traceDestroySubcontextString) {
                TraceLog.enter("com.sybase.jms.client.NamingContext.destroySubcontext", new Object[]{name});
                TraceLog.setIndent(2);
            }
            try {
                super.destroySubcontext(name);
            } finally {
                if (traceDestroySubcontextString) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (Throwable exception) {
            if (traceDestroySubcontextString) {
                TraceLog.exitWithException("com.sybase.jms.client.NamingContext.destroySubcontext", exception);
            }
            if (exception instanceof NamingException) {
                throw (NamingException) exception;
            }

            throw ExceptionUtil.rethrow(exception);
        }

        if (traceDestroySubcontextString) {
            TraceLog.exit("com.sybase.jms.client.NamingContext.destroySubcontext");
        }

    }

    /**
     * Name form of destroySubcontext, following the same entry, indent, exception and exit steps.
     */
    @Override
    public void destroySubcontext(Name name) throws NamingException {
        try {
            if (traceDestroySubcontextName) {
                TraceLog.enter("com.sybase.jms.client.NamingContext.destroySubcontext", new Object[]{name});
                TraceLog.setIndent(2);
            }
            try {
                super.destroySubcontext(name);
            } finally {
                if (traceDestroySubcontextName) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (Throwable exception) {
            if (traceDestroySubcontextName) {
                TraceLog.exitWithException("com.sybase.jms.client.NamingContext.destroySubcontext", exception);
            }
            if (exception instanceof NamingException) {
                throw (NamingException) exception;
            }

            throw ExceptionUtil.rethrow(exception);
        }

        if (traceDestroySubcontextName) {
            TraceLog.exit("com.sybase.jms.client.NamingContext.destroySubcontext");
        }

    }

    /**
     * getBindingList declares no checked exceptions, so its catch block has no NamingException
     * branch and every failure goes through ExceptionUtil.rethrow.
     */
    @Override
    public LinkedList getBindingList() {
        LinkedList result;
        try {
            if (traceGetBindingList) {
                TraceLog.enter("com.sybase.jms.client.NamingContext.getBindingList", ArrayUtil.EMPTY_OBJECT_ARRAY);
                TraceLog.setIndent(2);
            }
            try {
                // The LinkedList from super is returned as the same object, so changes the caller
                // makes to it are changes to that list.
                result = super.getBindingList();
            } finally {
                if (traceGetBindingList) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (Throwable exception) {
            if (traceGetBindingList) {
                TraceLog.exitWithException("com.sybase.jms.client.NamingContext.getBindingList", exception);
            }

            // With no checked exception declared, rethrow is the only exit from the catch; its
            // return type has to be unchecked for this method to compile.
            throw ExceptionUtil.rethrow(exception);
        }

        if (traceGetBindingList) {
            TraceLog.exitWithResult("com.sybase.jms.client.NamingContext.getBindingList", result);
        }

        return result;
    }

    /**
     * The environment Hashtable is passed to the trace log with the credentials masked when
     * tracing is on; the caller gets it as returned.
     */
    @Override
    public Hashtable getEnvironment() throws NamingException {
        // Same template as the other methods; what sets this one apart is the masking step that
        // runs after super returns.
        Hashtable result;
        try {
            if (traceGetEnvironment) {
                TraceLog.enter("com.sybase.jms.client.NamingContext.getEnvironment", ArrayUtil.EMPTY_OBJECT_ARRAY);
                TraceLog.setIndent(2);
            }
            try {
                // The unmasked table from super is what the method returns.
                result = super.getEnvironment();
            } finally {
                if (traceGetEnvironment) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (Throwable exception) {
            if (traceGetEnvironment) {
                TraceLog.exitWithException("com.sybase.jms.client.NamingContext.getEnvironment", exception);
            }
            if (exception instanceof NamingException) {
                throw (NamingException) exception;
            }

            throw ExceptionUtil.rethrow(exception);
        }

        // The masking runs only when tracing is on, so the untraced path never clones the table.
        if (traceGetEnvironment) {
            // maskCredentials hands back the same table when there is no credentials key, or when
            // result is null, so a copy is made only when there is something to replace.
            TraceLog.exitWithResult("com.sybase.jms.client.NamingContext.getEnvironment", maskCredentials(result));
        }

        return result;
    }

    /**
     * getMessageService declares no checked exceptions, so failures go through rethrow only; the
     * MessageService from super is logged and returned as the same object.
     */
    @Override
    public MessageService getMessageService() {
        MessageService result;
        try {
            if (traceGetMessageService) {
                TraceLog.enter("com.sybase.jms.client.NamingContext.getMessageService", ArrayUtil.EMPTY_OBJECT_ARRAY);
                TraceLog.setIndent(2);
            }
            try {
                result = super.getMessageService();
            } finally {
                if (traceGetMessageService) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (Throwable exception) {
            if (traceGetMessageService) {
                TraceLog.exitWithException("com.sybase.jms.client.NamingContext.getMessageService", exception);
            }

            throw ExceptionUtil.rethrow(exception);
        }

        if (traceGetMessageService) {
            TraceLog.exitWithResult("com.sybase.jms.client.NamingContext.getMessageService", result);
        }

        return result;
    }

    /**
     * getNameInNamespace takes no arguments and logs the String that super returns as the result.
     */
    @Override
    public String getNameInNamespace() throws NamingException {
        String result;
        try {
            if (traceGetNameInNamespace) {
                TraceLog.enter("com.sybase.jms.client.NamingContext.getNameInNamespace", ArrayUtil.EMPTY_OBJECT_ARRAY);
                TraceLog.setIndent(2);
            }
            try {
                result = super.getNameInNamespace();
            } finally {
                if (traceGetNameInNamespace) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (Throwable exception) {
            if (traceGetNameInNamespace) {
                TraceLog.exitWithException("com.sybase.jms.client.NamingContext.getNameInNamespace", exception);
            }
            if (exception instanceof NamingException) {
                throw (NamingException) exception;
            }

            throw ExceptionUtil.rethrow(exception);
        }

        if (traceGetNameInNamespace) {
            TraceLog.exitWithResult("com.sybase.jms.client.NamingContext.getNameInNamespace", result);
        }

        return result;
    }

    /**
     * String form of getNameParser: logs the name argument and the NameParser that super returns;
     * the parser is not wrapped, so calls on it are not traced here.
     */
    @Override
    public NameParser getNameParser(String name) throws NamingException {
        NameParser result;
        try {
            if (traceGetNameParserString) {
                TraceLog.enter("com.sybase.jms.client.NamingContext.getNameParser", new Object[]{name});
                TraceLog.setIndent(2);
            }
            try {
                result = super.getNameParser(name);
            } finally {
                if (traceGetNameParserString) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (Throwable exception) {
            if (traceGetNameParserString) {
                TraceLog.exitWithException("com.sybase.jms.client.NamingContext.getNameParser", exception);
            }
            if (exception instanceof NamingException) {
                throw (NamingException) exception;
            }

            throw ExceptionUtil.rethrow(exception);
        }

        if (traceGetNameParserString) {
            TraceLog.exitWithResult("com.sybase.jms.client.NamingContext.getNameParser", result);
        }

        return result;
    }

    /**
     * Name form of getNameParser, gated by the flag that shares the getNameParser key with the
     * String form.
     */
    @Override
    public NameParser getNameParser(Name name) throws NamingException {
        NameParser result;
        try {
            if (traceGetNameParserName) {
                TraceLog.enter("com.sybase.jms.client.NamingContext.getNameParser", new Object[]{name});
                TraceLog.setIndent(2);
            }
            try {
                result = super.getNameParser(name);
            } finally {
                if (traceGetNameParserName) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (Throwable exception) {
            if (traceGetNameParserName) {
                TraceLog.exitWithException("com.sybase.jms.client.NamingContext.getNameParser", exception);
            }
            if (exception instanceof NamingException) {
                throw (NamingException) exception;
            }

            throw ExceptionUtil.rethrow(exception);
        }

        if (traceGetNameParserName) {
            TraceLog.exitWithResult("com.sybase.jms.client.NamingContext.getNameParser", result);
        }

        return result;
    }

    /**
     * getPassword declares no checked exceptions; failures are logged and rethrown through
     * ExceptionUtil.rethrow.
     */
    @Override
    public String getPassword() {
        String result;
        try {
            if (traceGetPassword) {
                TraceLog.enter("com.sybase.jms.client.NamingContext.getPassword", ArrayUtil.EMPTY_OBJECT_ARRAY);
                TraceLog.setIndent(2);
            }
            try {
                result = super.getPassword();
            } finally {
                if (traceGetPassword) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (Throwable exception) {
            if (traceGetPassword) {
                TraceLog.exitWithException("com.sybase.jms.client.NamingContext.getPassword", exception);
            }

            throw ExceptionUtil.rethrow(exception);
        }

        // Any non-null password, whatever its length, is logged as the same fixed mask, so the
        // trace shows only whether a value was present; a null result is logged as null.
        if (traceGetPassword) {
            // The password itself is never written to the trace log.
            TraceLog.exitWithResult("com.sybase.jms.client.NamingContext.getPassword", result == null ? null : "********");
        }

        // The caller receives the real value from super; only the logged copy is replaced.
        return result;
    }

    /**
     * getProperty declares no checked exceptions, so it has no NamingException branch.
     */
    @Override
    public String getProperty(String name, String defaultValue, PropertyMap properties) {
        String result;
        try {
            if (traceGetProperty) {
                // All three arguments are logged in parameter order, including the PropertyMap
                // object itself.
                TraceLog.enter("com.sybase.jms.client.NamingContext.getProperty", new Object[]{name, defaultValue, properties});
                TraceLog.setIndent(2);
            }
            try {
                // The choice between a stored value and defaultValue is made entirely inside
                // super.getProperty; this wrapper logs whichever String it returns.
                result = super.getProperty(name, defaultValue, properties);
            } finally {
                if (traceGetProperty) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (Throwable exception) {
            if (traceGetProperty) {
                TraceLog.exitWithException("com.sybase.jms.client.NamingContext.getProperty", exception);
            }

            throw ExceptionUtil.rethrow(exception);
        }

        if (traceGetProperty) {
            TraceLog.exitWithResult("com.sybase.jms.client.NamingContext.getProperty", result);
        }

        return result;
    }

    /**
     * getUsername follows the no-argument template: an empty argument array on entry, and the
     * returned String logged by exitWithResult.
     */
    @Override
    public String getUsername() {
        String result;
        try {
            if (traceGetUsername) {
                TraceLog.enter("com.sybase.jms.client.NamingContext.getUsername", ArrayUtil.EMPTY_OBJECT_ARRAY);
                TraceLog.setIndent(2);
            }
            try {
                result = super.getUsername();
            } finally {
                if (traceGetUsername) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (Throwable exception) {
            if (traceGetUsername) {
                TraceLog.exitWithException("com.sybase.jms.client.NamingContext.getUsername", exception);
            }

            throw ExceptionUtil.rethrow(exception);
        }

        if (traceGetUsername) {
            TraceLog.exitWithResult("com.sybase.jms.client.NamingContext.getUsername", result);
        }

        return result;
    }

    /**
     * init(MessageService) declares no checked exceptions, so any failure from super.init is
     * logged and then goes through rethrow; on success a plain exit line is written.
     */
    @Override
    public void init(MessageService service) {
        try {
            if (traceInitMessageService) {
                TraceLog.enter("com.sybase.jms.client.NamingContext.init", new Object[]{service});
                TraceLog.setIndent(2);
            }
            try {
                // The service is passed on unchanged.
                super.init(service);
            } finally {
                if (traceInitMessageService) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (Throwable exception) {
            if (traceInitMessageService) {
                TraceLog.exitWithException("com.sybase.jms.client.NamingContext.init", exception);
            }

            // Reached for any Throwable, including runtime failures during setup, once the indent
            // has been restored and the exception logged.
            throw ExceptionUtil.rethrow(exception);
        }

        if (traceInitMessageService) {
            TraceLog.exit("com.sybase.jms.client.NamingContext.init");
        }

    }

    /**
     * init(Hashtable) can throw NamingException, which is rethrown unchanged, unlike the
     * MessageService overload, which has no such branch.
     */
    @Override
    public void init(Hashtable environment) throws NamingException {
        try {
            // maskCredentials runs only inside this branch, so the untraced path does no cloning.
            if (traceInitHashtable) {
                // The environment Hashtable is logged on entry when tracing is on, with the credentials masked.
                TraceLog.enter("com.sybase.jms.client.NamingContext.init", new Object[]{maskCredentials(environment)});
                TraceLog.setIndent(2);
            }
            try {
                // super.init gets the caller's original table; the masked copy exists only for the
                // trace call above it.
                super.init(environment);
            } finally {
                if (traceInitHashtable) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (Throwable exception) {
            if (traceInitHashtable) {
                TraceLog.exitWithException("com.sybase.jms.client.NamingContext.init", exception);
            }
            if (exception instanceof NamingException) {
                throw (NamingException) exception;
            }

            throw ExceptionUtil.rethrow(exception);
        }

        // Exit is logged only when super.init returns normally.
        if (traceInitHashtable) {
            TraceLog.exit("com.sybase.jms.client.NamingContext.init");
        }

    }

    /**
     * Returns the argument itself when it is null or has no Context.SECURITY_CREDENTIALS key;
     * otherwise it returns a copy with that entry replaced. For example, a table holding a
     * principal and a credentials string comes back as a copy where the principal is unchanged and
     * the credentials entry reads "********".
     */
    private static Hashtable maskCredentials(Hashtable environment) {
        // A Hashtable cannot hold null values, so containsKey is enough to tell whether there is a
        // credentials entry to mask.
        if (environment == null || !environment.containsKey(Context.SECURITY_CREDENTIALS)) {
            return environment;
        }
        // Hashtable.clone is a shallow copy, so the put below changes only the copy's entry and
        // leaves the caller's table, and the objects both tables share, as they were.
        Hashtable masked = (Hashtable) environment.clone();
        // The mask replaces whatever object was stored, string or not.
        masked.put(Context.SECURITY_CREDENTIALS, "********");
        return masked;
    }

    /**
     * String form of list; the NamingEnumeration from super is logged and returned without being
     * wrapped, so later iteration of it is not traced here.
     */
    @Override
    public NamingEnumeration list(String name) throws NamingException {
        NamingEnumeration result;
        try {
            if (traceListString) {
                TraceLog.enter("com.sybase.jms.client.NamingContext.list", new Object[]{name});
                TraceLog.setIndent(2);
            }
            try {
                // Enumeration failures that happen later, during iteration, take place outside
                // this method and are not logged by it.
                result = super.list(name);
            } finally {
                if (traceListString) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (Throwable exception) {
            if (traceListString) {
                TraceLog.exitWithException("com.sybase.jms.client.NamingContext.list", exception);
            }
            if (exception instanceof NamingException) {
                throw (NamingException) exception;
            }

            throw ExceptionUtil.rethrow(exception);
        }

        if (traceListString) {
            TraceLog.exitWithResult("com.sybase.jms.client.NamingContext.list", result);
        }

        return result;
    }

    /**
     * Name form of list, the same as the String form apart from the argument type.
     */
    @Override
    public NamingEnumeration list(Name name) throws NamingException {
        NamingEnumeration result;
        try {
            if (traceListName) {
                TraceLog.enter("com.sybase.jms.client.NamingContext.list", new Object[]{name});
                TraceLog.setIndent(2);
            }
            try {
                result = super.list(name);
            } finally {
                if (traceListName) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (Throwable exception) {
            if (traceListName) {
                TraceLog.exitWithException("com.sybase.jms.client.NamingContext.list", exception);
            }
            if (exception instanceof NamingException) {
                throw (NamingException) exception;
            }

            throw ExceptionUtil.rethrow(exception);
        }

        if (traceListName) {
            TraceLog.exitWithResult("com.sybase.jms.client.NamingContext.list", result);
        }

        return result;
    }

    /**
     * String form of listBindings; like list, it logs the enumeration object when the call
     * returns, not the bindings it later yields.
     */
    @Override
    public NamingEnumeration listBindings(String name) throws NamingException {
        NamingEnumeration result;
        try {
            if (traceListBindingsString) {
                TraceLog.enter("com.sybase.jms.client.NamingContext.listBindings", new Object[]{name});
                TraceLog.setIndent(2);
            }
            try {
                result = super.listBindings(name);
            } finally {
                if (traceListBindingsString) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (Throwable exception) {
            if (traceListBindingsString) {
                TraceLog.exitWithException("com.sybase.jms.client.NamingContext.listBindings", exception);
            }
            if (exception instanceof NamingException) {
                throw (NamingException) exception;
            }

            throw ExceptionUtil.rethrow(exception);
        }

        if (traceListBindingsString) {
            TraceLog.exitWithResult("com.sybase.jms.client.NamingContext.listBindings", result);
        }

        return result;
    }

    /**
     * Name form of listBindings, sharing its trace key with the String form.
     */
    @Override
    public NamingEnumeration listBindings(Name name) throws NamingException {
        NamingEnumeration result;
        try {
            if (traceListBindingsName) {
                TraceLog.enter("com.sybase.jms.client.NamingContext.listBindings", new Object[]{name});
                TraceLog.setIndent(2);
            }
            try {
                result = super.listBindings(name);
            } finally {
                if (traceListBindingsName) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (Throwable exception) {
            if (traceListBindingsName) {
                TraceLog.exitWithException("com.sybase.jms.client.NamingContext.listBindings", exception);
            }
            if (exception instanceof NamingException) {
                throw (NamingException) exception;
            }

            throw ExceptionUtil.rethrow(exception);
        }

        if (traceListBindingsName) {
            TraceLog.exitWithResult("com.sybase.jms.client.NamingContext.listBindings", result);
        }

        return result;
    }

    /**
     * String form of lookup: logs the name, then the object super resolved; the object is returned
     * as is.
     */
    @Override
    public Object lookup(String name) throws NamingException {
        Object result;
        try {
            if (traceLookupString) {
                TraceLog.enter("com.sybase.jms.client.NamingContext.lookup", new Object[]{name});
                TraceLog.setIndent(2);
            }
            try {
                // Any lookup failure from super, such as a name that is not bound if super reports
                // it that way, is passed through as the original NamingException after being
                // logged.
                result = super.lookup(name);
            } finally {
                if (traceLookupString) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (Throwable exception) {
            if (traceLookupString) {
                TraceLog.exitWithException("com.sybase.jms.client.NamingContext.lookup", exception);
            }
            if (exception instanceof NamingException) {
                throw (NamingException) exception;
            }

            throw ExceptionUtil.rethrow(exception);
        }

        if (traceLookupString) {
            TraceLog.exitWithResult("com.sybase.jms.client.NamingContext.lookup", result);
        }

        return result;
    }

    /**
     * Name form of lookup; same flow, with the Name object in the entry arguments.
     */
    @Override
    public Object lookup(Name name) throws NamingException {
        Object result;
        try {
            if (traceLookupName) {
                TraceLog.enter("com.sybase.jms.client.NamingContext.lookup", new Object[]{name});
                TraceLog.setIndent(2);
            }
            try {
                result = super.lookup(name);
            } finally {
                if (traceLookupName) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (Throwable exception) {
            if (traceLookupName) {
                TraceLog.exitWithException("com.sybase.jms.client.NamingContext.lookup", exception);
            }
            if (exception instanceof NamingException) {
                throw (NamingException) exception;
            }

            throw ExceptionUtil.rethrow(exception);
        }

        if (traceLookupName) {
            TraceLog.exitWithResult("com.sybase.jms.client.NamingContext.lookup", result);
        }

        return result;
    }

    /**
     * String form of lookupLink; it logs the name and whatever object super returns, and applies
     * no link handling of its own.
     */
    @Override
    public Object lookupLink(String name) throws NamingException {
        Object result;
        try {
            if (traceLookupLinkString) {
                TraceLog.enter("com.sybase.jms.client.NamingContext.lookupLink", new Object[]{name});
                TraceLog.setIndent(2);
            }
            try {
                result = super.lookupLink(name);
            } finally {
                if (traceLookupLinkString) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (Throwable exception) {
            if (traceLookupLinkString) {
                TraceLog.exitWithException("com.sybase.jms.client.NamingContext.lookupLink", exception);
            }
            if (exception instanceof NamingException) {
                throw (NamingException) exception;
            }

            throw ExceptionUtil.rethrow(exception);
        }

        if (traceLookupLinkString) {
            TraceLog.exitWithResult("com.sybase.jms.client.NamingContext.lookupLink", result);
        }

        return result;
    }

    /**
     * Name form of lookupLink, gated by traceLookupLinkName.
     */
    @Override
    public Object lookupLink(Name name) throws NamingException {
        Object result;
        try {
            if (traceLookupLinkName) {
                TraceLog.enter("com.sybase.jms.client.NamingContext.lookupLink", new Object[]{name});
                TraceLog.setIndent(2);
            }
            try {
                result = super.lookupLink(name);
            } finally {
                if (traceLookupLinkName) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (Throwable exception) {
            if (traceLookupLinkName) {
                TraceLog.exitWithException("com.sybase.jms.client.NamingContext.lookupLink", exception);
            }
            if (exception instanceof NamingException) {
                throw (NamingException) exception;
            }

            throw ExceptionUtil.rethrow(exception);
        }

        if (traceLookupLinkName) {
            TraceLog.exitWithResult("com.sybase.jms.client.NamingContext.lookupLink", result);
        }

        return result;
    }

    /**
     * String form of rebind: logs name and obj on entry, and since the method is void, success is
     * logged with exit.
     */
    @Override
    public void rebind(String name, Object obj) throws NamingException {
        try {
            if (traceRebindString) {
                TraceLog.enter("com.sybase.jms.client.NamingContext.rebind", new Object[]{name, obj});
                TraceLog.setIndent(2);
            }
            try {
                // Whether an existing binding is replaced is left to super.rebind; this wrapper
                // only observes the call.
                super.rebind(name, obj);
            } finally {
                if (traceRebindString) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (Throwable exception) {
            if (traceRebindString) {
                TraceLog.exitWithException("com.sybase.jms.client.NamingContext.rebind", exception);
            }
            if (exception instanceof NamingException) {
                throw (NamingException) exception;
            }

            throw ExceptionUtil.rethrow(exception);
        }

        if (traceRebindString) {
            TraceLog.exit("com.sybase.jms.client.NamingContext.rebind");
        }

    }

    /**
     * Name form of rebind, identical in flow to the String form.
     */
    @Override
    public void rebind(Name name, Object obj) throws NamingException {
        try {
            if (traceRebindName) {
                TraceLog.enter("com.sybase.jms.client.NamingContext.rebind", new Object[]{name, obj});
                TraceLog.setIndent(2);
            }
            try {
                super.rebind(name, obj);
            } finally {
                if (traceRebindName) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (Throwable exception) {
            if (traceRebindName) {
                TraceLog.exitWithException("com.sybase.jms.client.NamingContext.rebind", exception);
            }
            if (exception instanceof NamingException) {
                throw (NamingException) exception;
            }

            throw ExceptionUtil.rethrow(exception);
        }

        if (traceRebindName) {
            TraceLog.exit("com.sybase.jms.client.NamingContext.rebind");
        }

    }

    /**
     * removeFromEnvironment logs the property name and the Object that super returns; that result
     * is logged without masking, because maskCredentials is applied only to whole tables.
     */
    @Override
    public Object removeFromEnvironment(String propName) throws NamingException {
        Object result;
        try {
            if (traceRemoveFromEnvironment) {
                TraceLog.enter("com.sybase.jms.client.NamingContext.removeFromEnvironment", new Object[]{propName});
                TraceLog.setIndent(2);
            }
            try {
                result = super.removeFromEnvironment(propName);
            } finally {
                if (traceRemoveFromEnvironment) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (Throwable exception) {
            if (traceRemoveFromEnvironment) {
                TraceLog.exitWithException("com.sybase.jms.client.NamingContext.removeFromEnvironment", exception);
            }
            if (exception instanceof NamingException) {
                throw (NamingException) exception;
            }

            throw ExceptionUtil.rethrow(exception);
        }

        if (traceRemoveFromEnvironment) {
            TraceLog.exitWithResult("com.sybase.jms.client.NamingContext.removeFromEnvironment", result);
        }

        return result;
    }

    /**
     * String form of rename: both names are logged on entry, old name first, and success is logged
     * with exit.
     */
    @Override
    public void rename(String oldName, String newName) throws NamingException {
        try {
            if (traceRenameString) {
                TraceLog.enter("com.sybase.jms.client.NamingContext.rename", new Object[]{oldName, newName});
                TraceLog.setIndent(2);
            }
            try {
                // Any failure from super.rename, such as a conflict with newName if super reports
                // one, is logged and rethrown unchanged when it is a NamingException.
                super.rename(oldName, newName);
            } finally {
                if (traceRenameString) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (Throwable exception) {
            if (traceRenameString) {
                TraceLog.exitWithException("com.sybase.jms.client.NamingContext.rename", exception);
            }
            if (exception instanceof NamingException) {
                throw (NamingException) exception;
            }

            throw ExceptionUtil.rethrow(exception);
        }

        if (traceRenameString) {
            TraceLog.exit("com.sybase.jms.client.NamingContext.rename");
        }

    }

    /**
     * Name form of rename, following the same steps as the String form.
     */
    @Override
    public void rename(Name oldName, Name newName) throws NamingException {
        try {
            if (traceRenameName) {
                TraceLog.enter("com.sybase.jms.client.NamingContext.rename", new Object[]{oldName, newName});
                TraceLog.setIndent(2);
            }
            try {
                super.rename(oldName, newName);
            } finally {
                if (traceRenameName) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (Throwable exception) {
            if (traceRenameName) {
                TraceLog.exitWithException("com.sybase.jms.client.NamingContext.rename", exception);
            }
            if (exception instanceof NamingException) {
                throw (NamingException) exception;
            }

            throw ExceptionUtil.rethrow(exception);
        }

        if (traceRenameName) {
            TraceLog.exit("com.sybase.jms.client.NamingContext.rename");
        }

    }

    /**
     * resolve returns a NameBinding from super, which is logged by exitWithResult and then
     * returned as the same object.
     */
    @Override
    public NameBinding resolve(String name) throws NamingException {
        NameBinding result;
        try {
            if (traceResolve) {
                TraceLog.enter("com.sybase.jms.client.NamingContext.resolve", new Object[]{name});
                TraceLog.setIndent(2);
            }
            try {
                // All resolution logic lives in super.resolve; this wrapper adds only the trace
                // and exception handling.
                result = super.resolve(name);
            } finally {
                if (traceResolve) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (Throwable exception) {
            if (traceResolve) {
                TraceLog.exitWithException("com.sybase.jms.client.NamingContext.resolve", exception);
            }
            if (exception instanceof NamingException) {
                throw (NamingException) exception;
            }

            throw ExceptionUtil.rethrow(exception);
        }

        if (traceResolve) {
            TraceLog.exitWithResult("com.sybase.jms.client.NamingContext.resolve", result);
        }

        return result;
    }

    /**
     * String form of unbind; void, so only entry and exit (or entry and exception) lines are
     * written.
     */
    @Override
    public void unbind(String name) throws NamingException {
        try {
            if (traceUnbindString) {
                TraceLog.enter("com.sybase.jms.client.NamingContext.unbind", new Object[]{name});
                TraceLog.setIndent(2);
            }
            try {
                super.unbind(name);
            } finally {
                if (traceUnbindString) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (Throwable exception) {
            if (traceUnbindString) {
                TraceLog.exitWithException("com.sybase.jms.client.NamingContext.unbind", exception);
            }
            if (exception instanceof NamingException) {
                throw (NamingException) exception;
            }

            throw ExceptionUtil.rethrow(exception);
        }

        if (traceUnbindString) {
            TraceLog.exit("com.sybase.jms.client.NamingContext.unbind");
        }

    }

    /**
     * Name form of unbind, the last wrapper; like the others, it keeps the indent balanced even
     * when super.unbind throws.
     */
    @Override
    public void unbind(Name name) throws NamingException {
        try {
            if (traceUnbindName) {
                TraceLog.enter("com.sybase.jms.client.NamingContext.unbind", new Object[]{name});
                TraceLog.setIndent(2);
            }
            try {
                super.unbind(name);
            } finally {
                if (traceUnbindName) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (Throwable exception) {
            if (traceUnbindName) {
                TraceLog.exitWithException("com.sybase.jms.client.NamingContext.unbind", exception);
            }
            if (exception instanceof NamingException) {
                throw (NamingException) exception;
            }

            throw ExceptionUtil.rethrow(exception);
        }

        if (traceUnbindName) {
            TraceLog.exit("com.sybase.jms.client.NamingContext.unbind");
        }

    }
}
