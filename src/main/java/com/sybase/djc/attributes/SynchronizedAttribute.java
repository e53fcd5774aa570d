package com.sybase.djc.attributes;

/**
 * Create a synchronized block for the method.
 * No block is created unless a synchronizedObject is set.
 * 
 */
public class SynchronizedAttribute extends AttributeWithCompiler
{

   private String _synchronizedObject;

   public SynchronizedAttribute()
   {
   }

   public SynchronizedAttribute(String methodSignature)
   {
      setMethodSignature(methodSignature);
   }

   /**
    * Sets the <code>synchronizedObject</code> expression to synchronize on, e.g.
    * <code>this</code> or an enclosing class such as <code>MyAttributeClass.this</code>.
    * 
    * @param synchronizedObject the object expression to synchronize on.
    * @return the attribute
    */
   public SynchronizedAttribute synchronizedObject(String synchronizedObject)
   {
      // The text is emitted verbatim into generated code; null or empty means no block.
      _synchronizedObject = synchronizedObject;
      return this;
   }

   public String getSynchronizedObject()
   {
      return _synchronizedObject;
   }
}
