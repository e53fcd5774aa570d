/*
 * Generates code that sends non-void, non-Object methods through the cluster service's response
 * log, so the return value can be recorded. beforeSuperCall declares the shared static
 * ClusterService field once per class, then creates a MethodCall local. It opens an anonymous
 * inner class whose invoke() declares a result variable and wraps the call in a try when
 * exceptions are declared. afterSuperCall returns the boxed result from invoke(), closes the inner
 * class, and calls invokeWithResponseLog. It then converts the returned Object back to the
 * method's return type as the outer result.
 */
package com.sybase.djc.attributes;

import com.sybase.djc.Component;
import com.sybase.djc.compiler.AttributeCompiler;
import com.sybase.djc.compiler.ComponentCompiler;
import com.sybase.djc.compiler.LocalVariable;
import com.sybase.djc.compiler.MethodWriter;
import com.sybase.djc.compiler.StaticField;
import com.sybase.djc.util.JavaType;
import com.sybase.djc.util.MethodCall;

import java.lang.reflect.Method;

/**
 * Log the arguments and return of a method.
 * 
 */
public class ResponseLogCompiler extends AttributeCompiler
{
   private static final String CLUSTER_SERVICE_CLASS = "com.sybase.djc.server.ClusterService";
   private static final String CLUSTER_SERVICE_FIELD = "$djc_ClusterService";

   // Attributes
   private ResponseLogAttribute _attribute;

   // Local Variables
   private LocalVariable _mc;

   public ResponseLogCompiler(ResponseLogAttribute attribute)
   {
      _attribute = attribute;
   }

   public void beforeSuperCall(Component component, Method method, MethodWriter mw)
   {
      if (!_attribute.getEnable()) return;

      // See if this method should be included.
      if (ComponentCompiler.isObjectMethod(method)) return;
      Class returnType = method.getReturnType();
      // Void methods are left to RequestLogCompiler, so each method gets at most one of the two
      // wrappers.
      if (returnType == void.class) return;

      // The field name is shared with RequestLogCompiler; the check keeps it declared only once.
      if (!mw.hasStaticField(CLUSTER_SERVICE_FIELD))
      {
         StaticField csField = mw
               .newStaticField(CLUSTER_SERVICE_CLASS, CLUSTER_SERVICE_FIELD,
                     mw.invoke(CLUSTER_SERVICE_CLASS + ".getInstance"));
         csField.setPrivate();
         csField.setFinal();
      }

      _mc = mw.newLocalVariable(MethodCall.class, "mc");
      mw.writeln(_mc + " = new " + MethodCall.class.getName() + "()");
      mw.beginInnerClass();
      mw.writeln("public java.lang.Object invoke()");
      mw.begin();
      if (returnType != void.class)
      {
         mw.newResult();
      }

      if (mw.getExceptionList().size() != 0) mw.beginTry();
   }

   public void afterSuperCall(Component component, Method method, MethodWriter mw)
   {
      if (!_attribute.getEnable()) return;

      // See if this method should be included.
      if (ComponentCompiler.isObjectMethod(method)) return;
      Class returnType = method.getReturnType();
      if (returnType == void.class) return;

      // invoke() returns Object, so the result is boxed when the return type is primitive.
      mw.returnWrappedResult();

      if (mw.getExceptionList().size() != 0)
      {
         LocalVariable ex = mw.catchThrowable();
         mw.rethrowRuntimeException(ex);
         mw.endTry();
      }

      mw.end();
      mw.endInnerClass(true);

      if (mw.getExceptionList().size() != 0) mw.beginTry();

      // The logged call's Object result is held in a local, then cast and unboxed back to
      // returnType by JavaType.unwrapObject.
      LocalVariable result = mw.newLocalVariable(Object.class, "result",
            mw.invoke("$djc_ClusterService.invokeWithResponseLog", _mc));
      mw.setResult(JavaType.unwrapObject(returnType, result));

      if (mw.getExceptionList().size() != 0)
      {
         LocalVariable ex = mw.catchCheckedException();
         // Checked exceptions from the logged call are rethrown as the method's declared
         // exceptions.
         mw.rethrowCheckedException(ex);
         mw.endTry();
      }
   }
}
