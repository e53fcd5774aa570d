/*
 * Provides the client side of a CosNaming naming context over IIOP. Each remote operation writes
 * its arguments to a connection, invokes the operation by name, and reads back either a result or
 * an exception. Every operation runs the same loop: it takes one request key before the first
 * attempt, opens a fresh connection for each attempt, closes that connection in a finally block,
 * and retries on RetryInvokeException until the retry count reaches 3. A reply exception is
 * matched by its type string against the operation's declared user exceptions. A match is decoded
 * with the matching static ValueType, and anything else becomes a system exception.
 */
package com.sybase.djc.rmi.iiop.iiop_stubs;

import com.sybase.CORBA.ObjectRef;
import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;
import com.sybase.djc.org.omg.CosNaming.BindingIteratorHolder;
import com.sybase.djc.org.omg.CosNaming.BindingListHolder;
import com.sybase.djc.org.omg.CosNaming.NameComponent;
import com.sybase.djc.org.omg.CosNaming.NamingContext;
import com.sybase.djc.org.omg.CosNaming.NamingContextExtPackage.InvalidAddress;
import com.sybase.djc.org.omg.CosNaming.NamingContextPackage.AlreadyBound;
import com.sybase.djc.org.omg.CosNaming.NamingContextPackage.CannotProceed;
import com.sybase.djc.org.omg.CosNaming.NamingContextPackage.InvalidName;
import com.sybase.djc.org.omg.CosNaming.NamingContextPackage.NotFound;
import com.sybase.djc.rmi.iiop.ObjectInputStream;
import com.sybase.djc.rmi.iiop.ObjectOutputStream;
import com.sybase.djc.rmi.iiop.SystemExceptionFactory;
import com.sybase.djc.rmi.iiop.ValueType;
import com.sybase.djc.rmi.iiop.client.Connection;
import com.sybase.djc.rmi.iiop.client.RetryInvokeException;
import com.sybase.djc.util.ExceptionUtil;

/**
 * ObjectRef supplies $connect, $getRequestKey and the base $getID that every method here depends
 * on. The class declares no instance fields, so all per-call state, such as the retry count, key
 * and connection, lives in locals.
 */
public class NameService extends ObjectRef implements
    com.sybase.djc.rmi.iiop.NameService {

    /**
     * This public static attribute list has a single entry, produced by
     * AttributeFactory.NoAutoInit().
     */
    public static final Attribute[] $attributes
        = { AttributeFactory.NoAutoInit() };

    /**
     * The instance is created reflectively through Class.newInstance. On failure, the caught
     * exception's cause, not the exception itself, is handed to ExceptionUtil.rethrow, and
     * whatever that returns is thrown. The Error type argument only fixes the static type of that
     * return value, so the method needs no throws clause.
     */
    public static NameService $getInstance() {
        try {
            return (NameService) NameService.class.newInstance();
        } catch (Exception e) {
            Throwable t = e.getCause();
            throw ExceptionUtil.<Error> rethrow(t);
        }
    }

    @Override
    public String $getID() {
        String remoteID = super.$getID();
        // The ID reported by ObjectRef is preferred. A null or zero-length value, for example ""
        // from a reference that carries no ID, falls back to the fixed NameService repository ID.
        return remoteID != null && remoteID.length() != 0 
            ? remoteID : "IDL:com/sybase/djc/rmi/iiop/NameService:1.0";
    }

    /**
     * The answer always comes from the remote side, with no local shortcut. No user exceptions are
     * declared, so any exception type in the reply becomes a system exception. On a normal reply,
     * the body holds exactly one boolean.
     */
    @Override
    public boolean _is_a(String s) {
        // retry is the number of the current attempt, so values 0 through 3 allow four attempts in
        // total. For example, RetryInvokeException on attempts 0, 1 and 2 each leads to another
        // pass, while the same exception on attempt 3 is thrown to the caller.
        int retry = 0;
        // The key is fetched once, outside the loop, so every attempt of this one call passes the
        // same key to invoke and later to forget.
        Object requestKey = $getRequestKey();
        for (;;) {
            Connection cxn = null;
            try {
                // A new connection is taken on each attempt. The finally block closes it whether
                // the attempt returns, throws or is retried. The null check covers a $connect that
                // throws before cxn is assigned.
                cxn = $connect();
                com.sybase.djc.rmi.iiop.ObjectOutputStream os = cxn
                    .getSimpleOutputStream();
                // The string goes straight to the underlying CDR stream with write_string instead
                // of through writeObject and a ValueType, as the other operations' string
                // arguments do.
                os._cdrOutput.write_string(s);
                // invoke receives the operation name, the shared request key and the current
                // attempt number.
                cxn.invoke(this, "_is_a", requestKey, retry);
                com.sybase.djc.rmi.iiop.ObjectInputStream is = null;
                is = cxn.getSimpleInputStream();
                // forget runs as soon as the reply stream is obtained and before any exception
                // check. It therefore runs for normal and exception replies alike, but it is
                // skipped if anything earlier in the attempt throws.
                cxn.forget(requestKey);
                String exceptionType = cxn.getExceptionType();
                // A non-null exception type means the reply carries an exception instead of a
                // result, so the result is never read on this path.
                if (exceptionType != null) {
                    throw SystemExceptionFactory.getException(cxn
                        .getException());
                }
                boolean result = (boolean) is.readBoolean();
                return result;
            } catch (RetryInvokeException e) {
                // Once attempt 3 fails, the caller gets e's RuntimeException form instead of a
                // fifth attempt.
                if (retry == 3) {
                    throw e.<RuntimeException> getRuntimeException();
                }
            } finally {
                if (cxn != null) {
                    cxn.close();
                }
            }
            // This line is reached only when a retry was requested and the limit was not yet hit.
            // The next pass reconnects and resends the request with the same key.
            ++retry;
        }
    }

    /**
     * These descriptors are built once per class load and shared by every method and instance. The
     * same descriptor both writes an argument and reads a result of that type; for example,
     * typeNameComponents writes n in bind and reads the array that to_name returns.
     */
    private static final ValueType typeNameComponents = ValueType
        .getInstance(NameComponent[].class);
    private static final ValueType typeObject = ValueType
        .getInstance(org.omg.CORBA.Object.class);
    /**
     * The exception descriptors below are passed to readException, which decodes the body of a
     * user exception reply into the matching checked exception object.
     */
    private static final ValueType typeNotFound = ValueType
        .getInstance(NotFound.class);
    private static final ValueType typeCannotProceed = ValueType
        .getInstance(CannotProceed.class);
    private static final ValueType typeInvalidName = ValueType
        .getInstance(InvalidName.class);
    private static final ValueType typeAlreadyBound = ValueType
        .getInstance(AlreadyBound.class);
    private static final ValueType typeNamingContext = ValueType
        .getInstance(NamingContext.class);
    /**
     * Describes the Binding array that list reads from the reply and stores in its
     * BindingListHolder.
     */
    private static final ValueType typeBindingList = ValueType
        .getInstance(com.sybase.djc.org.omg.CosNaming.Binding[].class);
    /**
     * Describes the iterator that list reads second and stores in its BindingIteratorHolder.
     */
    private static final ValueType typeBindingIterator = ValueType
        .getInstance(com.sybase.djc.org.omg.CosNaming.BindingIterator.class);
    private static final ValueType typeString = ValueType
        .getInstance(String.class);
    /**
     * Only to_url uses this descriptor, because it is the only operation here that declares
     * InvalidAddress.
     */
    private static final ValueType typeInvalidAddress = ValueType
        .getInstance(InvalidAddress.class);

    /**
     * Arguments are marshalled by position, so the name must be written before the object. The
     * reply carries no result, so a normal reply just returns.
     */
    public void bind(NameComponent[] n, org.omg.CORBA.Object obj)
        throws NotFound, CannotProceed, InvalidName, AlreadyBound {
        int retry = 0;
        Object requestKey = $getRequestKey();
        for (;;) {
            Connection cxn = null;
            try {
                cxn = $connect();
                ObjectOutputStream os = cxn.getSimpleOutputStream();
                // n and obj are written through their descriptors with no local check; a null or
                // empty array reaches the remote side as given.
                os.writeObject(typeNameComponents, n);
                os.writeObject(typeObject, obj);
                cxn.invoke(this, "bind", requestKey, retry);
                ObjectInputStream is = null;
                is = cxn.getSimpleInputStream();
                cxn.forget(requestKey);
                String exceptionType = cxn.getExceptionType();
                if (exceptionType != null) {
                    // Each declared user exception is identified by comparing the reply's type
                    // string. For example, a type string of
                    // "omg.org.CosNaming.NamingContext.AlreadyBound" makes the method read the
                    // exception body with typeAlreadyBound and throw it as AlreadyBound.
                    if (exceptionType
                        .equals("omg.org.CosNaming.NamingContext.NotFound")) {
                        throw (NotFound) is.readException(typeNotFound);
                    }
                    if (exceptionType
                        .equals("omg.org.CosNaming.NamingContext.CannotProceed")) {
                        throw (CannotProceed) is.readException(typeCannotProceed);
                    }
                    if (exceptionType
                        .equals("omg.org.CosNaming.NamingContext.InvalidName")) {
                        throw (InvalidName) is.readException(typeInvalidName);
                    }
                    if (exceptionType
                        .equals("omg.org.CosNaming.NamingContext.AlreadyBound")) {
                        throw (AlreadyBound) is.readException(typeAlreadyBound);
                    }
                    // A type string that matches none of the four declared names falls through to
                    // a system exception built from cxn.getException().
                    throw SystemExceptionFactory.getException(cxn
                        .getException());
                }
                return;
            } catch (RetryInvokeException e) {
                if (retry == 3) {
                    throw e.<RuntimeException> getRuntimeException();
                }
            } finally {
                if (cxn != null) {
                    cxn.close();
                }
            }
            ++retry;
        }
    }

    /**
     * The second argument is written with typeNamingContext instead of typeObject, so the bound
     * value is marshalled as a naming context. The flow is otherwise the same as bind.
     */
    public void bind_context(NameComponent[] n, NamingContext nc)
        throws NotFound, CannotProceed, InvalidName, AlreadyBound {
        int retry = 0;
        Object requestKey = $getRequestKey();
        for (;;) {
            Connection cxn = null;
            try {
                cxn = $connect();
                ObjectOutputStream os = cxn.getSimpleOutputStream();
                os.writeObject(typeNameComponents, n);
                // As in bind, the context must follow the name because marshalling is positional.
                os.writeObject(typeNamingContext, nc);
                cxn.invoke(this, "bind_context", requestKey, retry);
                ObjectInputStream is = null;
                is = cxn.getSimpleInputStream();
                cxn.forget(requestKey);
                String exceptionType = cxn.getExceptionType();
                if (exceptionType != null) {
                    if (exceptionType
                        .equals("omg.org.CosNaming.NamingContext.NotFound")) {
                        throw (NotFound) is.readException(typeNotFound);
                    }
                    if (exceptionType
                        .equals("omg.org.CosNaming.NamingContext.CannotProceed")) {
                        throw (CannotProceed) is.readException(typeCannotProceed);
                    }
                    if (exceptionType
                        .equals("omg.org.CosNaming.NamingContext.InvalidName")) {
                        throw (InvalidName) is.readException(typeInvalidName);
                    }
                    if (exceptionType
                        .equals("omg.org.CosNaming.NamingContext.AlreadyBound")) {
                        throw (AlreadyBound) is.readException(typeAlreadyBound);
                    }
                    throw SystemExceptionFactory.getException(cxn
                        .getException());
                }
                return;
            } catch (RetryInvokeException e) {
                if (retry == 3) {
                    throw e.<RuntimeException> getRuntimeException();
                }
            } finally {
                if (cxn != null) {
                    cxn.close();
                }
            }
            ++retry;
        }
    }

    /**
     * Only the name is sent. A normal reply carries the newly bound context, which is read with
     * typeNamingContext.
     */
    public NamingContext bind_new_context(NameComponent[] n) throws NotFound,
        AlreadyBound, CannotProceed, InvalidName {
        int retry = 0;
        Object requestKey = $getRequestKey();
        for (;;) {
            Connection cxn = null;
            try {
                cxn = $connect();
                ObjectOutputStream os = cxn.getSimpleOutputStream();
                os.writeObject(typeNameComponents, n);
                cxn.invoke(this, "bind_new_context", requestKey, retry);
                ObjectInputStream is = null;
                is = cxn.getSimpleInputStream();
                cxn.forget(requestKey);
                String exceptionType = cxn.getExceptionType();
                if (exceptionType != null) {
                    // The same four exceptions as bind are checked here in a different order. The
                    // order has no effect, because the type strings are distinct and at most one
                    // can match.
                    if (exceptionType
                        .equals("omg.org.CosNaming.NamingContext.NotFound")) {
                        throw (NotFound) is.readException(typeNotFound);
                    }
                    if (exceptionType
                        .equals("omg.org.CosNaming.NamingContext.AlreadyBound")) {
                        throw (AlreadyBound) is.readException(typeAlreadyBound);
                    }
                    if (exceptionType
                        .equals("omg.org.CosNaming.NamingContext.CannotProceed")) {
                        throw (CannotProceed) is.readException(typeCannotProceed);
                    }
                    if (exceptionType
                        .equals("omg.org.CosNaming.NamingContext.InvalidName")) {
                        throw (InvalidName) is.readException(typeInvalidName);
                    }
                    throw SystemExceptionFactory.getException(cxn
                        .getException());
                }
                // This read happens only after the exception check has passed, so a user exception
                // body is never decoded as a context.
                NamingContext result = (NamingContext) is
                    .readObject(typeNamingContext);
                return result;
            } catch (RetryInvokeException e) {
                if (retry == 3) {
                    throw e.<RuntimeException> getRuntimeException();
                }
            } finally {
                if (cxn != null) {
                    cxn.close();
                }
            }
            ++retry;
        }
    }

    /**
     * Sends the count; the binding list and iterator come back in the reply and fill bl and bi.
     */
    public void list(int how_many,
        com.sybase.djc.org.omg.CosNaming.BindingListHolder bl,
        com.sybase.djc.org.omg.CosNaming.BindingIteratorHolder bi) {
        int retry = 0;
        Object requestKey = $getRequestKey();
        for (;;) {
            Connection cxn = null;
            try {
                cxn = $connect();
                ObjectOutputStream os = cxn.getSimpleOutputStream();
                // The count is written as a primitive int with writeInt rather than through a
                // ValueType. Its value is not checked here, so zero or a negative count is sent as
                // is.
                os.writeInt(how_many);
                cxn.invoke(this, "list", requestKey, retry);
                ObjectInputStream is = null;
                is = cxn.getSimpleInputStream();
                cxn.forget(requestKey);
                String exceptionType = cxn.getExceptionType();
                // list declares no user exceptions, so any exception reply becomes a system
                // exception and leaves bl and bi untouched.
                if (exceptionType != null) {
                    throw SystemExceptionFactory.getException(cxn
                        .getException());
                }
                // The reply holds the binding array first and the iterator second, and the reads
                // must keep that order. Both holders are assigned only on a normal reply, so
                // failed or retried attempts leave their previous values in place.
                bl.value = (com.sybase.djc.org.omg.CosNaming.Binding[]) is
                    .readObject(typeBindingList);
                bi.value = (com.sybase.djc.org.omg.CosNaming.BindingIterator) is
                    .readObject(typeBindingIterator);
                return;
            } catch (RetryInvokeException e) {
                if (retry == 3) {
                    throw e.<RuntimeException> getRuntimeException();
                }
            } finally {
                if (cxn != null) {
                    cxn.close();
                }
            }
            ++retry;
        }
    }

    /**
     * The operation takes no arguments. A normal reply carries the created context.
     */
    public NamingContext new_context() {
        int retry = 0;
        Object requestKey = $getRequestKey();
        for (;;) {
            Connection cxn = null;
            try {
                cxn = $connect();
                // Nothing is written, but the output stream is still fetched before invoke, which
                // keeps the same call sequence the other operations use.
                cxn.getSimpleOutputStream();
                cxn.invoke(this, "new_context", requestKey, retry);
                ObjectInputStream is = null;
                is = cxn.getSimpleInputStream();
                cxn.forget(requestKey);
                String exceptionType = cxn.getExceptionType();
                // No user exceptions are declared, so any exception type yields a system
                // exception.
                if (exceptionType != null) {
                    throw SystemExceptionFactory.getException(cxn
                        .getException());
                }
                NamingContext result = (NamingContext) is
                    .readObject(typeNamingContext);
                return result;
            } catch (RetryInvokeException e) {
                if (retry == 3) {
                    throw e.<RuntimeException> getRuntimeException();
                }
            } finally {
                if (cxn != null) {
                    cxn.close();
                }
            }
            ++retry;
        }
    }

    /**
     * This mirrors bind, but AlreadyBound is not among the declared exceptions. A reply whose type
     * string names AlreadyBound therefore matches nothing here and becomes a system exception.
     */
    public void rebind(NameComponent[] n, org.omg.CORBA.Object obj)
        throws NotFound, CannotProceed, InvalidName {
        int retry = 0;
        Object requestKey = $getRequestKey();
        for (;;) {
            Connection cxn = null;
            try {
                cxn = $connect();
                ObjectOutputStream os = cxn.getSimpleOutputStream();
                os.writeObject(typeNameComponents, n);
                os.writeObject(typeObject, obj);
                cxn.invoke(this, "rebind", requestKey, retry);
                ObjectInputStream is = null;
                is = cxn.getSimpleInputStream();
                cxn.forget(requestKey);
                String exceptionType = cxn.getExceptionType();
                if (exceptionType != null) {
                    // Only NotFound, CannotProceed and InvalidName are mapped to checked
                    // exceptions for this operation.
                    if (exceptionType
                        .equals("omg.org.CosNaming.NamingContext.NotFound")) {
                        throw (NotFound) is.readException(typeNotFound);
                    }
                    if (exceptionType
                        .equals("omg.org.CosNaming.NamingContext.CannotProceed")) {
                        throw (CannotProceed) is.readException(typeCannotProceed);
                    }
                    if (exceptionType
                        .equals("omg.org.CosNaming.NamingContext.InvalidName")) {
                        throw (InvalidName) is.readException(typeInvalidName);
                    }
                    throw SystemExceptionFactory.getException(cxn
                        .getException());
                }
                return;
            } catch (RetryInvokeException e) {
                if (retry == 3) {
                    throw e.<RuntimeException> getRuntimeException();
                }
            } finally {
                if (cxn != null) {
                    cxn.close();
                }
            }
            ++retry;
        }
    }

    /**
     * This mirrors bind_context, and its exception handling is the same as rebind's: three checked
     * exceptions, and everything else becomes a system exception.
     */
    public void rebind_context(NameComponent[] n, NamingContext nc)
        throws NotFound, CannotProceed, InvalidName {
        int retry = 0;
        Object requestKey = $getRequestKey();
        for (;;) {
            Connection cxn = null;
            try {
                cxn = $connect();
                ObjectOutputStream os = cxn.getSimpleOutputStream();
                os.writeObject(typeNameComponents, n);
                // Written with typeNamingContext, so the value is marshalled as a context rather
                // than a general object.
                os.writeObject(typeNamingContext, nc);
                cxn.invoke(this, "rebind_context", requestKey, retry);
                ObjectInputStream is = null;
                is = cxn.getSimpleInputStream();
                cxn.forget(requestKey);
                String exceptionType = cxn.getExceptionType();
                if (exceptionType != null) {
                    if (exceptionType
                        .equals("omg.org.CosNaming.NamingContext.NotFound")) {
                        throw (NotFound) is.readException(typeNotFound);
                    }
                    if (exceptionType
                        .equals("omg.org.CosNaming.NamingContext.CannotProceed")) {
                        throw (CannotProceed) is.readException(typeCannotProceed);
                    }
                    if (exceptionType
                        .equals("omg.org.CosNaming.NamingContext.InvalidName")) {
                        throw (InvalidName) is.readException(typeInvalidName);
                    }
                    throw SystemExceptionFactory.getException(cxn
                        .getException());
                }
                return;
            } catch (RetryInvokeException e) {
                if (retry == 3) {
                    throw e.<RuntimeException> getRuntimeException();
                }
            } finally {
                if (cxn != null) {
                    cxn.close();
                }
            }
            ++retry;
        }
    }

    /**
     * Sends the name components and reads back a general object reference with typeObject.
     */
    public org.omg.CORBA.Object resolve(NameComponent[] n) throws NotFound,
        CannotProceed, InvalidName {
        int retry = 0;
        Object requestKey = $getRequestKey();
        for (;;) {
            Connection cxn = null;
            try {
                cxn = $connect();
                ObjectOutputStream os = cxn.getSimpleOutputStream();
                os.writeObject(typeNameComponents, n);
                cxn.invoke(this, "resolve", requestKey, retry);
                ObjectInputStream is = null;
                is = cxn.getSimpleInputStream();
                cxn.forget(requestKey);
                String exceptionType = cxn.getExceptionType();
                if (exceptionType != null) {
                    // The same three-way mapping as rebind applies; only a normal reply reaches
                    // the readObject below.
                    if (exceptionType
                        .equals("omg.org.CosNaming.NamingContext.NotFound")) {
                        throw (NotFound) is.readException(typeNotFound);
                    }
                    if (exceptionType
                        .equals("omg.org.CosNaming.NamingContext.CannotProceed")) {
                        throw (CannotProceed) is.readException(typeCannotProceed);
                    }
                    if (exceptionType
                        .equals("omg.org.CosNaming.NamingContext.InvalidName")) {
                        throw (InvalidName) is.readException(typeInvalidName);
                    }
                    throw SystemExceptionFactory.getException(cxn
                        .getException());
                }
                // The value read is returned as is; a null read from the reply is not treated as
                // an error here.
                org.omg.CORBA.Object result = (org.omg.CORBA.Object) is
                    .readObject(typeObject);
                return result;
            } catch (RetryInvokeException e) {
                if (retry == 3) {
                    throw e.<RuntimeException> getRuntimeException();
                }
            } finally {
                if (cxn != null) {
                    cxn.close();
                }
            }
            ++retry;
        }
    }

    /**
     * A plain string goes out and a plain string comes back. No user exceptions are declared, so
     * any exception reply becomes a system exception.
     */
    public String resolve_host(String host_name) {
        int retry = 0;
        Object requestKey = $getRequestKey();
        for (;;) {
            Connection cxn = null;
            try {
                cxn = $connect();
                ObjectOutputStream os = cxn.getSimpleOutputStream();
                // Unlike _is_a, which writes its string straight to the CDR stream, this operation
                // sends the host name through writeObject with typeString.
                os.writeObject(typeString, host_name);
                cxn.invoke(this, "resolve_host", requestKey, retry);
                ObjectInputStream is = null;
                is = cxn.getSimpleInputStream();
                cxn.forget(requestKey);
                String exceptionType = cxn.getExceptionType();
                if (exceptionType != null) {
                    throw SystemExceptionFactory.getException(cxn
                        .getException());
                }
                String result = (String) is.readObject(typeString);
                return result;
            } catch (RetryInvokeException e) {
                if (retry == 3) {
                    throw e.<RuntimeException> getRuntimeException();
                }
            } finally {
                if (cxn != null) {
                    cxn.close();
                }
            }
            ++retry;
        }
    }

    /**
     * Works like resolve, but the name is sent as a single string written with typeString instead
     * of as a NameComponent array. The declared exceptions are the same three.
     */
    public org.omg.CORBA.Object resolve_str(String n) throws NotFound,
        CannotProceed, InvalidName {
        int retry = 0;
        Object requestKey = $getRequestKey();
        for (;;) {
            Connection cxn = null;
            try {
                cxn = $connect();
                ObjectOutputStream os = cxn.getSimpleOutputStream();
                os.writeObject(typeString, n);
                cxn.invoke(this, "resolve_str", requestKey, retry);
                ObjectInputStream is = null;
                is = cxn.getSimpleInputStream();
                cxn.forget(requestKey);
                String exceptionType = cxn.getExceptionType();
                if (exceptionType != null) {
                    if (exceptionType
                        .equals("omg.org.CosNaming.NamingContext.NotFound")) {
                        throw (NotFound) is.readException(typeNotFound);
                    }
                    if (exceptionType
                        .equals("omg.org.CosNaming.NamingContext.CannotProceed")) {
                        throw (CannotProceed) is.readException(typeCannotProceed);
                    }
                    if (exceptionType
                        .equals("omg.org.CosNaming.NamingContext.InvalidName")) {
                        throw (InvalidName) is.readException(typeInvalidName);
                    }
                    throw SystemExceptionFactory.getException(cxn
                        .getException());
                }
                org.omg.CORBA.Object result = (org.omg.CORBA.Object) is
                    .readObject(typeObject);
                return result;
            } catch (RetryInvokeException e) {
                if (retry == 3) {
                    throw e.<RuntimeException> getRuntimeException();
                }
            } finally {
                if (cxn != null) {
                    cxn.close();
                }
            }
            ++retry;
        }
    }

    /**
     * The string name is sent to the remote side, which returns it as a component array.
     * InvalidName is the only declared exception.
     */
    public NameComponent[] to_name(String sn) throws InvalidName {
        int retry = 0;
        Object requestKey = $getRequestKey();
        for (;;) {
            Connection cxn = null;
            try {
                cxn = $connect();
                ObjectOutputStream os = cxn.getSimpleOutputStream();
                os.writeObject(typeString, sn);
                cxn.invoke(this, "to_name", requestKey, retry);
                ObjectInputStream is = null;
                is = cxn.getSimpleInputStream();
                cxn.forget(requestKey);
                String exceptionType = cxn.getExceptionType();
                if (exceptionType != null) {
                    // Only InvalidName is mapped to a checked exception. For example, a type
                    // string naming NotFound would fall to the system exception below.
                    if (exceptionType
                        .equals("omg.org.CosNaming.NamingContext.InvalidName")) {
                        throw (InvalidName) is.readException(typeInvalidName);
                    }
                    throw SystemExceptionFactory.getException(cxn
                        .getException());
                }
                // The result is read with the same typeNameComponents descriptor that other
                // operations use to write their name arguments.
                NameComponent[] result = (NameComponent[]) is
                    .readObject(typeNameComponents);
                return result;
            } catch (RetryInvokeException e) {
                if (retry == 3) {
                    throw e.<RuntimeException> getRuntimeException();
                }
            } finally {
                if (cxn != null) {
                    cxn.close();
                }
            }
            ++retry;
        }
    }

    /**
     * Does the reverse of to_name: a component array goes out, and on a normal reply a string
     * comes back. InvalidName is the only declared exception.
     */
    public String to_string(NameComponent[] n) throws InvalidName {
        int retry = 0;
        Object requestKey = $getRequestKey();
        for (;;) {
            Connection cxn = null;
            try {
                cxn = $connect();
                ObjectOutputStream os = cxn.getSimpleOutputStream();
                // The array is written without local validation, so any InvalidName comes from the
                // remote side.
                os.writeObject(typeNameComponents, n);
                cxn.invoke(this, "to_string", requestKey, retry);
                ObjectInputStream is = null;
                is = cxn.getSimpleInputStream();
                cxn.forget(requestKey);
                String exceptionType = cxn.getExceptionType();
                if (exceptionType != null) {
                    if (exceptionType
                        .equals("omg.org.CosNaming.NamingContext.InvalidName")) {
                        throw (InvalidName) is.readException(typeInvalidName);
                    }
                    throw SystemExceptionFactory.getException(cxn
                        .getException());
                }
                String result = (String) is.readObject(typeString);
                return result;
            } catch (RetryInvokeException e) {
                if (retry == 3) {
                    throw e.<RuntimeException> getRuntimeException();
                }
            } finally {
                if (cxn != null) {
                    cxn.close();
                }
            }
            ++retry;
        }
    }

    /**
     * Two strings are written in the order addr, then sn, and the remote side reads them by
     * position. Swapping the two writes would swap the meaning of the arguments.
     */
    public String to_url(String addr, String sn) throws InvalidAddress,
        InvalidName {
        int retry = 0;
        Object requestKey = $getRequestKey();
        for (;;) {
            Connection cxn = null;
            try {
                cxn = $connect();
                ObjectOutputStream os = cxn.getSimpleOutputStream();
                os.writeObject(typeString, addr);
                os.writeObject(typeString, sn);
                cxn.invoke(this, "to_url", requestKey, retry);
                ObjectInputStream is = null;
                is = cxn.getSimpleInputStream();
                cxn.forget(requestKey);
                String exceptionType = cxn.getExceptionType();
                if (exceptionType != null) {
                    // InvalidAddress is matched under the NamingContextExt type string and decoded
                    // with typeInvalidAddress. InvalidName is matched under the NamingContext type
                    // string.
                    if (exceptionType
                        .equals("omg.org.CosNaming.NamingContextExt.InvalidAddress")) {
                        throw (InvalidAddress) is
                            .readException(typeInvalidAddress);
                    }
                    if (exceptionType
                        .equals("omg.org.CosNaming.NamingContext.InvalidName")) {
                        throw (InvalidName) is.readException(typeInvalidName);
                    }
                    throw SystemExceptionFactory.getException(cxn
                        .getException());
                }
                // On a normal reply the body holds a single string, read with typeString.
                String result = (String) is.readObject(typeString);
                return result;
            } catch (RetryInvokeException e) {
                if (retry == 3) {
                    throw e.<RuntimeException> getRuntimeException();
                }
            } finally {
                if (cxn != null) {
                    cxn.close();
                }
            }
            ++retry;
        }
    }

    /**
     * Sends only the name. The reply carries no result, and the same three exceptions as rebind
     * are mapped.
     */
    public void unbind(NameComponent[] n) throws NotFound, CannotProceed,
        InvalidName {
        int retry = 0;
        Object requestKey = $getRequestKey();
        for (;;) {
            Connection cxn = null;
            try {
                cxn = $connect();
                ObjectOutputStream os = cxn.getSimpleOutputStream();
                os.writeObject(typeNameComponents, n);
                cxn.invoke(this, "unbind", requestKey, retry);
                ObjectInputStream is = null;
                is = cxn.getSimpleInputStream();
                cxn.forget(requestKey);
                String exceptionType = cxn.getExceptionType();
                if (exceptionType != null) {
                    // Any type string other than the three checked below ends in the system
                    // exception path.
                    if (exceptionType
                        .equals("omg.org.CosNaming.NamingContext.NotFound")) {
                        throw (NotFound) is.readException(typeNotFound);
                    }
                    if (exceptionType
                        .equals("omg.org.CosNaming.NamingContext.CannotProceed")) {
                        throw (CannotProceed) is.readException(typeCannotProceed);
                    }
                    if (exceptionType
                        .equals("omg.org.CosNaming.NamingContext.InvalidName")) {
                        throw (InvalidName) is.readException(typeInvalidName);
                    }
                    throw SystemExceptionFactory.getException(cxn
                        .getException());
                }
                // A normal reply returns at once, because nothing follows in the body.
                return;
            } catch (RetryInvokeException e) {
                if (retry == 3) {
                    throw e.<RuntimeException> getRuntimeException();
                }
            } finally {
                if (cxn != null) {
                    cxn.close();
                }
            }
            // As in the other operations, control reaches this line only after a
            // RetryInvokeException on attempts 0 to 2.
            ++retry;
        }
    }
}
