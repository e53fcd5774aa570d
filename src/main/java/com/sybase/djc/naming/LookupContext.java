package com.sybase.djc.naming;

import com.sybase.djc.Component;

import java.io.Serializable;
import java.util.LinkedList;

import javax.naming.Context;
import javax.naming.Name;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;

/**
 * Implementation for Context interface.
 * <p>
 * Names are resolved through a NamingContext, relative to
 * an initial lookup string.
 *
 * @see javax.naming.Context
 * @see com.sybase.djc.naming.NamingContext
 *
 */
public abstract class LookupContext
   implements Serializable, Context
{
   /**
    * This static member variable is the instance of the class component
    * that is used to instantiate, globally name, and manage instances of the
    * LookupContext class.
    */
   public static final Component component = new Component(LookupContext.class);

   /**
    * The naming context used to resolve names.
    */
   private NamingContext _nc = null;
   /**
    * _initialLookup is the initial lookup name string of a LookupContext
    * that is passed along with the name of an object sought from the naming context.
    */
   private String _initialLookup = "";
   /**
    * Once set this is never cleared. The checks below throw for all later lookups and listings.
    */
   private boolean _isClosed = false;

   /** Returns the string used by a LookupContext when performing a lookup. */
   protected String getInitialLookupString ()
   {
      return _initialLookup;
   }

   /** This method is used to obtain a lookup context instance. */
   public static LookupContext getInstance (NamingContext nc, String lookup)
   {
      // Each call creates a new instance. init must run before use, or lookup dereferences a null
      // naming context.
      LookupContext context = (LookupContext)component.getInstance();

      context.init(nc, lookup);
      return context;
   }

   /**
    * Sets the naming context and the initial lookup string.
    *
    * @param nc
    *           the naming context used to resolve names.
    * @param lookup
    *           the initial lookup string used for every name searched by this lookup context.
    */
   private void init (NamingContext nc, String lookup)
   {
      _nc = nc;
      _initialLookup = lookup;
   }

   /**
    * Retrieves the named object.
    *
    * @param name
    *           name of binding to look up
    * @return the object bound to name
    *
    */
   public Object lookup (Name name) throws NamingException
   {
      return lookup(name.toString());
   }

   // IMPLEMENTATION javax.naming.Context
   public Object lookup (String name) throws NamingException
   {
      if ( _isClosed )
         throw new NamingException("Context is closed");

      // An empty prefix uses the two-argument lookup with null. Any other prefix is passed with
      // the extra true flag.
      if ( _initialLookup.equals("") )
         return _nc.lookup(name, null);
      return _nc.lookup(name, _initialLookup, true);
   }

   /**
    * Enumerates the names bound in the named context, along with
    * the class names of objects bound to them.
    * @param name
    *           to be enumerated.
    * @return an enumeration of the names and class names of bindings in this context.
    *
    */
   public NamingEnumeration list (Name name) throws NamingException
   {
      if ( _isClosed )
         throw new NamingException("Context is closed");
      // The check above is repeated by the String form through lookup, so a closed context fails
      // either way.
      return list(name.toString());
   }

   /**
    * Enumerates the names bound in the named context, along with
    * the class names of objects bound to them.
    *
    */
   public NamingEnumeration list (String name) throws NamingException
   {
      // The lookup result must itself be a LookupContext, or this throws ClassCastException.
      return new BindingEnumeration((LookupContext) lookup(name), true);
   }

   /**
    * Enumerates the names bound in the named context, along with the
    * objects bound to them.
    * @return an enumeration of the bindings in this context.
    *         Each element is a Binding of a name to its bound object.
    *
    */
   public NamingEnumeration listBindings (Name name) throws NamingException
   {
      if ( _isClosed )
         throw new NamingException("Context is closed");
      return listBindings(name.toString());
   }

   // IMPLEMENTATION javax.naming.Context

   /**
    * Enumerates the names bound in the named context, along with the objects bound to them.

    * @return an enumeration of the bindings in this context.
    *
    */
   public NamingEnumeration listBindings (String name) throws NamingException
   {
      if ( _isClosed )
         throw new NamingException("Context is closed");
      // With no flag, each binding holds the bound object rather than its class name.
      return new BindingEnumeration((LookupContext) lookup(name));
   }

   /**
    * Closes this context.
    *
    */
   public void close () throws NamingException
   {
      _isClosed = true;
   }

   /**
    * Returns the names bound under the initial lookup string.
    *
    */
   public LinkedList getBindingsList ()
   {
      // The names come back with the full prefix. BindingEnumeration strips the prefix off each
      // name.
      return _nc.getBindingList(_initialLookup);
   }
}
