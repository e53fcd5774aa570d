package com.sybase.djc.attributes;

/**
 * The ThreadMonitorAttribute reports entry into and exit from the methods of a
 * component to a named thread monitor.
 * @djc.class ThreadMonitorAttribute
 * 
 */
public class ThreadMonitorAttribute extends AttributeWithCompiler
{
      private String _name; 
      public ThreadMonitorAttribute()
      {
         // Both constructors default the name to "default".
         _name = "default";
      }

      public ThreadMonitorAttribute(String methodSignature)
      {
         _name = "default";
         setMethodSignature(methodSignature);
      }

      /**
       *  Sets the thread monitor name. If the name "none" is specified, no thread
       *  monitoring is performed. By default, the name "default" is used.
       *  @djc.methodSignature
       */
      public ThreadMonitorAttribute name(String name)
      {
         _name = name;
         return this;
      }
      
      public String getName()
      {
         return _name;
      }
}
