/*
 * Wraps the super call in a generated retry loop when retry is enabled, skipping object methods.
 * beforeSuperCall opens a for loop and a try, and afterSuperCall breaks out on success, then
 * closes both. Both apply the same checks and share the loop counter through _retry, so they must
 * run in that order for the same method.
 */
package com.sybase.djc.attributes;

import com.sybase.djc.Component;
import com.sybase.djc.compiler.AttributeCompiler;
import com.sybase.djc.compiler.ComponentCompiler;
import com.sybase.djc.compiler.LocalVariable;
import com.sybase.djc.compiler.MethodWriter;

import java.lang.reflect.Method;

public class ExceptionHandlerCompiler extends AttributeCompiler
{
  private ExceptionHandlerAttribute _attribute;
  private LocalVariable _retry;
  
  public ExceptionHandlerCompiler(ExceptionHandlerAttribute attribute)
  {
    _attribute = attribute;
  }
  
  public void beforeSuperCall(Component component, Method method, MethodWriter mw)
  {
    if (_attribute.getRetry() == false)
      return;
    
    if (ComponentCompiler.isObjectMethod(method))
      return;
    
    _retry = mw.newLocalVariable(int.class, "retry");
    mw.beginFor(_retry + " = 0", "", _retry + "++");
    mw.beginTry();
  }
  
  public void afterSuperCall(Component component, Method method, MethodWriter mw)
  {
    if (_attribute.getRetry() == false)
      return;
    
    if (ComponentCompiler.isObjectMethod(method))
      return;
    
    // A super call that returns normally leaves the loop.
    mw.breakStatement();
    LocalVariable ex = mw.catchException();
    // With retryCount 2, failures at retry 0 and 1 sleep and loop again; a third failure, at retry
    // 2, is rethrown.
    mw.beginIf(_retry + " == " + _attribute.getRetryCount());
    mw.throwException(ex);
    mw.endIf();
    mw.call("com.sybase.djc.util.ThreadUtil.sleep", new Long(_attribute.getRetryDelay()));
    mw.endTry();
    mw.endFor();
  }
}
