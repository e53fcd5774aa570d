package com.sybase.djc.attributes;

/**
 * The SortOrderAttribute determines the order in which the reflection-based
 * compiler will generate the component code for method calls.
 * 
 */
public class SortOrderAttribute extends Attribute
{
   /**
    * Listed order gives the order in which compilers are placed in the chain; earlier entries are
    * woven first, so they sit further outside.
    */
   private static final SortOrderAttribute _defaultSortOrder = new SortOrderAttribute(new Class[] {
         MockObjectAttribute.class, RemoteInterfaceAttribute.class,
         DelegateToNewInstanceIfRemovedAttribute.class, DjcClassLoaderAttribute.class, 
         PerformanceMonitorAttribute.class, ThreadMonitorAttribute.class, NamingContextAttribute.class,
         ProfileAttribute.class, TraceAttribute.class, AccessControlAttribute.class, RunAsAttribute.class,
         TransactionAttribute.class, DistributableAttribute.class, CacheResultAttribute.class,
         CacheResponseAttribute.class, RequestLogAttribute.class, ResponseLogAttribute.class, ExceptionHandlerAttribute.class, 
         LogExceptionsAttribute.class, FormatMethodAttribute.class, LogMethodAttribute.class, 
         DelegateAbstractMethodsAttribute.class, PersistentObjectAttribute.class, AsynchronousAttribute.class });

   private final Class[] _order;

   public SortOrderAttribute(Class[] order)
   {
      // The array is stored as given, not copied.
      _order = order;
   }

   /**
    * @return the default sortOrder as hard-coded above
    */
   public static SortOrderAttribute getDefault()
   {
      return _defaultSortOrder;
   }
   
   /**
    * @return the index of 'c' in the list _order of Attribute class. Or zero if this Attribute
    *  is not in list _order
    */
   public int getIndex(Class c)
   {
      // the zeroth element of _order has index 1 intentionally
      // thus, the bigger the index the later the attribute is processed in method weaving
      // clients call this method to place the compiler for attribute 'c' at the right
      // location in the compiler chain according to the order specified here.
      for (int i = 0, n = _order.length; i < n; i++)
      {
         if (_order[i] == c)
         {
            // Gives a 1-based position, so 0 can stand for a class that is not in the list.
            return i + 1;
         }
      }
      return 0;
   }
}
