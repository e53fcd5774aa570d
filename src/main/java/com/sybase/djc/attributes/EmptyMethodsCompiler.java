/*
 * Makes abstract methods concrete, with bodies that do nothing and return the return type's
 * default value.
 */
package com.sybase.djc.attributes;

import com.sybase.djc.Component;
import com.sybase.djc.compiler.AttributeCompiler;
import com.sybase.djc.compiler.MethodWriter;

import java.lang.reflect.Method;

public class EmptyMethodsCompiler extends AttributeCompiler
{
  private EmptyMethodsAttribute _attribute;
  
  public EmptyMethodsCompiler(EmptyMethodsAttribute attribute)
  {
    _attribute = attribute;
  }
  
  public void abstractBody(Component component, Method method, MethodWriter mw)
  {
    // No isAbstract check is made here, unlike the delegating compiler.
    mw.notAbstract();
    Class rt = method.getReturnType();
    if (rt != void.class)
    {
      // boolean yields false, reference types yield null, and other primitives yield 0 cast to the
      // return type; for example, a long method returns 0 cast to long.
      if (rt == boolean.class)
        mw.setResult("false");
      else if (rt.isPrimitive() == false)
        mw.setResult("null");
      else
        mw.setResult(mw.cast(rt, "0"));
    }
  }
}
