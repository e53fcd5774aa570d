/*
 * Holds at most one object: put replaces the stored object and get returns it without removing it,
 * and both methods lock on the pool itself.
 */
package com.sybase.djc.util;

/**
 * @comment=A simple one-item pool.
 */

public class SingletonPool extends InstancePool
{
   //@field=_singletonEntry
   Object _singletonEntry = null;

   //@constructor=String
   public SingletonPool(String name)
   {
      super(name);
      init(name, 0, null);
   }

   //@constructor=String,long,TimeoutObject
   public SingletonPool(String name, long idleTimeout, TimeoutObject timeoutObject)
   {
      super(name, idleTimeout, timeoutObject);
      init(name, idleTimeout, timeoutObject);
   }

   //@method=get@type=Object
   public Object get()
   {
      Object object = null;
      synchronized (this)
      {
         // The entry stays in place, so repeated calls return the same object until put changes
         // it.
         object = _singletonEntry;
      }
      return object;
   }

   //@method=put
   public void put(Object object)
   {
      synchronized (this)
      {
            _singletonEntry = object;
      }
   }

   //@method=flush
   public void flush()
   {}

   //@method=init@super=private
   private void init(String name, long idleTimeout, TimeoutObject timeoutObject)
   {
      // Records the given name in the inherited _name field.
      _name = name;
   }
}
