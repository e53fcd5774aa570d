/*
 * After the super call of a servlet service method, emits code that flushes the response buffer
 * when the response is not yet committed.
 */
package com.sybase.djc.attributes;

import com.sybase.djc.Component;
import com.sybase.djc.compiler.AttributeCompiler;
import com.sybase.djc.compiler.MethodWriter;
import com.sybase.djc.util.JavaMethod;

import java.lang.reflect.Method;

public class DistributableCompiler extends AttributeCompiler
{
  private DistributableAttribute _attribute;
  
  public DistributableCompiler(DistributableAttribute attribute)
  {
    _attribute = attribute;
  }
  
  public boolean isServletServiceMethod(Method method)
  {
    // Matches only the two-argument HTTP service signature by its exact short-signature text, so
    // other methods and overloads are left alone.
    String sig = JavaMethod.getShortSignature(method);
    return sig.equals("service(javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)");
  }
  
  public void afterSuperCall(Component component, Method method, MethodWriter mw)
  {
    if (isServletServiceMethod(method) == false)
      return;
    
    // Parameter 1 is the second argument, the HttpServletResponse in the matched signature.
    String response = mw.getParameter(1).name;
    mw.beginIf(response + ".isCommitted() == false");
    mw.call(response + ".flushBuffer");
    mw.endIf();
  }
}
