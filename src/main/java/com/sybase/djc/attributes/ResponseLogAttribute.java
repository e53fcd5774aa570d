/*
 * Holds the response-logging switch for one method signature or a whole class; it defaults to
 * true, and the chained enable(false) turns logging off.
 */
package com.sybase.djc.attributes;

/**
 * Log the arguments and return of a method.
 * 
 */
public class ResponseLogAttribute extends AttributeWithCompiler
{
   private boolean _enable = true;

   public ResponseLogAttribute()
   {
   }
   
   public ResponseLogAttribute(String methodSignature)
   {
      setMethodSignature(methodSignature);
   }
   
   public ResponseLogAttribute enable(boolean enable)
   {
      _enable = enable;
      return this;
   }
   
   public boolean getEnable()
   {
      return _enable;
   }
}
