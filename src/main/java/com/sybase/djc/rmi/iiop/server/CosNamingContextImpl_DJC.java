/*
 * Serves IIOP requests for a naming context by decoding each call's arguments, running the
 * inherited CosNamingContextImpl operation, and encoding either the result or a declared naming
 * exception. $invoke looks the operation name up in the static methodIds table to get an integer,
 * then switches on it. Each case reads its arguments in wire order and calls the override of that
 * operation in this class. Each override wraps the superclass call with a MethodProfiler timer and
 * with per-class exception and error counters, then rethrows, so $invoke decides whether an
 * exception becomes an encoded reply or escapes. All marshalling types, parameter-type arrays and
 * timers are static, built once at class load and shared by every instance.
 */
package com.sybase.djc.rmi.iiop.server;

import com.sybase.djc.Component;
import com.sybase.djc.SystemException;
import com.sybase.djc.org.omg.CosNaming.BindingIteratorHolder;
import com.sybase.djc.org.omg.CosNaming.BindingListHolder;
import com.sybase.djc.org.omg.CosNaming.NameComponent;
import com.sybase.djc.org.omg.CosNaming.NamingContext;
import com.sybase.djc.org.omg.CosNaming.NamingContextPackage.AlreadyBound;
import com.sybase.djc.org.omg.CosNaming.NamingContextPackage.CannotProceed;
import com.sybase.djc.org.omg.CosNaming.NamingContextPackage.InvalidName;
import com.sybase.djc.org.omg.CosNaming.NamingContextPackage.NotFound;
import com.sybase.djc.profiler.MethodProfiler;
import com.sybase.djc.rmi.iiop.ObjectInputStream;
import com.sybase.djc.rmi.iiop.ObjectOutputStream;
import com.sybase.djc.rmi.iiop.RemoteInterface;
import com.sybase.djc.rmi.iiop.SimpleIDL;
import com.sybase.djc.rmi.iiop.ValueType;
import com.sybase.djc.statistics.TimeStatistic;
import com.sybase.djc.util.ArrayUtil;
import com.sybase.djc.util.ExceptionUtil;
import com.sybase.djc.util.IntegerCache;

import java.util.HashMap;

/**
 * An RMI-over-IIOP skeleton for the class CosNamingContextImpl.
 * 
 */
public final class CosNamingContextImpl_DJC extends CosNamingContextImpl
    implements RemoteInterface, SimpleIDL {
    /**
     * Maps each operation name a client may send to the case number used by the switch in $invoke;
     * it is filled once in the static block and only read afterwards.
     */
    private static final HashMap methodIds;

    /**
     * ValueType descriptor for String, held with the other marshalling descriptors below.
     */
    private static final ValueType stringType = ValueType.getInstance(String.class);
    /**
     * Component for CosNamingContextImpl; $invoke asks it to answer _is_a type checks for this
     * object.
     */
    public static Component $djc_component = Component.forClass(CosNamingContextImpl.class);

    /**
     * ValueType descriptors that tell ObjectInputStream.readObject and
     * ObjectOutputStream.writeObject how to decode and encode each argument and result type on the
     * wire.
     */
    private static final ValueType nameComponentsType = ValueType
        .getInstance(NameComponent[].class);
    private static final ValueType objectType = ValueType.getInstance(org.omg.CORBA.Object.class);

    /**
     * Descriptors for the four naming exceptions; writeException pairs one with the caught
     * exception so the client receives it as that declared exception type.
     */
    private static final ValueType notFoundType = ValueType.getInstance(NotFound.class);
    private static final ValueType cannotProceedType = ValueType.getInstance(CannotProceed.class);
    private static final ValueType invalidNameType = ValueType.getInstance(InvalidName.class);
    private static final ValueType alreadyBoundType = ValueType.getInstance(AlreadyBound.class);
    private static final ValueType namingContextType = ValueType.getInstance(NamingContext.class);
    /**
     * The list operation returns two values, and these two descriptors encode the binding array
     * and the iterator.
     */
    private static final ValueType bindingListType = ValueType
        .getInstance(com.sybase.djc.org.omg.CosNaming.Binding[].class);
    private static final ValueType bindingIteratorType = ValueType
        .getInstance(com.sybase.djc.org.omg.CosNaming.BindingIterator.class);

    /**
     * Each operation has a parameter-type array paired with a TimeStatistic. The array names the
     * profiled method to MethodProfiler here, and the override passes the same array again when it
     * counts exceptions and errors, so both land under one method entry.
     */
    private static final Class[] bindParamTypes = new Class[] { NameComponent[].class, org.omg.CORBA.Object.class };
    private static final TimeStatistic bindTime = MethodProfiler.getInstance().getMethodTime(
        CosNamingContextImpl.class, "bind", bindParamTypes);

    private static final Class[] bindContextParamTypes = new Class[] {
        NameComponent[].class,
        NamingContext.class
    };
    private static final TimeStatistic bindContextTime = MethodProfiler.getInstance()
        .getMethodTime(CosNamingContextImpl.class, "bind_context", bindContextParamTypes);

    /**
     * bind_new_context, resolve and unbind each take only a NameComponent array, but each keeps
     * its own array so that every profiler key is built from a separate field.
     */
    private static final Class[] bindNewContextParamTypes = new Class[] { NameComponent[].class };
    private static final TimeStatistic bindNewContextTime = MethodProfiler.getInstance()
        .getMethodTime(CosNamingContextImpl.class, "bind_new_context", bindNewContextParamTypes);

    /**
     * These entries must match the list signature exactly (int, BindingListHolder,
     * BindingIteratorHolder), or the timing would be filed under another method key.
     */
    private static final Class[] listParamTypes = new Class[] {
        int.class,
        BindingListHolder.class,
        BindingIteratorHolder.class
    };
    private static final TimeStatistic listTime = MethodProfiler.getInstance().getMethodTime(
        CosNamingContextImpl.class, "list", listParamTypes);

    /**
     * new_context takes no arguments, so its key uses the shared empty Class array.
     */
    private static final Class[] newContextParamTypes = ArrayUtil.EMPTY_CLASS_ARRAY;
    private static final TimeStatistic newContextTime = MethodProfiler.getInstance().getMethodTime(
        CosNamingContextImpl.class, "new_context", newContextParamTypes);

    private static final Class[] rebindParamTypes = new Class[] {
        NameComponent[].class,
        org.omg.CORBA.Object.class
    };
    private static final TimeStatistic rebindTime = MethodProfiler.getInstance().getMethodTime(
        CosNamingContextImpl.class, "rebind", rebindParamTypes);

    private static final Class[] rebindContextParamTypes = new Class[] {
        NameComponent[].class,
        NamingContext.class
    };
    private static final TimeStatistic rebindContextTime = MethodProfiler.getInstance()
        .getMethodTime(CosNamingContextImpl.class, "rebind_context", rebindContextParamTypes);

    private static final Class[] resolveParamTypes = new Class[] { NameComponent[].class };
    private static final TimeStatistic resolveTime = MethodProfiler.getInstance().getMethodTime(
        CosNamingContextImpl.class, "resolve", resolveParamTypes);

    private static final Class[] unbindParamTypes = new Class[] { NameComponent[].class };
    private static final TimeStatistic unbindTime = MethodProfiler.getInstance().getMethodTime(
        CosNamingContextImpl.class, "unbind", unbindParamTypes);

    static {
        // An initial capacity of 20 with HashMap's default 0.75 load factor gives a resize
        // threshold of 15, so the ten entries below fit without rehashing.
        methodIds = new HashMap(20);

        // The numbers 0 to 9 must match the case labels in $invoke; changing a name or number here
        // without changing the switch sends requests to the wrong operation.
        methodIds.put("_is_a", IntegerCache.get(0));
        methodIds.put("bind", IntegerCache.get(1));
        methodIds.put("bind_context", IntegerCache.get(2));
        methodIds.put("bind_new_context", IntegerCache.get(3));
        methodIds.put("list", IntegerCache.get(4));
        methodIds.put("new_context", IntegerCache.get(5));
        methodIds.put("rebind", IntegerCache.get(6));
        methodIds.put("rebind_context", IntegerCache.get(7));
        methodIds.put("resolve", IntegerCache.get(8));
        methodIds.put("unbind", IntegerCache.get(9));

    }

    /**
     * Called by $invoke with each request's key; this class keeps no per-key state, so the body is
     * empty.
     */
    public void $setObjectKey(byte[] key) {
    }

    /**
     * This object does its own dispatch in $invoke, so it returns itself as the skeleton.
     */
    public RemoteInterface $getSkeleton() {
        return this;
    }

    public void $setClassLoader() {
        // nothing to do
    }

    /**
     * Decodes one request for the named operation from input, runs it, and writes the reply to
     * output. For example, "resolve" maps to 8, so the code reads a NameComponent array, calls
     * resolve and writes the resulting object. If resolve throws NotFound, the code writes that
     * exception to output instead, and $invoke returns normally.
     */
    public void $invoke(String method, byte[] key, ObjectInputStream input, ObjectOutputStream output) {
        // The key is passed on before dispatch so any per-key setup happens before an operation
        // runs.
        $setObjectKey(key);

        // A name missing from methodIds, for example "foo", gives null here.
        Integer id = (Integer) methodIds.get(method);
        if (id == null) {
            // This is thrown before the try block, so an unknown operation reaches the caller as
            // UnsupportedOperationException and is never wrapped in SystemException.
            throw new UnsupportedOperationException(method);
        }

        try {
            switch (id.intValue()) {
                case 0: { // _is_a
                    // The requested type id is read as a raw CDR string through _cdrInput, not
                    // through readObject, and the check is answered by the component, not by this
                    // instance.
                    String typeId = input._cdrInput.read_string();
                    boolean result = $djc_component._is_a(typeId);
                    output.writeBoolean(result);
                    break;
                }

                case 1: { // bind
                    try {
                        // Arguments must be read in the order the client wrote them: the name
                        // first, then the object to bind.
                        NameComponent[] n = (NameComponent[]) input.readObject(nameComponentsType);
                        org.omg.CORBA.Object obj = (org.omg.CORBA.Object) input.readObject(objectType);
                        bind(n, obj);
                    }
                    catch (Exception e) {
                        // A declared naming exception is encoded into output as the reply. The
                        // invocation then ends normally, so the client sees a user exception and
                        // not a failed request.
                        if (e instanceof NotFound) {
                            output.writeException(notFoundType, e);
                        }
                        else if (e instanceof CannotProceed) {
                            output.writeException(cannotProceedType, e);
                        }
                        else if (e instanceof InvalidName) {
                            output.writeException(invalidNameType, e);
                        }
                        else if (e instanceof AlreadyBound) {
                            output.writeException(alreadyBoundType, e);
                        }
                        else {
                            // Anything that is not a declared naming exception, including a
                            // failure while reading the arguments, goes on to the outer catch
                            // blocks below.
                            throw e;
                        }
                    }
                    break;
                }

                case 2: { // bind_context
                    try {
                        NameComponent[] n = (NameComponent[]) input.readObject(nameComponentsType);
                        NamingContext nctx = (NamingContext) input.readObject(namingContextType);
                        bind_context(n, nctx);
                    }
                    catch (Exception e) {
                        if (e instanceof NotFound) {
                            output.writeException(notFoundType, e);
                        }
                        else if (e instanceof CannotProceed) {
                            output.writeException(cannotProceedType, e);
                        }
                        else if (e instanceof InvalidName) {
                            output.writeException(invalidNameType, e);
                        }
                        else if (e instanceof AlreadyBound) {
                            output.writeException(alreadyBoundType, e);
                        }
                        else {
                            throw e;
                        }
                    }
                    break;
                }

                case 3: { // bind_new_context
                    try {
                        NameComponent[] n = (NameComponent[]) input.readObject(nameComponentsType);
                        NamingContext result = bind_new_context(n);
                        // The new context is written only if bind_new_context returned; on an
                        // exception the catch writes the exception in its place.
                        output.writeObject(namingContextType, result);
                    }
                    catch (Exception e) {
                        // The checks test different exception classes, so listing AlreadyBound
                        // second here does not change which exception is reported.
                        if (e instanceof NotFound) {
                            output.writeException(notFoundType, e);
                        }
                        else if (e instanceof AlreadyBound) {
                            output.writeException(alreadyBoundType, e);
                        }
                        else if (e instanceof CannotProceed) {
                            output.writeException(cannotProceedType, e);
                        }
                        else if (e instanceof InvalidName) {
                            output.writeException(invalidNameType, e);
                        }
                        else {
                            throw e;
                        }
                    }
                    break;
                }

                case 4: { // list
                    // The requested count comes first on the wire, and the two holders start empty
                    // so that list can fill their value fields.
                    int n = input.readInt();
                    BindingListHolder bindingList = new BindingListHolder();
                    BindingIteratorHolder bindingIterator = new BindingIteratorHolder();
                    list(n, bindingList, bindingIterator);
                    // The binding array is written before the iterator, and the client must read
                    // the two values in that same order from the stream.
                    output.writeObject(bindingListType, bindingList.value);
                    output.writeObject(bindingIteratorType, bindingIterator.value);
                    break;
                }

                case 5: { // new_context
                    // new_context takes no arguments and declares no naming exceptions, so this
                    // case needs no inner try; any failure goes to the outer handlers.
                    NamingContext result = new_context();
                    output.writeObject(namingContextType, result);
                    break;
                }

                case 6: { // rebind
                    try {
                        NameComponent[] n = (NameComponent[]) input.readObject(nameComponentsType);
                        org.omg.CORBA.Object obj = (org.omg.CORBA.Object) input.readObject(objectType);
                        rebind(n, obj);
                    }
                    catch (Exception e) {
                        // rebind, rebind_context, resolve and unbind declare no AlreadyBound, so
                        // their cases check only three exception types, and anything else is
                        // rethrown.
                        if (e instanceof NotFound) {
                            output.writeException(notFoundType, e);
                        }
                        else if (e instanceof CannotProceed) {
                            output.writeException(cannotProceedType, e);
                        }
                        else if (e instanceof InvalidName) {
                            output.writeException(invalidNameType, e);
                        }
                        else {
                            throw e;
                        }
                    }
                    break;
                }

                case 7: { // rebind_context
                    try {
                        NameComponent[] n = (NameComponent[]) input.readObject(nameComponentsType);
                        NamingContext nctx = (NamingContext) input.readObject(namingContextType);
                        rebind_context(n, nctx);
                    }
                    catch (Exception e) {
                        if (e instanceof NotFound) {
                            output.writeException(notFoundType, e);
                        }
                        else if (e instanceof CannotProceed) {
                            output.writeException(cannotProceedType, e);
                        }
                        else if (e instanceof InvalidName) {
                            output.writeException(invalidNameType, e);
                        }
                        else {
                            throw e;
                        }
                    }
                    break;
                }

                case 8: { // resolve
                    try {
                        NameComponent[] n = (NameComponent[]) input.readObject(nameComponentsType);
                        org.omg.CORBA.Object result = resolve(n);
                        // On success the resolved object is encoded with the general CORBA Object
                        // descriptor, whatever its real type.
                        output.writeObject(objectType, result);
                    }
                    catch (Exception e) {
                        if (e instanceof NotFound) {
                            output.writeException(notFoundType, e);
                        }
                        else if (e instanceof CannotProceed) {
                            output.writeException(cannotProceedType, e);
                        }
                        else if (e instanceof InvalidName) {
                            output.writeException(invalidNameType, e);
                        }
                        else {
                            throw e;
                        }
                    }
                    break;
                }

                case 9: { // unbind
                    try {
                        NameComponent[] n = (NameComponent[]) input.readObject(nameComponentsType);
                        // unbind returns nothing, so on success nothing is written after the call.
                        unbind(n);
                    }
                    catch (Exception e) {
                        if (e instanceof NotFound) {
                            output.writeException(notFoundType, e);
                        }
                        else if (e instanceof CannotProceed) {
                            output.writeException(cannotProceedType, e);
                        }
                        else if (e instanceof InvalidName) {
                            output.writeException(invalidNameType, e);
                        }
                        else {
                            throw e;
                        }
                    }
                    break;
                }

            }
        }
        catch (Error e) {
            // Errors are wrapped in SystemException, so callers of $invoke see one exception type
            // for fatal failures.
            throw new SystemException(e);
        }
        catch (RuntimeException e) {
            // Runtime exceptions, including UnsupportedOperationException from a dispatch, pass
            // through unwrapped.
            throw e;
        }
        catch (Exception e) {
            // Any remaining checked exception that no case encoded as a reply is wrapped in
            // SystemException.
            throw new SystemException(e);
        }
    }

    /**
     * Runs the inherited bind and records its time and any failures in MethodProfiler. Declared
     * naming exceptions are rethrown with their own type so the bind case in $invoke can encode
     * them.
     */
    public void bind(NameComponent[] n, org.omg.CORBA.Object obj) throws NotFound, CannotProceed, InvalidName,
        AlreadyBound {
        // The start time is taken before the call so the finally block can measure the whole call,
        // whether it succeeds or fails.
        long t1 = bindTime.now();
        try {
            super.bind(n, obj);
        }
        catch (Exception e) {
            // The count is kept per exception class under the bind key, so NotFound and
            // AlreadyBound are counted separately.
            MethodProfiler.getInstance()
                .getExceptionCount(CosNamingContextImpl.class, "bind", bindParamTypes,
                    e.getClass()).increment();
            if (e instanceof NotFound) {
                throw (NotFound) e;
            }
            else if (e instanceof CannotProceed) {
                throw (CannotProceed) e;
            }
            else if (e instanceof InvalidName) {
                throw (InvalidName) e;
            }
            else if (e instanceof AlreadyBound) {
                throw (AlreadyBound) e;
            }
            else {
                // An exception outside the declared list goes to ExceptionUtil.rethrow, and the
                // surrounding throw lets the compiler see that this branch never completes
                // normally.
                throw ExceptionUtil.rethrow(e);
            }
        }
        catch (Error e) {
            // Errors are counted apart from exceptions and then rethrown unchanged.
            MethodProfiler.getInstance()
                .getErrorCount(CosNamingContextImpl.class, "bind", bindParamTypes, e.getClass())
                .increment();
            throw e;
        }
        finally {
            // Runs on every exit path, so failed calls are included in the timing too; for
            // example, a start of 100 and an end of 130 add 30 to bindTime.
            long t2 = bindTime.now();
            bindTime.add(t2 - t1);
        }
    }

    /**
     * Same timing and counting wrapper as bind, applied to bind_context and recorded under its own
     * key and TimeStatistic.
     */
    public void bind_context(NameComponent[] n, NamingContext nctx) throws NotFound,
        CannotProceed, InvalidName, AlreadyBound {
        long t1 = bindContextTime.now();
        try {
            super.bind_context(n, nctx);
        }
        catch (Exception e) {
            MethodProfiler.getInstance()
                .getExceptionCount(CosNamingContextImpl.class, "bind_context", bindContextParamTypes,
                    e.getClass()).increment();
            if (e instanceof NotFound) {
                throw (NotFound) e;
            }
            else if (e instanceof CannotProceed) {
                throw (CannotProceed) e;
            }
            else if (e instanceof InvalidName) {
                throw (InvalidName) e;
            }
            else if (e instanceof AlreadyBound) {
                throw (AlreadyBound) e;
            }
            else {
                throw ExceptionUtil.rethrow(e);
            }
        }
        catch (Error e) {
            MethodProfiler.getInstance()
                .getErrorCount(CosNamingContextImpl.class, "bind_context", bindContextParamTypes,
                    e.getClass()).increment();
            throw e;
        }
        finally {
            long t2 = bindContextTime.now();
            bindContextTime.add(t2 - t1);
        }
    }

    /**
     * Same wrapper for bind_new_context. It returns the superclass result directly, and the
     * finally block still records the time after the return value has been computed.
     */
    public NamingContext bind_new_context(NameComponent[] n) throws NotFound, AlreadyBound,
        CannotProceed, InvalidName {
        long t1 = bindNewContextTime.now();
        try {
            return super.bind_new_context(n);
        }
        catch (Exception e) {
            MethodProfiler.getInstance()
                .getExceptionCount(CosNamingContextImpl.class, "bind_new_context",
                    bindNewContextParamTypes, e.getClass()).increment();
            if (e instanceof NotFound) {
                throw (NotFound) e;
            }
            else if (e instanceof AlreadyBound) {
                throw (AlreadyBound) e;
            }
            else if (e instanceof CannotProceed) {
                throw (CannotProceed) e;
            }
            else if (e instanceof InvalidName) {
                throw (InvalidName) e;
            }
            else {
                throw ExceptionUtil.rethrow(e);
            }
        }
        catch (Error e) {
            MethodProfiler.getInstance()
                .getErrorCount(CosNamingContextImpl.class, "bind_new_context",
                    bindNewContextParamTypes, e.getClass()).increment();
            throw e;
        }
        finally {
            long t2 = bindNewContextTime.now();
            bindNewContextTime.add(t2 - t1);
        }
    }

    /**
     * list declares no checked exceptions, so every exception goes to ExceptionUtil.rethrow after
     * it is counted. The holders are filled by the superclass and read afterwards by the list case
     * in $invoke.
     */
    public void list(int n, BindingListHolder bindingList, BindingIteratorHolder bindingIterator) {
        long t1 = listTime.now();
        try {
            super.list(n, bindingList, bindingIterator);
        }
        catch (Exception e) {
            MethodProfiler.getInstance()
                .getExceptionCount(CosNamingContextImpl.class, "list", listParamTypes, e.getClass())
                .increment();
            // With no declared exceptions to let through, this is the only path for exceptions
            // from list.
            throw ExceptionUtil.rethrow(e);
        }
        catch (Error e) {
            MethodProfiler.getInstance()
                .getErrorCount(CosNamingContextImpl.class, "list", listParamTypes, e.getClass())
                .increment();
            throw e;
        }
        finally {
            long t2 = listTime.now();
            listTime.add(t2 - t1);
        }
    }

    /**
     * Times new_context and counts its failures. The returned context is encoded by case 5 of
     * $invoke.
     */
    public NamingContext new_context() {
        long t1 = newContextTime.now();
        try {
            return super.new_context();
        }
        catch (Exception e) {
            MethodProfiler.getInstance()
                .getExceptionCount(CosNamingContextImpl.class, "new_context", newContextParamTypes,
                    e.getClass()).increment();
            throw ExceptionUtil.rethrow(e);
        }
        catch (Error e) {
            MethodProfiler.getInstance()
                .getErrorCount(CosNamingContextImpl.class, "new_context", newContextParamTypes,
                    e.getClass()).increment();
            throw e;
        }
        finally {
            long t2 = newContextTime.now();
            newContextTime.add(t2 - t1);
        }
    }

    /**
     * Times rebind and counts its failures. Only NotFound, CannotProceed and InvalidName keep
     * their own type, matching the three encoded by case 6.
     */
    public void rebind(NameComponent[] n, org.omg.CORBA.Object obj) throws NotFound, CannotProceed, InvalidName {
        long t1 = rebindTime.now();
        try {
            super.rebind(n, obj);
        }
        catch (Exception e) {
            MethodProfiler.getInstance()
                .getExceptionCount(CosNamingContextImpl.class, "rebind", rebindParamTypes,
                    e.getClass()).increment();
            if (e instanceof NotFound) {
                throw (NotFound) e;
            }
            else if (e instanceof CannotProceed) {
                throw (CannotProceed) e;
            }
            else if (e instanceof InvalidName) {
                throw (InvalidName) e;
            }
            else {
                throw ExceptionUtil.rethrow(e);
            }
        }
        catch (Error e) {
            MethodProfiler.getInstance()
                .getErrorCount(CosNamingContextImpl.class, "rebind", rebindParamTypes, e.getClass())
                .increment();
            throw e;
        }
        finally {
            long t2 = rebindTime.now();
            rebindTime.add(t2 - t1);
        }
    }

    /**
     * Same wrapper for rebind_context, with the same three declared exceptions as rebind.
     */
    public void rebind_context(NameComponent[] n, NamingContext nctx) throws NotFound,
        CannotProceed, InvalidName {
        long t1 = rebindContextTime.now();
        try {
            super.rebind_context(n, nctx);
        }
        catch (Exception e) {
            MethodProfiler.getInstance()
                .getExceptionCount(CosNamingContextImpl.class, "rebind_context",
                    rebindContextParamTypes, e.getClass()).increment();
            if (e instanceof NotFound) {
                throw (NotFound) e;
            }
            else if (e instanceof CannotProceed) {
                throw (CannotProceed) e;
            }
            else if (e instanceof InvalidName) {
                throw (InvalidName) e;
            }
            else {
                throw ExceptionUtil.rethrow(e);
            }
        }
        catch (Error e) {
            MethodProfiler.getInstance()
                .getErrorCount(CosNamingContextImpl.class, "rebind_context",
                    rebindContextParamTypes, e.getClass()).increment();
            throw e;
        }
        finally {
            long t2 = rebindContextTime.now();
            rebindContextTime.add(t2 - t1);
        }
    }

    /**
     * Times resolve and counts its failures. The object it returns is what case 8 writes back with
     * the CORBA Object descriptor.
     */
    public org.omg.CORBA.Object resolve(NameComponent[] n) throws NotFound, CannotProceed, InvalidName {
        long t1 = resolveTime.now();
        try {
            return super.resolve(n);
        }
        catch (Exception e) {
            MethodProfiler.getInstance()
                .getExceptionCount(CosNamingContextImpl.class, "resolve", resolveParamTypes,
                    e.getClass()).increment();
            if (e instanceof NotFound) {
                throw (NotFound) e;
            }
            else if (e instanceof CannotProceed) {
                throw (CannotProceed) e;
            }
            else if (e instanceof InvalidName) {
                throw (InvalidName) e;
            }
            else {
                throw ExceptionUtil.rethrow(e);
            }
        }
        catch (Error e) {
            MethodProfiler.getInstance()
                .getErrorCount(CosNamingContextImpl.class, "resolve", resolveParamTypes,
                    e.getClass()).increment();
            throw e;
        }
        finally {
            long t2 = resolveTime.now();
            resolveTime.add(t2 - t1);
        }
    }

    /**
     * Times unbind and counts its failures, rethrowing its three declared exceptions with their
     * own types.
     */
    public void unbind(NameComponent[] n) throws NotFound, CannotProceed, InvalidName {
        long t1 = unbindTime.now();
        try {
            super.unbind(n);
        }
        catch (Exception e) {
            MethodProfiler.getInstance()
                .getExceptionCount(CosNamingContextImpl.class, "unbind", unbindParamTypes,
                    e.getClass()).increment();
            if (e instanceof NotFound) {
                throw (NotFound) e;
            }
            else if (e instanceof CannotProceed) {
                throw (CannotProceed) e;
            }
            else if (e instanceof InvalidName) {
                throw (InvalidName) e;
            }
            else {
                throw ExceptionUtil.rethrow(e);
            }
        }
        catch (Error e) {
            MethodProfiler.getInstance()
                .getErrorCount(CosNamingContextImpl.class, "unbind", unbindParamTypes, e.getClass())
                .increment();
            throw e;
        }
        finally {
            long t2 = unbindTime.now();
            // The elapsed time is added even when unbind threw, so the statistic covers every
            // attempt.
            unbindTime.add(t2 - t1);
        }

    }

}
