/*
 * Generates code that sends void, non-Object methods through the cluster service's request log.
 * beforeSuperCall declares a shared static ClusterService field once per generated class. It then
 * creates a MethodCall local and opens an anonymous inner class whose invoke() will enclose the
 * original call. afterSuperCall closes that body, then calls invokeWithRequestLog with the
 * MethodCall. Both methods run the same early-return checks, so the blocks opened and closed
 * always match; _mc carries the local from one call to the other.
 */
package com.sybase.djc.attributes;

import com.sybase.djc.Component;
import com.sybase.djc.compiler.AttributeCompiler;
import com.sybase.djc.compiler.ComponentCompiler;
import com.sybase.djc.compiler.LocalVariable;
import com.sybase.djc.compiler.MethodWriter;
import com.sybase.djc.compiler.StaticField;
import com.sybase.djc.util.MethodCall;

import java.lang.reflect.Method;

/**
 * Log the arguments of a method.
 * 
 */
public class RequestLogCompiler extends AttributeCompiler
{
   private static final String CLUSTER_SERVICE_CLASS = "com.sybase.djc.server.ClusterService";
   private static final String CLUSTER_SERVICE_FIELD = "$djc_ClusterService";

   // Attributes
   private RequestLogAttribute _attribute;

   // Local Variables
   private LocalVariable _mc;

   public RequestLogCompiler(RequestLogAttribute attribute)
   {
      _attribute = attribute;
   }

   public void beforeSuperCall(Component component, Method method, MethodWriter mw)
   {
      if (!_attribute.getEnable()) return;

      // See if this method should be included.
      if (ComponentCompiler.isObjectMethod(method)) return;
      Class returnType = method.getReturnType();
      // Non-void methods are skipped here; ResponseLogCompiler handles only non-void ones.
      if (returnType != void.class) return;

      // ResponseLogCompiler uses the same field name, so this check keeps the field from being
      // declared twice when both attributes apply.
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

      // The try is opened only when the method declares exceptions; afterSuperCall tests the same
      // condition to close it.
      if (mw.getExceptionList().size() != 0) mw.beginTry();
   }

   public void afterSuperCall(Component component, Method method, MethodWriter mw)
   {
      if (!_attribute.getEnable()) return;

      // See if this method should be included.
      if (ComponentCompiler.isObjectMethod(method)) return;
      Class returnType = method.getReturnType();
      if (returnType != void.class) return;

      // invoke() must return an Object, so the void call is followed by return null.
      mw.writeln("return null;");

      if (mw.getExceptionList().size() != 0)
      {
         // Inside invoke(), any throwable is turned into a runtime exception, since invoke()
         // declares none.
         LocalVariable ex = mw.catchThrowable();
         mw.rethrowRuntimeException(ex);
         mw.endTry();
      }

      mw.end();
      mw.endInnerClass(true);

      if (mw.getExceptionList().size() != 0) mw.beginTry();

      // The literal is the same name as CLUSTER_SERVICE_FIELD declared in beforeSuperCall.
      mw.call("$djc_ClusterService.invokeWithRequestLog", _mc);

      if (mw.getExceptionList().size() != 0)
      {
         LocalVariable ex = mw.catchCheckedException();
         // Checked exceptions coming out of the logged call are rethrown as the method's declared
         // exceptions.
         mw.rethrowCheckedException(ex);
         mw.endTry();
      }
   }
}
