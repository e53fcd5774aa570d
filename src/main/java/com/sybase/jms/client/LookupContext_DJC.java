/*
 * Gives callers a naming context that answers only two queries, a string lookup and the bindings
 * list, and passes both straight to the inherited LookupContext code. Both traced methods follow
 * the same steps. They log entry and raise the trace indent, call the superclass, and lower the
 * indent again in a finally block. They then log either the result or the exception and rethrow
 * it. Tracing for each method is on or off through a static flag read once, so a method whose flag
 * is false only delegates and returns.
 */
package com.sybase.jms.client;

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

/*
** Traced wrapper around LookupContext. Only getBindingsList() and
** lookup(String) are supported; all other Context methods throw
** MethodNotImplementedException.
**/

public final class LookupContext_DJC extends LookupContext 
{
   /**
    * Read once when the class is initialized, so later changes to the trace setting for this name
    * do not affect this class.
    */
   private static final boolean traceGetBindingsList = TraceLog.trace("com.sybase.jms.client.LookupContext.getBindingsList");
   /**
    * Switches tracing of lookup(String) on its own, apart from getBindingsList.
    */
   private static final boolean traceLookup = TraceLog.trace("com.sybase.jms.client.LookupContext.lookup");

   public Object addToEnvironment(String propName, Object propVal)
           throws NamingException
   {
      throw new MethodNotImplementedException();
   }

   public void bind(String n, Object o)
           throws NamingException
   {
      throw new MethodNotImplementedException();
   }

   public void bind(Name n, Object o)
           throws NamingException
   {
      throw new MethodNotImplementedException();
   }

   /**
    * close() also throws, so any caller that closes this context, for example in a finally block,
    * gets MethodNotImplementedException instead of a normal return.
    */
   public void close()
           throws NamingException
   {
      throw new MethodNotImplementedException();
   }

   public String composeName(String name, String prefix)
           throws NamingException
   {
      throw new MethodNotImplementedException();
   }

   public Name composeName(Name name, Name prefix)
           throws NamingException
   {
      throw new MethodNotImplementedException();
   }

   public Context createSubcontext(String name)
           throws NamingException
   {
      throw new MethodNotImplementedException();
   }

   public Context createSubcontext(Name name)
           throws NamingException
   {
      throw new MethodNotImplementedException();
   }

   public void destroySubcontext(String name)
           throws NamingException
   {
      throw new MethodNotImplementedException();
   }

   public void destroySubcontext(Name name)
           throws NamingException
   {
      throw new MethodNotImplementedException();
   }

   /**
    * Not a Context method; it returns whatever list the superclass builds, unchanged, with tracing
    * around the call.
    */
   public LinkedList getBindingsList()
   {
      LinkedList result;
      try {
        if (traceGetBindingsList) {
          // The method takes no parameters, so the entry record is given the shared empty argument
          // array.
          TraceLog.enter("com.sybase.jms.client.LookupContext.getBindingsList", ArrayUtil.EMPTY_OBJECT_ARRAY);
          // Indents trace lines written during the superclass call by two so they nest under this
          // entry record.
          TraceLog.setIndent(2);
        }
  
        try {
          result = super.getBindingsList();
        }
        finally {
          // Undoing the indent in finally keeps it balanced when the superclass throws, so the
          // exit record below is written at the entry's level.
          if (traceGetBindingsList)
            TraceLog.setIndent(-2);
        }
      }
      catch (Throwable exception) {
        if (traceGetBindingsList)
          TraceLog.exitWithException("com.sybase.jms.client.LookupContext.getBindingsList", exception);
   
        // Written as a throw so the compiler treats the catch as never falling through, which
        // leaves result definitely assigned below.
        throw ExceptionUtil.rethrow(exception);
      }

      // Reached only on success; a failure was logged and rethrown in the catch above.
      if (traceGetBindingsList)
        TraceLog.exitWithResult("com.sybase.jms.client.LookupContext.getBindingsList", result);

      return result;
   }

   /**
    * The environment cannot be read through this class; getEnvironment always throws.
    */
   public Hashtable getEnvironment()
           throws NamingException
   {
      throw new MethodNotImplementedException();
   }

   public String getNameInNamespace()
           throws NamingException
   {
      throw new MethodNotImplementedException();
   }

   public NameParser getNameParser(String name)
           throws NamingException
   {
      throw new MethodNotImplementedException();
   }

   public NameParser getNameParser(Name name)
           throws NamingException
   {
      throw new MethodNotImplementedException();
   }

   public NamingEnumeration list(String name)
           throws NamingException
   {
      throw new MethodNotImplementedException();
   }

   public NamingEnumeration list(Name name)
           throws NamingException
   {
      throw new MethodNotImplementedException();
   }

   public NamingEnumeration listBindings(String name)
           throws NamingException
   {
      throw new MethodNotImplementedException();
   }

   public NamingEnumeration listBindings(Name name)
           throws NamingException
   {
      throw new MethodNotImplementedException();
   }

   public Object lookup(String name)
           throws NamingException
   {
      Object result;
      try {
        if (traceLookup) {
          // The looked-up name is the single traced argument.
          TraceLog.enter("com.sybase.jms.client.LookupContext.lookup", new Object[] {name});
          TraceLog.setIndent(2);
        }
  
        try {
          result = super.lookup(name);
        }
        finally {
          if (traceLookup)
            TraceLog.setIndent(-2);
        }
      }
      catch (Throwable exception) {
        if (traceLookup)
          TraceLog.exitWithException("com.sybase.jms.client.LookupContext.lookup", exception);
   
        // A NamingException is rethrown unchanged so callers can catch the checked type declared
        // by the method; any other Throwable goes through ExceptionUtil.rethrow.
        if (exception instanceof NamingException)
          throw (NamingException) exception;
   
        throw ExceptionUtil.rethrow(exception);
      }

      if (traceLookup)
        TraceLog.exitWithResult("com.sybase.jms.client.LookupContext.lookup", result);

      return result;
   }

   /**
    * Only the String form of lookup works; callers holding a Name must pass it as a string.
    */
   public Object lookup(Name name)
           throws NamingException
   {
      throw new MethodNotImplementedException();
   }

   public Object lookupLink(String name)
           throws NamingException
   {
      throw new MethodNotImplementedException();
   }

   public Object lookupLink(Name name)
           throws NamingException
   {
      throw new MethodNotImplementedException();
   }

   public void rebind(String name, Object o)
           throws NamingException
   {
      throw new MethodNotImplementedException();
   }

   public void rebind(Name name, Object o)
           throws NamingException
   {
      throw new MethodNotImplementedException();
   }

   public Object removeFromEnvironment(String propName)
           throws NamingException
   {
      throw new MethodNotImplementedException();
   }

   public void rename(String oldname, String newname)
           throws NamingException
   {
      throw new MethodNotImplementedException();
   }

   public void rename(Name oldname, Name newname)
           throws NamingException
   {
      throw new MethodNotImplementedException();
   }

   public void unbind(String name)
           throws NamingException
   {
      throw new MethodNotImplementedException();
   }

   public void unbind(Name name)
           throws NamingException
   {
      throw new MethodNotImplementedException();
   }

}
