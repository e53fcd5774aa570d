/*
 * Holds the request-logging switch for one method signature or a whole class; it defaults to true,
 * and the chained enable(false) turns logging off.
 */
package com.sybase.djc.attributes;

/**
 * Log the arguments of a method.
 * 
 */
public class RequestLogAttribute extends AttributeWithCompiler
{
   private boolean _enable = true;

   public RequestLogAttribute()
   {
   }
   
   public RequestLogAttribute(String methodSignature)
   {
      setMethodSignature(methodSignature);
   }
   
   public RequestLogAttribute enable(boolean enable)
   {
      _enable = enable;
      return this;
   }
   
   public boolean getEnable()
   {
      return _enable;
   }
}
