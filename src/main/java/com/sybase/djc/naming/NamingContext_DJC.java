/*
 * Adds optional entry and exit tracing around the inherited naming operations it overrides, and
 * leaves their behavior unchanged. Each override checks its own static flag. When the flag is set,
 * it logs the method name and arguments, indents the log by two for the length of the super call,
 * then logs the result or the thrown exception. It then returns or rethrows exactly what the
 * superclass produced. All binding, lookup, rebinding and refering-context work happens in
 * NamingContext; this class keeps no state of its own beyond the flags, and formatEmptyName is the
 * one override that neither traces nor calls the superclass.
 */
package com.sybase.djc.naming;

import com.sybase.djc.Component;
import com.sybase.djc.log.TraceLog;
import com.sybase.djc.util.ArrayUtil;
import com.sybase.djc.util.ConcurrentHashMap;
import com.sybase.djc.util.ExceptionUtil;

import java.util.LinkedList;
import java.util.List;

import javax.naming.NamingException;

/**
 * Declared final, so this tracing layer cannot be extended further. Every override keeps the
 * superclass signature, so a caller holding a NamingContext reference reaches the traced path
 * through ordinary dynamic dispatch.
 */
public final class NamingContext_DJC extends NamingContext {
    /**
     * Each flag is read once from TraceLog when the class is initialized. Because the flags are
     * static final, changing a trace setting afterwards has no effect on this class. The key
     * strings use the base class name NamingContext rather than this subclass, so trace settings
     * and log lines are named after the base type.
     */
    private static final boolean traceAddReferingContext = TraceLog
            .trace("com.sybase.djc.naming.NamingContext.addReferingContext");

    private static final boolean traceBind = TraceLog
            .trace("com.sybase.djc.naming.NamingContext.bind");

    private static final boolean traceBindComponent = TraceLog
            .trace("com.sybase.djc.naming.NamingContext.bindComponent");

    private static final boolean traceBindCorbaName = TraceLog
            .trace("com.sybase.djc.naming.NamingContext.bindCorbaName");

    private static final boolean traceBindInterface = TraceLog
            .trace("com.sybase.djc.naming.NamingContext.bindInterface");

    private static final boolean traceBindObjectRef = TraceLog
            .trace("com.sybase.djc.naming.NamingContext.bindObjectRef");

    private static final boolean traceBindPackage = TraceLog
            .trace("com.sybase.djc.naming.NamingContext.bindPackage");

    private static final boolean traceBindWebService = TraceLog
            .trace("com.sybase.djc.naming.NamingContext.bindWebService");

    private static final boolean traceComponentExists = TraceLog
            .trace("com.sybase.djc.naming.NamingContext.componentExists");

    private static final boolean traceCopyObjectsWithLocalInterface = TraceLog
            .trace("com.sybase.djc.naming.NamingContext.copyObjectsWithLocalInterface");

    private static final boolean traceCopyObjectsWithRemoteInterface = TraceLog
            .trace("com.sybase.djc.naming.NamingContext.copyObjectsWithRemoteInterface");

    private static final boolean traceDynamicLookup = TraceLog
            .trace("com.sybase.djc.naming.NamingContext.dynamicLookup");

    private static final boolean traceGetBindingList = TraceLog
            .trace("com.sybase.djc.naming.NamingContext.getBindingList");

    private static final boolean traceGetComponentsForInterface = TraceLog
            .trace("com.sybase.djc.naming.NamingContext.getComponentsForInterface");

    private static final boolean traceGetEjbName = TraceLog
            .trace("com.sybase.djc.naming.NamingContext.getEjbName");

    private static final boolean traceGetJaccContextID = TraceLog
            .trace("com.sybase.djc.naming.NamingContext.getJaccContextID");

    private static final boolean traceGetMap = TraceLog
            .trace("com.sybase.djc.naming.NamingContext.getMap");

    private static final boolean traceGetPackageName = TraceLog
            .trace("com.sybase.djc.naming.NamingContext.getPackageName");

    private static final boolean traceGetRolePrefix = TraceLog
            .trace("com.sybase.djc.naming.NamingContext.getRolePrefix");

    private static final boolean traceGetServletName = TraceLog
            .trace("com.sybase.djc.naming.NamingContext.getServletName");

    private static final boolean traceInit = TraceLog
            .trace("com.sybase.djc.naming.NamingContext.init");

    private static final boolean traceLookup = TraceLog
            .trace("com.sybase.djc.naming.NamingContext.lookup");

    /**
     * Uses the same trace key as traceLookup, so the two lookup overloads are always switched on
     * and off together, and their log lines carry the same name; only the logged argument list
     * tells them apart.
     */
    private static final boolean traceLookupWithFlag = TraceLog
            .trace("com.sybase.djc.naming.NamingContext.lookup");

    private static final boolean traceLookupReturnNullIfNotFound = TraceLog
            .trace("com.sybase.djc.naming.NamingContext.lookupReturnNullIfNotFound");

    private static final boolean traceRebindPackage = TraceLog
            .trace("com.sybase.djc.naming.NamingContext.rebindPackage");

    /**
     * Reads the same key as traceRebindPackage, so both rebindPackage overloads are traced
     * together or not at all.
     */
    private static final boolean traceRebindPackageWithFlag = TraceLog
            .trace("com.sybase.djc.naming.NamingContext.rebindPackage");

    private static final boolean traceRebindWebService = TraceLog
            .trace("com.sybase.djc.naming.NamingContext.rebindWebService");

    private static final boolean traceRefreshReferingContexts = TraceLog
            .trace("com.sybase.djc.naming.NamingContext.refreshReferingContexts");

    private static final boolean traceRemoveBind = TraceLog
            .trace("com.sybase.djc.naming.NamingContext.removeBind");

    private static final boolean traceRemoveBindings = TraceLog
            .trace("com.sybase.djc.naming.NamingContext.removeBindings");

    private static final boolean traceRemoveObjectsWithRemoteInterface = TraceLog
            .trace("com.sybase.djc.naming.NamingContext.removeObjectsWithRemoteInterface");

    private static final boolean traceResolveComponent = TraceLog
            .trace("com.sybase.djc.naming.NamingContext.resolveComponent");

    
    /**
     * This is the pattern every traced override below follows. enter logs the name and arguments,
     * then the indentation rises by two. The inner try starts only after setIndent(2), so the
     * matching setIndent(-2) in its finally runs only when the increase actually happened. If
     * enter itself throws, no -2 is applied.
     */
    @Override
    public void addReferingContext(
            com.sybase.djc.naming.NamingContext referingContext) {
        try {
            if (traceAddReferingContext)    {
                TraceLog.enter("com.sybase.djc.naming.NamingContext.addReferingContext", new Object[] { referingContext });
                // setIndent takes a relative step here, 2 and then -2. Every +2 must therefore be
                // undone by exactly one -2, or all later trace output would stay shifted.
                TraceLog.setIndent(2);
            }

            try {
                super.addReferingContext(referingContext);
            }
            finally {
                // The finally restores the indent before control reaches the outer catch. As a
                // result, the exception record lands at the caller's indentation level, not nested
                // inside the failed call.
                if (traceAddReferingContext)    {
                    TraceLog.setIndent(-2);
                }
            }
        }
        catch (Throwable ex)    {
            if (traceAddReferingContext)    {
                TraceLog.exitWithException("com.sybase.djc.naming.NamingContext.addReferingContext", ex);
            }
            // Writing throw before ExceptionUtil.rethrow tells the compiler this branch never
            // completes normally, so control cannot fall through to the exit logging below after a
            // failure.
            throw ExceptionUtil.rethrow(ex);
        }
        // Exit is logged outside the try, so it runs only after a normal return. Each traced call
        // therefore ends with exactly one record: either exit or exitWithException, never both.
        if (traceAddReferingContext)    {
            TraceLog.exit("com.sybase.djc.naming.NamingContext.addReferingContext");
        }
    }
    
    
    /**
     * Traces the name and component strings exactly as the caller passed them, before the
     * superclass sees them. Because the method is void, success logs a plain exit with no result.
     */
    @Override
    public void bind(java.lang.String name, java.lang.String component) {
        try {
            if (traceBind)  {
                TraceLog.enter("com.sybase.djc.naming.NamingContext.bind", new Object[] { name, component });
                TraceLog.setIndent(2);
            }

            try {
                super.bind(name, component);
            }
            finally {
                if (traceBind)  {
                    TraceLog.setIndent(-2);
                }
            }
        }
        catch (Throwable ex)    {
            if (traceBind)  {
                TraceLog.exitWithException("com.sybase.djc.naming.NamingContext.bind", ex);
            }
            throw ExceptionUtil.rethrow(ex);
        }
        if (traceBind)  {
            TraceLog.exit("com.sybase.djc.naming.NamingContext.bind");
        }
    }
    
    
    /**
     * The boolean is boxed with new Boolean because the trace arguments form an Object array. Both
     * the array and the wrapper are built only when tracing is on, so the untraced path allocates
     * nothing extra.
     */
    @Override
    public void bindComponent(java.lang.String name,
            java.lang.String ejbName, 
            boolean selfJNDIBindingCall) {
        try {
            if (traceBindComponent) {
                TraceLog.enter("com.sybase.djc.naming.NamingContext.bindComponent", new Object[] { name, ejbName, 
                        new Boolean(selfJNDIBindingCall) });
                TraceLog.setIndent(2);
            }

            try {
                super.bindComponent(name, ejbName, selfJNDIBindingCall);
            }
            finally {
                if (traceBindComponent) {
                    TraceLog.setIndent(-2);
                }
            }
        }
        catch (Throwable ex)    {
            if (traceBindComponent) {
                TraceLog.exitWithException("com.sybase.djc.naming.NamingContext.bindComponent", ex);
            }
            throw ExceptionUtil.rethrow(ex);
        }
        if (traceBindComponent) {
            TraceLog.exit("com.sybase.djc.naming.NamingContext.bindComponent");
        }
    }
    
    
    /**
     * Returns whatever object the superclass produces for the CORBA name binding; it is logged
     * with exitWithResult and passed back unchanged.
     */
    @Override
    public Object bindCorbaName(java.lang.String name,
            java.lang.String corbaObjName) {
        Object              result = null;
        
        try {
            if (traceBindCorbaName) {
                TraceLog.enter("com.sybase.djc.naming.NamingContext.bindCorbaName", new Object[] { name, corbaObjName });
                TraceLog.setIndent(2);
            }

            try {
                // If this call throws, result keeps its initial null but is never returned,
                // because the catch always leaves by throwing.
                result = super.bindCorbaName(name, corbaObjName);
            }
            finally {
                if (traceBindCorbaName) {
                    TraceLog.setIndent(-2);
                }
            }
        }
        catch (Throwable ex)    {
            if (traceBindCorbaName) {
                TraceLog.exitWithException("com.sybase.djc.naming.NamingContext.bindCorbaName", ex);
            }
            throw ExceptionUtil.rethrow(ex);
        }
        if (traceBindCorbaName) {
            TraceLog.exitWithResult("com.sybase.djc.naming.NamingContext.bindCorbaName", result);
        }
        return result;
    }
    
    
    /**
     * Same shape as bindComponent: name, component and the selfJNDIBindingCall flag are logged,
     * with the flag boxed for the array. The same three values then go straight to the superclass.
     */
    @Override
    public void bindInterface(java.lang.String name,
            java.lang.String component, 
            boolean selfJNDIBindingCall) {
        try {
            if (traceBindInterface) {
                TraceLog.enter("com.sybase.djc.naming.NamingContext.bindInterface", new Object[] { name, component, 
                        new Boolean(selfJNDIBindingCall) });
                TraceLog.setIndent(2);
            }

            try {
                super.bindInterface(name, component, selfJNDIBindingCall);
            }
            finally {
                if (traceBindInterface) {
                    TraceLog.setIndent(-2);
                }
            }
        }
        catch (Throwable ex)    {
            if (traceBindInterface) {
                TraceLog.exitWithException("com.sybase.djc.naming.NamingContext.bindInterface", ex);
            }
            throw ExceptionUtil.rethrow(ex);
        }
        if (traceBindInterface) {
            TraceLog.exit("com.sybase.djc.naming.NamingContext.bindInterface");
        }
    }
    
    
    /**
     * Logs the name and objectRef before delegating. A trace therefore shows the raw input even
     * when the superclass rejects it and exitWithException follows.
     */
    @Override
    public void bindObjectRef(java.lang.String name,
            java.lang.String objectRef) {
        try {
            if (traceBindObjectRef) {
                TraceLog.enter("com.sybase.djc.naming.NamingContext.bindObjectRef", new Object[] { name, objectRef });
                TraceLog.setIndent(2);
            }

            try {
                super.bindObjectRef(name, objectRef);
            }
            finally {
                if (traceBindObjectRef) {
                    TraceLog.setIndent(-2);
                }
            }
        }
        catch (Throwable ex)    {
            if (traceBindObjectRef) {
                TraceLog.exitWithException("com.sybase.djc.naming.NamingContext.bindObjectRef", ex);
            }
            throw ExceptionUtil.rethrow(ex);
        }
        if (traceBindObjectRef) {
            TraceLog.exit("com.sybase.djc.naming.NamingContext.bindObjectRef");
        }
    }
    
    
    /**
     * Traced under its own flag, separate from the rebindPackage keys, so enabling one of them
     * does not trace the other.
     */
    @Override
    public void bindPackage(java.lang.String newPackage) {
        try {
            if (traceBindPackage)   {
                TraceLog.enter("com.sybase.djc.naming.NamingContext.bindPackage", new Object[] { newPackage });
                TraceLog.setIndent(2);
            }

            try {
                super.bindPackage(newPackage);
            }
            finally {
                if (traceBindPackage)   {
                    TraceLog.setIndent(-2);
                }
            }
        }
        catch (Throwable ex)    {
            if (traceBindPackage)   {
                TraceLog.exitWithException("com.sybase.djc.naming.NamingContext.bindPackage", ex);
            }
            throw ExceptionUtil.rethrow(ex);
        }
        if (traceBindPackage)   {
            TraceLog.exit("com.sybase.djc.naming.NamingContext.bindPackage");
        }
    }
    
    
    /**
     * Pairs with rebindWebService below. Both log the name and wsdlLocation and return the
     * superclass result unchanged, each under its own flag.
     */
    @Override
    public java.lang.Object bindWebService(String name,
            String wsdlLocation) {
        Object              result = null;
        
        try {
            if (traceBindWebService)    {
                TraceLog.enter("com.sybase.djc.naming.NamingContext.bindWebService", new Object[]   {
                        name, wsdlLocation
                        });
                TraceLog.setIndent(2);
            }
            
            try {
                result = super.bindWebService(name, wsdlLocation);
            }
            finally {
                if (traceBindWebService)    {
                    TraceLog.setIndent(-2);
                }
            }
        }
        catch (Throwable ex)    {
            if (traceBindWebService)    {
                TraceLog.exitWithException("com.sybase.djc.naming.NamingContext.bindWebService", ex);
            }
            throw ExceptionUtil.rethrow(ex);
        }
        if (traceBindWebService)    {
            TraceLog.exitWithResult("com.sybase.djc.naming.NamingContext.bindWebService", result);
        }
        return result;
    }
    
    /**
     * The primitive result is boxed only for the trace call; the caller receives the raw boolean
     * from the superclass.
     */
    @Override
    public boolean componentExists(java.lang.String ejbName) {
        // Not initialized. Java's definite-assignment rules accept the return below only because
        // the catch always ends in a throw, so every path that reaches the return has assigned
        // result from a successful super call.
        boolean             result;
        
        try {
            if (traceComponentExists)   {
                TraceLog.enter("com.sybase.djc.naming.NamingContext.componentExists", new Object[] { ejbName });
                TraceLog.setIndent(2);
            }

            try {
                result = super.componentExists(ejbName);
            }
            finally {
                if (traceComponentExists)   {
                    TraceLog.setIndent(-2);
                }
            }
        }
        catch (Throwable ex)    {
            if (traceComponentExists)   {
                TraceLog.exitWithException("com.sybase.djc.naming.NamingContext.componentExists", ex);
            }
            throw ExceptionUtil.rethrow(ex);
        }
        if (traceComponentExists)   {
            // A new Boolean wrapper is created on every traced exit, but only on the traced path.
            TraceLog.exitWithResult("com.sybase.djc.naming.NamingContext.componentExists", new java.lang.Boolean(result));
        }
        return result;
    }
    
    
    /**
     * Both the map and the target context are handed to TraceLog as objects. What gets copied, and
     * whether targetContext changes, is decided entirely in the superclass.
     */
    @Override
    public void copyObjectsWithLocalInterface(ConcurrentHashMap rhsMap, com.sybase.djc.naming.NamingContext targetContext) 
            {   
        try {
            if (traceCopyObjectsWithLocalInterface) {
                TraceLog.enter("com.sybase.djc.naming.NamingContext.copyObjectsWithLocalInterface", new Object[] { rhsMap, targetContext });
                TraceLog.setIndent(2);
            }

            try {
                super.copyObjectsWithLocalInterface(rhsMap, targetContext);
            }
            finally {
                if (traceCopyObjectsWithLocalInterface) {
                    TraceLog.setIndent(-2);
                }
            }
        }
        catch (Throwable ex)    {
            if (traceCopyObjectsWithLocalInterface) {
                TraceLog.exitWithException("com.sybase.djc.naming.NamingContext.copyObjectsWithLocalInterface", ex);
            }
            throw ExceptionUtil.rethrow(ex);
        }
        if (traceCopyObjectsWithLocalInterface) {
            TraceLog.exit("com.sybase.djc.naming.NamingContext.copyObjectsWithLocalInterface");
        }
    }   
    
    
    /**
     * The remote-interface counterpart of the method above, with its own trace flag. The same
     * rhsMap and targetContext pair is traced and forwarded.
     */
    @Override
    public void copyObjectsWithRemoteInterface(ConcurrentHashMap rhsMap, com.sybase.djc.naming.NamingContext targetContext) {
        try {
            if (traceCopyObjectsWithRemoteInterface)    {
                TraceLog.enter("com.sybase.djc.naming.NamingContext.copyObjectsWithRemoteInterface", new Object[] { rhsMap, targetContext });
                TraceLog.setIndent(2);
            }

            try {
                super.copyObjectsWithRemoteInterface(rhsMap, targetContext);
            }
            finally {
                if (traceCopyObjectsWithRemoteInterface)    {
                    TraceLog.setIndent(-2);
                }
            }
        }
        catch (Throwable ex)    {
            if (traceCopyObjectsWithRemoteInterface)    {
                TraceLog.exitWithException("com.sybase.djc.naming.NamingContext.copyObjectsWithRemoteInterface", ex);
            }
            throw ExceptionUtil.rethrow(ex);
        }
        if (traceCopyObjectsWithRemoteInterface)    {
            TraceLog.exit("com.sybase.djc.naming.NamingContext.copyObjectsWithRemoteInterface");
        }
    }   
    
    
    /**
     * Only the identifier is traced here, unlike lookup, which also records the caller component.
     * The resulting object is logged and returned as is.
     */
    @Override
    public java.lang.Object dynamicLookup(java.lang.String objectIdentifier) {
        Object          result;

        try {
            if (traceDynamicLookup) {
                TraceLog.enter("com.sybase.djc.naming.NamingContext.dynamicLookup", new Object[] { objectIdentifier });
                TraceLog.setIndent(2);
            }
            
            try {
                result = super.dynamicLookup(objectIdentifier);
            }
            finally {
                if (traceDynamicLookup) {
                    TraceLog.setIndent(-2);
                }
            }
        }
        catch (Throwable ex)    {
            if (traceDynamicLookup) {
                TraceLog.exitWithException("com.sybase.djc.naming.NamingContext.dynamicLookup", ex);
            }
            throw ExceptionUtil.rethrow(ex);
        }
        if (traceDynamicLookup) {
            TraceLog.exitWithResult("com.sybase.djc.naming.NamingContext.dynamicLookup", result);
        }
        return result;
    }
    
    
    // Not traced.
    @Override
    public java.lang.String formatEmptyName() {
        String          result = "(empty name)";

        return result;              
    }
    
    
    /**
     * This override does not copy the list: the caller receives the same LinkedList object that
     * the superclass returned and that TraceLog was given.
     */
    @Override
    public java.util.LinkedList getBindingList(java.lang.String name) {
        LinkedList          result;

        try {
            if (traceGetBindingList)    {
                TraceLog.enter("com.sybase.djc.naming.NamingContext.getBindingList", new Object[] { name });
                TraceLog.setIndent(2);
            }

            try {
                result = super.getBindingList(name);
            }
            finally {
                if (traceGetBindingList)    {
                    TraceLog.setIndent(-2);
                }
            }
        }
        catch (Throwable ex)    {
            if (traceGetBindingList)    {
                TraceLog.exitWithException("com.sybase.djc.naming.NamingContext.getBindingList", ex);
            }
            throw ExceptionUtil.rethrow(ex);
        }
        if (traceGetBindingList)    {
            TraceLog.exitWithResult("com.sybase.djc.naming.NamingContext.getBindingList", result);
        }
        return result;
    }
    
    
    /**
     * Forwards the interface name and returns the superclass's List unchanged, whether it is empty
     * or not.
     */
    @Override
    public java.util.List getComponentsForInterface(java.lang.String interfaceName) {
        List                result;
        
        try {
            if (traceGetComponentsForInterface) {
                TraceLog.enter("com.sybase.djc.naming.NamingContext.getComponentsForInterface", new Object[] { interfaceName });
                TraceLog.setIndent(2);
            }

            try {
                result = super.getComponentsForInterface(interfaceName);
            }
            finally {
                if (traceGetComponentsForInterface) {
                    TraceLog.setIndent(-2);
                }
            }
        }
        catch (Throwable ex)    {
            if (traceGetComponentsForInterface) {
                TraceLog.exitWithException("com.sybase.djc.naming.NamingContext.getComponentsForInterface", ex);
            }
            throw ExceptionUtil.rethrow(ex);
        }
        if (traceGetComponentsForInterface) {
            TraceLog.exitWithResult("com.sybase.djc.naming.NamingContext.getComponentsForInterface", result);
        }
        return result;
    }
    
    
    /**
     * Getters with no arguments pass the shared ArrayUtil.EMPTY_OBJECT_ARRAY to enter, so they do
     * not build a new empty array on each traced call.
     */
    @Override
    public java.lang.String getEjbName() {
        String          componentName;
        
        try {
            if (traceGetEjbName)    {
                TraceLog.enter("com.sybase.djc.naming.NamingContext.getEjbName", 
                        ArrayUtil.EMPTY_OBJECT_ARRAY);
                TraceLog.setIndent(2);
            }

            try {
                componentName = super.getEjbName();
            }
            finally {
                if (traceGetEjbName)    {
                    TraceLog.setIndent(-2);
                }
            }
        }
        catch (Throwable ex)    {
            if (traceGetEjbName)    {
                TraceLog.exitWithException("com.sybase.djc.naming.NamingContext.getEjbName", ex);
            }
            throw ExceptionUtil.rethrow(ex);
        }
        if (traceGetEjbName)    {
            TraceLog.exitWithResult("com.sybase.djc.naming.NamingContext.getEjbName", componentName);
        }
        return componentName;
    }
    
    
    /**
     * Even a read-only accessor gets the full pattern. With its flag on, one call produces an
     * enter line, any nested indented output and an exit line.
     */
    @Override
    public java.lang.String getJaccContextID() {
        String              contextID;
        
        try {
            if (traceGetJaccContextID)  {
                TraceLog.enter("com.sybase.djc.naming.NamingContext.getJaccContextID", 
                        ArrayUtil.EMPTY_OBJECT_ARRAY);
                TraceLog.setIndent(2);
            }

            try {
                contextID = super.getJaccContextID();
            }
            finally {
                if (traceGetJaccContextID)  {
                    TraceLog.setIndent(-2);
                }
            }
        }
        catch (Throwable ex)    {
            if (traceGetJaccContextID)  {
                TraceLog.exitWithException("com.sybase.djc.naming.NamingContext.getJaccContextID", ex);
            }
            throw ExceptionUtil.rethrow(ex);
        }
        if (traceGetJaccContextID)  {
            TraceLog.exitWithResult("com.sybase.djc.naming.NamingContext.getJaccContextID", contextID);
        }
        return contextID;
    }

    
    /**
     * Returns the superclass's map object itself; no copy is made here. The type is the
     * ConcurrentHashMap from com.sybase.djc.util, the same type the copy and remove methods below
     * take as rhsMap.
     */
    @Override
    public ConcurrentHashMap getMap() {
        ConcurrentHashMap      map;
        
        try {
            if (traceGetMap)    {
                TraceLog.enter("com.sybase.djc.naming.NamingContext.getMap", 
                        ArrayUtil.EMPTY_OBJECT_ARRAY);
                TraceLog.setIndent(2);
            }

            try {
                map = super.getMap();
            }
            finally {
                if (traceGetMap)    {
                    TraceLog.setIndent(-2);
                }
            }
        }
        catch (Throwable ex)    {
            if (traceGetMap)    {
                TraceLog.exitWithException("com.sybase.djc.naming.NamingContext.getMap", ex);
            }
            throw ExceptionUtil.rethrow(ex);
        }
        if (traceGetMap)    {
            TraceLog.exitWithResult("com.sybase.djc.naming.NamingContext.getMap", map);
        }
        return map;
    }
    
    
    /**
     * Returns the package name from the superclass unchanged and logs it on exit.
     */
    @Override
    public java.lang.String getPackageName() {
        String          packageName;
        
        try {
            if (traceGetPackageName)    {
                TraceLog.enter("com.sybase.djc.naming.NamingContext.getPackageName", 
                        ArrayUtil.EMPTY_OBJECT_ARRAY);
                TraceLog.setIndent(2);
            }

            try {
                packageName = super.getPackageName();
            }
            finally {
                if (traceGetPackageName)    {
                    TraceLog.setIndent(-2);
                }
            }
        }
        catch (Throwable ex)    {
            if (traceGetPackageName)    {
                TraceLog.exitWithException("com.sybase.djc.naming.NamingContext.getPackageName", ex);
            }
            throw ExceptionUtil.rethrow(ex);
        }
        if (traceGetPackageName)    {
            TraceLog.exitWithResult("com.sybase.djc.naming.NamingContext.getPackageName", packageName);
        }
        return packageName;
    }
    
    
    /**
     * Returns the superclass's role prefix unchanged and traces it under its own key.
     */
    @Override
    public java.lang.String getRolePrefix() {
        String          rolePrefix;
        
        try {
            if (traceGetRolePrefix) {
                TraceLog.enter("com.sybase.djc.naming.NamingContext.getRolePrefix", 
                        ArrayUtil.EMPTY_OBJECT_ARRAY);
                TraceLog.setIndent(2);
            }

            try {
                rolePrefix = super.getRolePrefix();
            }
            finally {
                if (traceGetRolePrefix) {
                    TraceLog.setIndent(-2);
                }
            }
        }
        catch (Throwable ex)    {
            if (traceGetRolePrefix) {
                TraceLog.exitWithException("com.sybase.djc.naming.NamingContext.getRolePrefix", ex);
            }
            throw ExceptionUtil.rethrow(ex);
        }
        if (traceGetRolePrefix) {
            TraceLog.exitWithResult("com.sybase.djc.naming.NamingContext.getRolePrefix", rolePrefix);
        }
        return rolePrefix;
    }
    
    
    /**
     * Returns the servlet name from the superclass unchanged and traces it under its own key.
     */
    @Override
    public java.lang.String getServletName() {
        String          servletName;
        
        try {
            if (traceGetServletName)    {
                TraceLog.enter("com.sybase.djc.naming.NamingContext.getServletName", 
                        ArrayUtil.EMPTY_OBJECT_ARRAY);
                TraceLog.setIndent(2);
            }

            try {
                servletName = super.getServletName();
            }
            finally {
                if (traceGetServletName)    {
                    TraceLog.setIndent(-2);
                }
            }
        }
        catch (Throwable ex)    {
            if (traceGetServletName)    {
                TraceLog.exitWithException("com.sybase.djc.naming.NamingContext.getServletName", ex);
            }
            throw ExceptionUtil.rethrow(ex);
        }
        if (traceGetServletName)    {
            TraceLog.exitWithResult("com.sybase.djc.naming.NamingContext.getServletName", servletName);
        }
        return servletName;
    }
    
    
    /**
     * Forwards the owner to the superclass's init. If that code calls other overridden methods on
     * this object, dynamic dispatch routes them through the traced versions here, and they appear
     * indented two steps beneath the init entry.
     */
    @Override
    public void init(Component owner) {
        try {
            if (traceInit)  {
                TraceLog.enter("com.sybase.djc.naming.NamingContext.init", new Object[] { owner });
                TraceLog.setIndent(2);
            }

            try {
                super.init(owner);
            }
            finally {
                if (traceInit)  {
                    TraceLog.setIndent(-2);
                }
            }
        }
        catch (Throwable ex)    {
            if (traceInit)  {
                TraceLog.exitWithException("com.sybase.djc.naming.NamingContext.init", ex);
            }
            throw ExceptionUtil.rethrow(ex);
        }
        if (traceInit)  {
            TraceLog.exit("com.sybase.djc.naming.NamingContext.init");
        }
    }
    
    
    /**
     * Unlike most overrides here, lookup declares NamingException, so the catch needs a separate
     * branch for it.
     */
    @Override
    public java.lang.Object lookup(java.lang.String objectIdentifier,
            java.lang.String callerComponent) throws NamingException {
        Object          result;

        try {
            if (traceLookup)    {
                TraceLog.enter("com.sybase.djc.naming.NamingContext.lookup", new Object[] { objectIdentifier, callerComponent });
                TraceLog.setIndent(2);
            }

            try {
                result = super.lookup(objectIdentifier, callerComponent);
            }
            finally {
                if (traceLookup)    {
                    TraceLog.setIndent(-2);
                }
            }
        }
        catch (Throwable ex)    {
            if (traceLookup)    {
                TraceLog.exitWithException("com.sybase.djc.naming.NamingContext.lookup", ex);
            }
            // Checked before the generic rethrow, so a NamingException reaches the caller as its
            // own type and matches the throws clause. Any other throwable still goes through
            // ExceptionUtil.rethrow.
            if (ex instanceof NamingException) {
                throw (NamingException) ex;
            }
            throw ExceptionUtil.rethrow(ex);
        }
        if (traceLookup)    {
            TraceLog.exitWithResult("com.sybase.djc.naming.NamingContext.lookup", result);
        }
        return result;
    }
    
    
    /**
     * This overload adds callerWantsData, which is boxed only for the trace. It shares its trace
     * key with the two-argument lookup, so a log line named lookup may come from either overload.
     */
    @Override
    public java.lang.Object lookup(java.lang.String objectIdentifier,
            java.lang.String callerComponent, 
            boolean callerWantsData) throws NamingException {
        Object          result;
        
        try {
            if (traceLookupWithFlag)    {
                TraceLog.enter("com.sybase.djc.naming.NamingContext.lookup", new Object[] { objectIdentifier, callerComponent, 
                        new Boolean(callerWantsData) });
                TraceLog.setIndent(2);
            }

            try {
                result = super.lookup(objectIdentifier, callerComponent, callerWantsData);
            }
            finally {
                if (traceLookupWithFlag)    {
                    TraceLog.setIndent(-2);
                }
            }
        }
        catch (Throwable ex)    {
            if (traceLookupWithFlag)    {
                TraceLog.exitWithException("com.sybase.djc.naming.NamingContext.lookup", ex);
            }
            if (ex instanceof NamingException) {
                throw (NamingException) ex;
            }
            throw ExceptionUtil.rethrow(ex);
        }
        if (traceLookupWithFlag)    {
            TraceLog.exitWithResult("com.sybase.djc.naming.NamingContext.lookup", result);
        }
        return result;
    }
    
    
    /**
     * Declares no checked exception, so unlike lookup it has no NamingException branch. A null
     * result from the superclass is returned to the caller unchanged.
     */
    @Override
    public Object lookupReturnNullIfNotFound(String objectIdentifier,
            String callerComponent) {
        Object          result;
        
        try {
            if (traceLookupReturnNullIfNotFound)    {
                TraceLog.enter("com.sybase.djc.naming.NamingContext.lookupReturnNullIfNotFound", 
                        new Object[] { objectIdentifier, callerComponent });
                TraceLog.setIndent(2);
            }

            try {
                result = super.lookupReturnNullIfNotFound(objectIdentifier, callerComponent);
            }
            finally {
                if (traceLookupReturnNullIfNotFound)    {
                    TraceLog.setIndent(-2);
                }
            }
        }
        catch (Throwable ex)    {
            if (traceLookupReturnNullIfNotFound)    {
                TraceLog.exitWithException("com.sybase.djc.naming.NamingContext.lookupReturnNullIfNotFound", ex);
            }
            throw ExceptionUtil.rethrow(ex);
        }
        if (traceLookupReturnNullIfNotFound)    {
            TraceLog.exitWithResult("com.sybase.djc.naming.NamingContext.lookupReturnNullIfNotFound", result);
        }
        return result;
    }
    
    
    /**
     * The one-argument overload. Its flag reads the same trace key as the two-argument form below.
     */
    @Override
    public void rebindPackage(java.lang.String newPackage) {
        try {
            if (traceRebindPackage) {
                TraceLog.enter("com.sybase.djc.naming.NamingContext.rebindPackage", new Object[] { newPackage });
                TraceLog.setIndent(2);
            }

            try {
                super.rebindPackage(newPackage);
            }
            finally {
                if (traceRebindPackage) {
                    TraceLog.setIndent(-2);
                }
            }
        }
        catch (Throwable ex)    {
            if (traceRebindPackage) {
                TraceLog.exitWithException("com.sybase.djc.naming.NamingContext.rebindPackage", ex);
            }
            throw ExceptionUtil.rethrow(ex);
        }
        if (traceRebindPackage) {
            TraceLog.exit("com.sybase.djc.naming.NamingContext.rebindPackage");
        }
    }
    
    
    /**
     * rebindingSubcontext is boxed only for the trace array, then forwarded unchanged together
     * with newPackage.
     */
    @Override
    public void rebindPackage(java.lang.String newPackage, 
            boolean rebindingSubcontext) {
        try {
            if (traceRebindPackageWithFlag)  {
                TraceLog.enter("com.sybase.djc.naming.NamingContext.rebindPackage", new Object[] { newPackage, 
                        new Boolean(rebindingSubcontext) });
                TraceLog.setIndent(2);
            }
            
            try {
                super.rebindPackage(newPackage, rebindingSubcontext);
            }
            finally {
                if (traceRebindPackageWithFlag)  {
                    TraceLog.setIndent(-2);
                }
            }
        }
        catch (Throwable ex)    {
            if (traceRebindPackageWithFlag)  {
                TraceLog.exitWithException("com.sybase.djc.naming.NamingContext.rebindPackage", ex);
            }
            throw ExceptionUtil.rethrow(ex);
        }
        if (traceRebindPackageWithFlag)  {
            TraceLog.exit("com.sybase.djc.naming.NamingContext.rebindPackage");
        }
    }    
    
    
    /**
     * Like bindWebService, result starts as null but is always replaced by the super call before
     * it is logged or returned.
     */
    @Override
    public java.lang.Object rebindWebService(String name,
            String wsdlLocation) {
        Object              result = null;
        
        try {
            if (traceRebindWebService)  {
                TraceLog.enter("com.sybase.djc.naming.NamingContext.rebindWebService", new Object[]  {
                        name, wsdlLocation
                            });
                TraceLog.setIndent(2);
            }
            
            try {
                result = super.rebindWebService(name, wsdlLocation);
            }
            finally {
                if (traceRebindWebService)  {
                    TraceLog.setIndent(-2);
                }
            }
        }
        catch (Throwable ex)    {
            if (traceRebindWebService)  {
                TraceLog.exitWithException("com.sybase.djc.naming.NamingContext.rebindWebService", ex);
            }
            throw ExceptionUtil.rethrow(ex);
        }
        if (traceRebindWebService)  {
            TraceLog.exitWithResult("com.sybase.djc.naming.NamingContext.rebindWebService", result);
        }
        return result;
    }
    
    
    /**
     * The parameter type here is the same package class that addReferingContext writes fully
     * qualified. Both methods pass the context object through to the superclass untouched.
     */
    @Override
    public void refreshReferingContexts(java.lang.String name, 
            NamingContext referingContext) {
        try {
            if (traceRefreshReferingContexts)   {
                TraceLog.enter("com.sybase.djc.naming.NamingContext.refreshReferingContexts", new Object[] { name, referingContext });
                TraceLog.setIndent(2);
            }

            try {
                super.refreshReferingContexts(name, referingContext);
            }
            finally {
                if (traceRefreshReferingContexts)   {
                    TraceLog.setIndent(-2);
                }
            }
        }
        catch (Throwable ex)    {
            if (traceRefreshReferingContexts)   {
                TraceLog.exitWithException("com.sybase.djc.naming.NamingContext.refreshReferingContexts", ex);
            }
            throw ExceptionUtil.rethrow(ex);
        }
        if (traceRefreshReferingContexts)   {
            TraceLog.exit("com.sybase.djc.naming.NamingContext.refreshReferingContexts");
        }
    }
    
    
    /**
     * The name is logged before the superclass removes the binding, so a trace shows which entry
     * was targeted even if the removal fails.
     */
    @Override
    public void removeBind(java.lang.String name) {
        try {
            if (traceRemoveBind)    {
                TraceLog.enter("com.sybase.djc.naming.NamingContext.removeBind", new Object[] { name });
                TraceLog.setIndent(2);
            }

            try {
                super.removeBind(name);
            }
            finally {
                if (traceRemoveBind)    {
                    TraceLog.setIndent(-2);
                }
            }
        }
        catch (Throwable ex)    {
            if (traceRemoveBind)    {
                TraceLog.exitWithException("com.sybase.djc.naming.NamingContext.removeBind", ex);
            }
            throw ExceptionUtil.rethrow(ex);
        }
        if (traceRemoveBind)    {
            TraceLog.exit("com.sybase.djc.naming.NamingContext.removeBind");
        }
    }
    
    
    /**
     * Takes no arguments, so the shared empty array is logged. Whatever removal happens is done in
     * the superclass.
     */
    @Override
    public void removeBindings() {
        try {
            if (traceRemoveBindings)    {
                TraceLog.enter("com.sybase.djc.naming.NamingContext.removeBindings", 
                        ArrayUtil.EMPTY_OBJECT_ARRAY);
                TraceLog.setIndent(2);
            }
            
            try {
                super.removeBindings();
            }
            finally {
                if (traceRemoveBindings)    {
                    TraceLog.setIndent(-2);
                }
            }
        }
        catch (Throwable ex)    {
            if (traceRemoveBindings)    {
                TraceLog.exitWithException("com.sybase.djc.naming.NamingContext.removeBindings", ex);
            }
            throw ExceptionUtil.rethrow(ex);
        }
        if (traceRemoveBindings)    {
            TraceLog.exit("com.sybase.djc.naming.NamingContext.removeBindings");
        }
    }
    
    
    /**
     * Takes only the map, with no target context, unlike the copy methods; the map is traced and
     * forwarded.
     */
    @Override
    public void removeObjectsWithRemoteInterface(ConcurrentHashMap rhsMap) {
        try {
            if (traceRemoveObjectsWithRemoteInterface)  {
                TraceLog.enter("com.sybase.djc.naming.NamingContext.removeObjectsWithRemoteInterface", new Object[] { rhsMap });
                TraceLog.setIndent(2);
            }
            
            try {
                super.removeObjectsWithRemoteInterface(rhsMap);
            }
            finally {
                if (traceRemoveObjectsWithRemoteInterface)  {
                    TraceLog.setIndent(-2);
                }
            }
        }
        catch (Throwable ex)    {
            if (traceRemoveObjectsWithRemoteInterface)  {
                TraceLog.exitWithException("com.sybase.djc.naming.NamingContext.removeObjectsWithRemoteInterface", ex);
            }
            throw ExceptionUtil.rethrow(ex);
        }
        if (traceRemoveObjectsWithRemoteInterface)  {
            TraceLog.exit("com.sybase.djc.naming.NamingContext.removeObjectsWithRemoteInterface");
        }
    }   
    
    
    /**
     * Takes the same objectIdentifier and callerComponent pair as lookup but returns a String and
     * declares no checked exception. Any failure therefore goes through ExceptionUtil.rethrow.
     */
    @Override
    public java.lang.String resolveComponent(java.lang.String objectIdentifier, 
            java.lang.String callerComponent) {
        String          result;
        
        try {
            if (traceResolveComponent)  {
                TraceLog.enter("com.sybase.djc.naming.NamingContext.resolveComponent", new Object[] { objectIdentifier,
                        callerComponent });
                TraceLog.setIndent(2);
            }
            
            try {
                result = super.resolveComponent(objectIdentifier, callerComponent);
            }
            finally {
                if (traceResolveComponent)  {
                    TraceLog.setIndent(-2);
                }
            }
        }
        catch (Throwable ex)    {
            if (traceResolveComponent)  {
                TraceLog.exitWithException("com.sybase.djc.naming.NamingContext.resolveComponent", ex);
            }
            throw ExceptionUtil.rethrow(ex);
        }
        if (traceResolveComponent)  {
            TraceLog.exitWithResult("com.sybase.djc.naming.NamingContext.resolveComponent", result);
        }
        return result;
    }
}
