package com.sybase.djc.attributes;

import com.sybase.djc.CheckedException;
import com.sybase.djc.Component;
import com.sybase.djc.compiler.ComponentCompiler;
import com.sybase.djc.compiler.LocalVariable;
import com.sybase.djc.compiler.MethodWriter;
import com.sybase.djc.util.JavaType;
import com.sybase.djc.util.MethodCall;

import java.lang.reflect.Method;
import java.util.List;

/**
 * Runs the method body inside SecurityManager.runAs using a generated MethodCall.
 */
public class RunAsCompiler extends SecurityAttributeCompiler
{
   private RunAsAttribute _attribute;
   private LocalVariable _mc;

   public RunAsCompiler(RunAsAttribute attribute)
   {
      _attribute = attribute;
   }

   public void beforeSuperCall(Component component, Method method, MethodWriter mw)
   {
      // getRole throws when the role is null, so an unset role never reaches the return here; only
      // an empty role is skipped.
      if (_attribute.getRole() == null || _attribute.getRole().length() == 0)
      {
         return;
      }

      if (_attribute.getRole().equals("[client]"))
      {
         // The [client] role requires no special setup.
         return;
      }
      if (ComponentCompiler.isObjectMethod(method))
      {
         // Do not apply run-as code to methods from Object or Servant.
         return;
      }

      // Every skip test here must match the tests in afterSuperCall, or the inner class and try
      // block will not be closed.
      if (isWebComponent(component))
      {
         if (_attribute.getMethodName() == null && !isServletServiceMethod(method))
         {
            // If the run-as attribute was set at the class level of a Web component,
            // then methods of HttpServlet are not to be included, except for the
            // service method.
            return;
         }
      }
      _mc = mw.newLocalVariable(MethodCall.class, "mc");
      mw.writeln(_mc + " = new " + MethodCall.class.getName() + "()");
      mw.beginInnerClass();
      mw.writeln("public java.lang.Object invoke()");
      mw.begin();
      // Unlike the log compilers, the try block is always opened, so runtime exceptions are always
      // caught and rethrown.
      mw.beginTry();
      Class returnType = method.getReturnType();
      if (returnType != void.class)
      {
         mw.newResult();
      }
   }

   public void afterSuperCall(Component component, Method method, MethodWriter mw)
   {
      if (_attribute.getRole() == null || _attribute.getRole().length() == 0)
      {
         return;
      }

      if (_attribute.getRole().equals("[client]"))
      {
         // The [client] role requires no special setup.
         return;
      }

      if (ComponentCompiler.isObjectMethod(method))
      {
         // Do not apply run-as code to methods from Object or Servant.
         return;
      }

      if (isWebComponent(component))
      {
         if (_attribute.getMethodName() == null && !isServletServiceMethod(method))
         {
            // If the run-as attribute was set at the class level of a Web component,
            // then methods of HttpServlet are not to be included, except for the
            // service method.
            return;
         }
      }

      addSecurityManagerField(component, mw);

      int id = getRoleID(_attribute.getRole(), component, method);

      String roleField = SECURITY_ROLE_PREFIX + id;

      if (!mw.hasStaticField(roleField))
      {
         // One Role field per role id; the field is shared by all methods that use the same role.
         mw.newStaticField("com.sybase.djc.security.Role", roleField, mw.invoke("com.sybase.djc.security.Role.getInstance",
               MethodWriter.string(_attribute.getRole()))).setPrivate();
      }
      String principalField = _attribute.getPrincipal();
      // With no principal, principalField stays null and is passed to runAs as is.
      if (principalField != null && principalField.length() > 0)
      {
         int pID = getPrincipalID(principalField, component, method);
         principalField = RUNAS_PRINCIPAL_PREFIX + pID;
         if (!mw.hasStaticField(principalField))
         {
            mw.newStaticField("java.lang.String", principalField, MethodWriter.string(_attribute.getPrincipal())).setPrivate();
         }
      }

      Class returnType = method.getReturnType();
      if (returnType != void.class)
      {
         mw.returnWrappedResult();
      }
      else
      {
         mw.writeln("return null;");
      }
      LocalVariable ex = mw.catchRuntimeException();
      mw.throwRuntimeException(ex);

      List exList = mw.getExceptionList();
      if (exList.size() != 0)
      {
         ex = mw.catchException();
         // Checked exceptions are wrapped in CheckedException to get out of invoke(), then
         // unwrapped after runAs.
         mw.throwRuntimeException(mw.newObject(CheckedException.class, ex));
      }
      mw.endTry();

      mw.end();

      mw.endInnerClass(true);

      if (exList.size() != 0)
         mw.beginTry();

      LocalVariable result = mw.newLocalVariable("java.lang.Object", "result", mw.invoke(SECURITY_MANAGER_FIELD + ".runAs", roleField, principalField, _mc));

      if (returnType != void.class)
      {
         String rt = JavaType.getName(returnType);
         String wt = JavaType.wrapper(rt);
         if (wt == null)
         {
            // A type with no wrapper (an object type) is cast directly; a primitive is cast to its
            // wrapper and then unwrapped.
            mw.setResult("(" + rt + ")" + result);
         }
         else
         {
            mw.setResult(JavaType.unwrap(rt, "(" + wt + ")" + result));
         }
      }

      if (exList.size() != 0)
      {
         ex = mw.catchException(CheckedException.class);
         mw.rethrowCheckedException(ex);
         mw.endTry();
      }
   }
}
