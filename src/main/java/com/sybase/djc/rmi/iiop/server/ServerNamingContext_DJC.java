/*
 * Serves CORBA naming-service requests on the server side. $invoke gets an operation name, the
 * object key and the request and reply streams, maps the name to a small integer through a static
 * table, and passes it to dispatch. dispatch reads the arguments in order using the static
 * ValueType descriptors, calls the matching naming method on this object (or on $djc_component for
 * _is_a), and writes the result to the reply. Declared naming exceptions go into the reply as
 * exceptions; other failures leave as SystemException or as the original RuntimeException.
 */
package com.sybase.djc.rmi.iiop.server;

import com.sybase.djc.Component;
import com.sybase.djc.MethodNotImplementedException;
import com.sybase.djc.SystemException;
import com.sybase.djc.org.omg.CosNaming.BindingIteratorHolder;
import com.sybase.djc.org.omg.CosNaming.BindingListHolder;
import com.sybase.djc.org.omg.CosNaming.NameComponent;
import com.sybase.djc.org.omg.CosNaming.NamingContext;
import com.sybase.djc.org.omg.CosNaming.NamingContextExtPackage.InvalidAddress;
import com.sybase.djc.org.omg.CosNaming.NamingContextPackage.AlreadyBound;
import com.sybase.djc.org.omg.CosNaming.NamingContextPackage.CannotProceed;
import com.sybase.djc.org.omg.CosNaming.NamingContextPackage.InvalidName;
import com.sybase.djc.org.omg.CosNaming.NamingContextPackage.NotFound;
import com.sybase.djc.rmi.iiop.NameService;
import com.sybase.djc.rmi.iiop.ObjectInputStream;
import com.sybase.djc.rmi.iiop.ObjectOutputStream;
import com.sybase.djc.rmi.iiop.ObjectRef;
import com.sybase.djc.rmi.iiop.RemoteInterface;
import com.sybase.djc.rmi.iiop.SimpleIDL;
import com.sybase.djc.rmi.iiop.ValueType;
import com.sybase.djc.util.IntegerCache;
import com.sybase.djc.util.ThreadContext;

import java.util.HashMap;

/*
 * Implements:
 *   1. A Skeleton that dispatches incoming requests to 
 *      ServerNamingContext implementation class method
 *      implementations.
 *
 */

public final class ServerNamingContext_DJC extends ServerNamingContext implements RemoteInterface, SimpleIDL {
  /**
   * Maps each operation name a client may send to its dispatch id; filled once in the static block
   * and only read afterwards, so concurrent requests share it without writes.
   */
  private static final HashMap methodIds;
  /**
   * These static ValueType descriptors tell the streams how to read arguments, write results and
   * write exceptions. Each dispatch case must use the descriptor that matches the declared Java
   * type, or the reply will not match what the client expects.
   */
  private static final ValueType stringType = ValueType.getInstance(String.class);

  /**
   * Component for the ServerNamingContext class; dispatch asks it, not this object, to answer
   * _is_a type checks.
   */
  public static Component $djc_component = Component.forClass(ServerNamingContext.class);
  private static final ValueType nameComponentArrayType = ValueType.getInstance(com.sybase.djc.org.omg.CosNaming.NameComponent[].class);
  private static final ValueType objectType = ValueType.getInstance(org.omg.CORBA.Object.class);
  private static final ValueType notFoundType = ValueType.getInstance(NotFound.class);
  private static final ValueType cannotProceedType = ValueType.getInstance(CannotProceed.class);
  private static final ValueType invalidNameType = ValueType.getInstance(InvalidName.class);
  private static final ValueType alreadyBoundType = ValueType.getInstance(AlreadyBound.class);
  private static final ValueType namingContextType = ValueType.getInstance(com.sybase.djc.org.omg.CosNaming.NamingContext.class);
  private static final ValueType bindingListType = ValueType.getInstance(com.sybase.djc.org.omg.CosNaming.Binding[].class);
  private static final ValueType bindingIteratorType = ValueType.getInstance(com.sybase.djc.org.omg.CosNaming.BindingIterator.class);
  private static final ValueType invalidAddressType = ValueType.getInstance(com.sybase.djc.org.omg.CosNaming.NamingContextExtPackage.InvalidAddress.class);

  static {
    // Capacity 30 leaves room for the 15 entries without rehashing.
    methodIds = new HashMap(30);
    // Ids must be unique and match the case labels in dispatch. For example, "resolve" maps to 8,
    // which dispatch handles by reading a NameComponent array and writing an object reference.
    methodIds.put("_is_a", IntegerCache.get(0));
    methodIds.put("bind", IntegerCache.get(1));
    methodIds.put("bind_context", IntegerCache.get(2));
    methodIds.put("bind_new_context", IntegerCache.get(3));
    methodIds.put("list", IntegerCache.get(4));
    methodIds.put("new_context", IntegerCache.get(5));
    methodIds.put("rebind", IntegerCache.get(6));
    methodIds.put("rebind_context", IntegerCache.get(7));
    methodIds.put("resolve", IntegerCache.get(8));
    methodIds.put("resolve_host", IntegerCache.get(9));
    methodIds.put("resolve_str", IntegerCache.get(10));
    methodIds.put("to_name", IntegerCache.get(11));
    methodIds.put("to_string", IntegerCache.get(12));
    methodIds.put("to_url", IntegerCache.get(13));
    methodIds.put("unbind", IntegerCache.get(14));
  }

  // Default constructor
  //
  public ServerNamingContext_DJC() {
    // init is inherited, since this final class does not declare it.
    init();
  }

  
  /**
   * Takes no action, so the object key passed by $invoke has no effect on which naming context
   * serves the call.
   */
  public void $setObjectKey(byte[] objectKey) {
  }

  
  // Return the stub that corresponds to this skeleton.
  //
  public ObjectRef $getObjectRef() {
    // Makes the NameService class loader current while the stub is created. The previous loader is
    // restored in the finally block even if stub creation throws.
    ClassLoader loader = ThreadContext.pushClassLoader(NameService.class.getClassLoader());
    try {
      ObjectRef ref = com.sybase.djc.rmi.iiop.iiop_stubs.NameService.$getInstance();
      ref.$setID("IDL:com/sybase/djc/rmi/iiop/NameService:1.0");
      // The key is derived from the ServerNamingContext class, so every stub from this method
      // addresses the same server-side context.
      ref.$setObjectKey(ServerNamingContext.class);
      return ref;
    } finally {
      // Hands back the value pushClassLoader returned, undoing the push on every exit path.
      ThreadContext.popClassLoader(loader);
    }
  }

  
  /**
   * This object is its own skeleton: $invoke and dispatch live on the same instance that
   * implements the naming methods.
   */
  public RemoteInterface $getSkeleton() {
    return this;
  }
  
  
  /**
   * Takes no action; $getObjectRef manages its own class loader instead.
   */
  public void $setClassLoader() {
  }
 
  
  // Dispatch processing to the specialized methods.
  // 
  public void $invoke(String methodName, byte[] objectKey, ObjectInputStream input, ObjectOutputStream output) {
	$setObjectKey(objectKey);
    
    // Find the method id using the method's name (nothing else!).
    //
    Integer id = (Integer)methodIds.get(methodName);
    // Names not in the table, including misspelt or case-different ones, fail here before any
    // argument is read from the input stream.
    if (id == null) {
      throw new UnsupportedOperationException(methodName);
    }
    int methodId = id.intValue();

    // Dispatch them using the method id (only).
    //
    switch (methodId / 20) {
      // Ids are grouped in blocks of 20 and all 15 current ids give block 0, for example 14 / 20 =
      // 0. An id of 20 or more matches no case, so nothing is dispatched and no reply is written.
      case 0:
	    dispatch(methodId, input, output);
        break;
    }    
  }
 
  
  /**
   * Each case reads arguments in the order the client wrote them, calls one method, then writes
   * the result. Cases with no reply value write nothing on success.
   */
  private void dispatch(int methodId, ObjectInputStream input, ObjectOutputStream output) {
    try {
      switch (methodId) {
        case 0: {
          // _is_a reads its type id straight from the CDR stream as a plain string, unlike the
          // string arguments in cases 9 to 13, which go through readObject with stringType.
          String p1 = input._cdrInput.read_string();
          boolean result = $djc_component._is_a(p1);
          output.writeBoolean(result);
          break;
        }
        case 1: {
          try {
            NameComponent[] p1 = (NameComponent[])input.readObject(nameComponentArrayType);
            org.omg.CORBA.Object p2 = (org.omg.CORBA.Object)input.readObject(objectType);
            bind(p1, p2);
            break;
          } catch (Exception ex) {
            // The instanceof chain turns each declared checked exception into a typed reply
            // exception, so the client can rethrow the same type. This catch also traps failures
            // while reading the arguments.
            if (ex instanceof NotFound) {
              output.writeException(notFoundType, ex);
            } else if (ex instanceof CannotProceed) {
              output.writeException(cannotProceedType, ex);
            } else if (ex instanceof InvalidName) {
              output.writeException(invalidNameType, ex);
            } else if (ex instanceof AlreadyBound) {
              output.writeException(alreadyBoundType, ex);
            } else {
              // Anything undeclared, including RuntimeException, is rethrown to the outer handlers
              // below.
              throw ex;
            }
          }
          break;
        }
        case 2: {
          try {
            NameComponent[] p1 = (NameComponent[])input.readObject(nameComponentArrayType);
            NamingContext p2 = (NamingContext)input.readObject(namingContextType);
            bind_context(p1, p2);
            break;
          } catch (Exception ex) {
            if (ex instanceof NotFound) {
              output.writeException(notFoundType, ex);
            } else if (ex instanceof CannotProceed) {
              output.writeException(cannotProceedType, ex);
            } else if (ex instanceof InvalidName) {
              output.writeException(invalidNameType, ex);
            } else if (ex instanceof AlreadyBound) {
              output.writeException(alreadyBoundType, ex);
            } else {
              throw ex;
            }
          }
          break;
        }
        case 3: {
          try {
            NameComponent[] p1 = (NameComponent[])input.readObject(nameComponentArrayType);
            // The new context is written only if bind_new_context returns normally; on a caught
            // exception the reply holds the exception instead.
            NamingContext result = bind_new_context(p1);
            output.writeObject(namingContextType, result);
            break;
          } catch (Exception ex) {
            if (ex instanceof NotFound) {
              output.writeException(notFoundType, ex);
            } else if (ex instanceof AlreadyBound) {
              output.writeException(alreadyBoundType, ex);
            } else if (ex instanceof CannotProceed) {
              output.writeException(cannotProceedType, ex);
            } else if (ex instanceof InvalidName) {
              output.writeException(invalidNameType, ex);
            } else {
              throw ex;
            }
          }
          break;
        }
        case 4: {
          // list declares no checked exceptions, so this case has no inner try. Empty holders are
          // passed in, and their values are written after the call, binding list first and then
          // iterator. That write order is the layout of the reply.
          int p1 = input.readInt();
          BindingListHolder p2 = new BindingListHolder();
          BindingIteratorHolder p3 = new BindingIteratorHolder();
          list(p1, p2, p3);
          output.writeObject(bindingListType, p2.value);
          output.writeObject(bindingIteratorType, p3.value);
          break;
        }
        case 5: {
          // new_context takes no arguments, so nothing is read from the input stream.
          NamingContext result = new_context();
          output.writeObject(namingContextType, result);
          break;
        }
        case 6: {
          try {
            NameComponent[] p1 = (NameComponent[])input.readObject(nameComponentArrayType);
            org.omg.CORBA.Object p2 = (org.omg.CORBA.Object)input.readObject(objectType);
            rebind(p1, p2);
            break;
          } catch (Exception ex) {
            // rebind and rebind_context do not declare AlreadyBound, so their handlers omit it and
            // such an exception would fall through to the rethrow.
            if (ex instanceof NotFound) {
              output.writeException(notFoundType, ex);
            } else if (ex instanceof CannotProceed) {
              output.writeException(cannotProceedType, ex);
            } else if (ex instanceof InvalidName) {
              output.writeException(invalidNameType, ex);
            } else {
              throw ex;
            }
          }
          break;
        }
        case 7: {
          try {
            NameComponent[] p1 = (NameComponent[])input.readObject(nameComponentArrayType);
            NamingContext p2 = (NamingContext)input.readObject(namingContextType);
            rebind_context(p1, p2);
            break;
          } catch (Exception ex) {
            if (ex instanceof NotFound) {
              output.writeException(notFoundType, ex);
            } else if (ex instanceof CannotProceed) {
              output.writeException(cannotProceedType, ex);
            } else if (ex instanceof InvalidName) {
              output.writeException(invalidNameType, ex);
            } else {
              throw ex;
            }
          }
          break;
        }
        case 8: {
          try {
            NameComponent[] p1 = (NameComponent[])input.readObject(nameComponentArrayType);
            // resolve, resolve_host and resolve_str are not declared in this class, so these cases
            // run the inherited implementations.
            org.omg.CORBA.Object result = resolve(p1);
            output.writeObject(objectType, result);
            break;
          } catch (Exception ex) {
            if (ex instanceof NotFound) {
              output.writeException(notFoundType, ex);
            } else if (ex instanceof CannotProceed) {
              output.writeException(cannotProceedType, ex);
            } else if (ex instanceof InvalidName) {
              output.writeException(invalidNameType, ex);
            } else {
              throw ex;
            }
          }
          break;
        }
        case 9: {
          // resolve_host declares no checked exceptions. Any exception thrown here goes straight
          // to the outer handlers.
          String p1 = (String)input.readObject(stringType);
          String result = resolve_host(p1);
          output.writeObject(stringType, result);
          break;
        }
        case 10: {
          try {
            String p1 = (String)input.readObject(stringType);
            org.omg.CORBA.Object result = resolve_str(p1);
            output.writeObject(objectType, result);
            break;
          } catch (Exception ex) {
            if (ex instanceof NotFound) {
              output.writeException(notFoundType, ex);
            } else if (ex instanceof CannotProceed) {
              output.writeException(cannotProceedType, ex);
            } else if (ex instanceof InvalidName) {
              output.writeException(invalidNameType, ex);
            } else {
              throw ex;
            }
          }
          break;
        }
        case 11: {
          try {
            String p1 = (String)input.readObject(stringType);
            // to_name and to_string can only report InvalidName, so every other exception is
            // rethrown.
            NameComponent[] result = to_name(p1);
            output.writeObject(nameComponentArrayType, result);
            break;
          } catch (Exception ex) {
            if (ex instanceof InvalidName) {
              output.writeException(invalidNameType, ex);
            } else {
              throw ex;
            }
          }
          break;
        }
        case 12: {
          try {
            NameComponent[] p1 = (NameComponent[])input.readObject(nameComponentArrayType);
            String result = to_string(p1);
            output.writeObject(stringType, result);
            break;
          } catch (Exception ex) {
            if (ex instanceof InvalidName) {
              output.writeException(invalidNameType, ex);
            } else {
              throw ex;
            }
          }
          break;
        }
        case 13: {
          try {
            // The two strings are read in parameter order, so the first is the address and the
            // second is the name passed to to_url.
            String p1 = (String)input.readObject(stringType);
            String p2 = (String)input.readObject(stringType);
            String result = to_url(p1, p2);
            output.writeObject(stringType, result);
            break;
          } catch (Exception ex) {
            // to_url is the only operation that can report InvalidAddress, so it alone uses
            // invalidAddressType.
            if (ex instanceof InvalidAddress) {
              output.writeException(invalidAddressType, ex);
            } else if (ex instanceof InvalidName) {
              output.writeException(invalidNameType, ex);
            } else {
              throw ex;
            }
          }
          break;
        }
        case 14: {
          try {
            // unbind returns nothing, so a successful call leaves the reply empty.
            NameComponent[] p1 = (NameComponent[])input.readObject(nameComponentArrayType);
            unbind(p1);
            break;
          } catch (Exception ex) {
            if (ex instanceof NotFound) {
              output.writeException(notFoundType, ex);
            } else if (ex instanceof CannotProceed) {
              output.writeException(cannotProceedType, ex);
            } else if (ex instanceof InvalidName) {
              output.writeException(invalidNameType, ex);
            } else {
              throw ex;
            }
          }
          break;
        }
      }
    } catch (Error err) {
	  // An Error is wrapped so the caller receives a SystemException carrying it.
	  throw new SystemException(err);	  
	} catch (RuntimeException ex) {
	  // A RuntimeException, including UnsupportedOperationException or a failed cast, passes
	  // through unwrapped.
	  throw ex;
    } catch (Exception ex) {
	  // Any remaining checked exception, such as an undeclared one rethrown from an inner handler,
	  // is wrapped in SystemException.
	  throw new SystemException(ex);
    }
  }

  
  /**
   * This override, like the others below, is the method dispatch reaches for its operation id,
   * because the class is final and no subclass can replace it.
   */
  public void bind(NameComponent[] p1, org.omg.CORBA.Object p2) throws NotFound, CannotProceed, InvalidName, AlreadyBound {
	  throw new MethodNotImplementedException();
  }


  public void bind_context(NameComponent[] p1, NamingContext p2) throws NotFound, CannotProceed, InvalidName, AlreadyBound {
	  throw new MethodNotImplementedException();
  }


  public NamingContext bind_new_context(NameComponent[] p1) throws NotFound, AlreadyBound, CannotProceed, InvalidName {
	  throw new MethodNotImplementedException();
  }


  /**
   * The p2 and p3 holders come from dispatch, which writes whatever values they hold once this
   * returns.
   */
  public void list(int p1, BindingListHolder p2, BindingIteratorHolder p3) {
	  throw new MethodNotImplementedException();
  }


  /**
   * Called by dispatch case 5, which writes the returned context with namingContextType.
   */
  public NamingContext new_context() {
	  throw new MethodNotImplementedException();
  }


  public void rebind(NameComponent[] p1, org.omg.CORBA.Object p2) throws NotFound, CannotProceed, InvalidName {
	  throw new MethodNotImplementedException();
  }


  public void rebind_context(NameComponent[] p1, NamingContext p2) throws NotFound, CannotProceed, InvalidName {
	  throw new MethodNotImplementedException();
  }


  /**
   * Called by dispatch case 11, which writes the returned array with nameComponentArrayType.
   */
  public NameComponent[] to_name(String p1) throws InvalidName {
	  throw new MethodNotImplementedException();
  }


  public String to_string(NameComponent[] p1) throws InvalidName {
	  throw new MethodNotImplementedException();
  }


  public String to_url(String p1, String p2) throws InvalidAddress, InvalidName {
	  throw new MethodNotImplementedException();
  }


  public void unbind(NameComponent[] p1) throws NotFound, CannotProceed, InvalidName {
	  throw new MethodNotImplementedException();
  }
}
