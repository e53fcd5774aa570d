/*
 * Wraps the generated method body in a synchronized block on the expression from the attribute, if
 * that expression is non-empty. beforeSuperCall caches the expression in _synchronizedObject so
 * afterSuperCall closes the block only when one was opened. The two calls must run in that order
 * on the same instance.
 */
package com.sybase.djc.attributes;

import com.sybase.djc.Component;
import com.sybase.djc.compiler.AttributeCompiler;
import com.sybase.djc.compiler.MethodWriter;

import java.lang.reflect.Method;

public class SynchronizedCompiler extends AttributeCompiler
{
   private SynchronizedAttribute _attribute;
   private String _synchronizedObject;

   public SynchronizedCompiler(SynchronizedAttribute attribute)
   {
      _attribute = attribute;
   }

   public void beforeSuperCall(Component component, Method method, MethodWriter mw)
   {
      _synchronizedObject = _attribute.getSynchronizedObject();
      if (_synchronizedObject != null && _synchronizedObject.length() > 0)
      {
      // Synchronize the method body on the given object
      mw.writeln("synchronized(" + _synchronizedObject + ")");
      mw.begin();
      }


   }

   public void afterSuperCall(Component component, Method method, MethodWriter mw)
   {
      // Tests the value cached in beforeSuperCall rather than re-reading the attribute, so the end
      // always matches the begin.
      if (_synchronizedObject != null && _synchronizedObject.length() > 0)
      {
//	End synchronized block 
	mw.end();
      }
   
   }
}
