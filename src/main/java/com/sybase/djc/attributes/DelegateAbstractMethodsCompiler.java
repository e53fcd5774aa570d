/*
 * Generates a body for each abstract method that forwards the call, with the same parameters, to
 * the configured delegate expression. When a save method is configured, the call can be bracketed
 * by saving a context first and, if a restore method is also set, restoring it in a finally block.
 */
package com.sybase.djc.attributes;

import com.sybase.djc.Component;
import com.sybase.djc.compiler.AttributeCompiler;
import com.sybase.djc.compiler.LocalVariable;
import com.sybase.djc.compiler.MethodWriter;

import java.lang.reflect.Method;

public class DelegateAbstractMethodsCompiler extends AttributeCompiler
{
  private DelegateAbstractMethodsAttribute _attribute;
  private LocalVariable _savedContext;
  
  public DelegateAbstractMethodsCompiler(DelegateAbstractMethodsAttribute attribute)
  {
    _attribute = attribute;
  }
  
  public void abstractBody(Component component, Method method, MethodWriter mw)
  {
    // Concrete methods keep their own body.
    if (mw.isAbstract() == false)
      return;
    
    mw.notAbstract();
    if (_attribute.getSaveMethod() != null)
    {
      // The saved value goes into a local named context of the configured save type; it is kept in
      // _savedContext so the finally step below can pass it to the restore method.
      _savedContext = mw.newLocalVariable(
          _attribute.getSaveType(), "context",
          mw.invoke(_attribute.getSaveMethod()));
      // A restore method with no save method opens no try, since there is no context to restore.
      if (_attribute.getRestoreMethod() != null)
        mw.beginTry();
    }
    if (method.getReturnType() == void.class)
    {
      mw.call(_attribute.getTo() + "." + method.getName(),
          mw.getParameterList());
    }
    else
    {
      mw.setResult(mw.invoke(_attribute.getTo() + "." + method.getName(),
                mw.getParameterList()));
    }
    // Same condition that opened the try above, so the try is closed exactly when one was opened.
    if (_attribute.getSaveMethod() != null && _attribute.getRestoreMethod() != null)
    {
      mw.finallyBlock();
      mw.call(_attribute.getRestoreMethod(), _savedContext);
      mw.endTry();
    }
  }
}
