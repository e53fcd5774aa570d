/*
 * Emits, ahead of the super call in each generated method, a bounded loop that forwards the call
 * to the target expression while the removed expression is true. If forwarding throws
 * InstanceWasRemovedException, the loop tries again, giving up after the third pass.
 */
package com.sybase.djc.attributes;

import com.sybase.djc.Component;
import com.sybase.djc.InstanceWasRemovedException;
import com.sybase.djc.compiler.AttributeCompiler;
import com.sybase.djc.compiler.LocalVariable;
import com.sybase.djc.compiler.MethodWriter;

import java.lang.reflect.Method;

public class DelegateToNewInstanceIfRemovedCompiler extends AttributeCompiler
{
  private DelegateToNewInstanceIfRemovedAttribute _attribute;
  
  public DelegateToNewInstanceIfRemovedCompiler(DelegateToNewInstanceIfRemovedAttribute attribute)
  {
    _attribute = attribute;
  }
  
  public void beforeSuperCall(Component component, Method method, MethodWriter mw)
  {
    // for (int pass = 1;;pass++)
    // {
    //   try
    //   {
    //     if (_removed)
    //       return newInstance().method(...);
    //     break;
    //   }
    //   catch (InstanceWasRemovedException ex)
    //   {
    //     if (pass == 3)
    //       rethrow ex as a runtime exception
    //   }
    // }
      
    LocalVariable pass = mw.newLocalVariable(int.class, "pass");
    // The loop condition is empty, so the loop ends only through the break, a return or the throw
    // on pass 3.
    mw.beginFor(pass + " = 1", "", pass + "++");
    mw.beginTry();
    mw.beginIf(_attribute.getRemoved());
    // Void methods need a plain call and an empty return; other methods return the target's result
    // directly.
    if (method.getReturnType() == void.class)
    {
      mw.call(_attribute.getTo() + "." + method.getName(), mw.getParameterList());
      mw.returnVoid();
    }
    else
    {
      mw.returnValue(mw.invoke(_attribute.getTo() + "." + method.getName(), mw.getParameterList()));
    }
    mw.endIf();
    // Reached only when the removed expression is false; leaves the loop so the super call that
    // follows runs on this instance.
    mw.breakStatement();
    // Passes 1 and 2 swallow the exception and loop again; pass 3 rethrows it as a runtime
    // exception, so at most three attempts are made.
    LocalVariable ex = mw.catchException(InstanceWasRemovedException.class);
    mw.beginIf(pass + " == 3");
    mw.throwRuntimeException(ex);
    mw.endIf();
    mw.endTry();
    mw.endFor();
  }
}
