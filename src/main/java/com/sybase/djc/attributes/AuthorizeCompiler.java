/*
 * Generates code ahead of the super call that calls ComponentAuthorization.authorize with the
 * method's signature and its arguments joined into one string. The call is wrapped in a try whose
 * caught throwable is handed to rethrowCheckedException.
 */
package com.sybase.djc.attributes;

import com.sybase.djc.Component;
import com.sybase.djc.compiler.AttributeCompiler;
import com.sybase.djc.compiler.LocalVariable;
import com.sybase.djc.compiler.MethodWriter;

import java.lang.reflect.Method;

public class AuthorizeCompiler extends AttributeCompiler
{
  private AuthorizeAttribute _attribute;
  
  public AuthorizeCompiler(AuthorizeAttribute attribute)
  {
    this._attribute = attribute;
  }
  
  @Override
  public void beforeSuperCall(Component component, Method method, MethodWriter mw)
  {
      mw.beginTry(); 
      
      String original = mw.getParameterList().toString();
      String parameterNames = "\"\"";
      if (!original.equals("()"))
          parameterNames = "\"\" + " + original.replaceAll(",", " + \" \" +");
      
      String authorizeCall = "com.sybase.djc.security.ComponentAuthorization.authorize(\"" +
          mw.getSignatureWithClass() + "\"," + parameterNames + ");";
      
      mw.writeln(authorizeCall);
      LocalVariable ex = mw.catchThrowable();
      mw.rethrowCheckedException(ex);
      mw.end();
  }
}
