/*
 * Shared helpers and generated-name constants for security attribute compilers.
 * addSecurityManagerField declares a private static SecurityManager field, initialised with
 * getInstance, once per generated class. getRoleID and getPrincipalID cache an integer per role or
 * principal name in the component's compiler map, so all methods using the same name share one
 * generated field suffix. isWebComponent and isServletServiceMethod let subclasses limit
 * class-level attributes on servlets to the service method.
 */
package com.sybase.djc.attributes;

import com.sybase.djc.Component;
import com.sybase.djc.compiler.AttributeCompiler;
import com.sybase.djc.compiler.CodeWriter;
import com.sybase.djc.util.JavaMethod;

import java.lang.reflect.Method;
import java.util.HashMap;

import javax.servlet.Servlet;

/**
 * This class provides the methods used by sub-classes (such as compilers for
 * AccessControlAttribute and RunAsAttribute). Keeping these methods in a single
 * class allows an security attribute to summarize formation about other secuirty
 * attributes as necessary.
 */
public abstract class SecurityAttributeCompiler extends AttributeCompiler
{
   // Security
   protected static String SECURITY_MANAGER_CLASS = "com.sybase.djc.security.SecurityManager";
   protected static String SECURITY_MANAGER_FIELD = "$djc_SecurityManager";
   protected static String SECURITY_CONTEXT_PREFIX = "$djc_SecurityContext_";
   protected static String SECURITY_ROLE_PREFIX = "$djc_SecurityRole_";
   protected static final String RUNAS_PRINCIPAL_PREFIX = "$djc_RunAsPrincipal_";

   protected static String PERMIT_ACCESS_VARIABLE = "$djc_PermitAccess";

   /**
    * Ensures the field exists before returning its name, so callers can use the name in generated
    * code right away.
    */
   public static String getSecurityManagerField(Component component, CodeWriter cw)
   {
      addSecurityManagerField(component, cw);
      return SECURITY_MANAGER_FIELD;
   }

   /**
    * This method adds the static security manager field to the component.
    * 
    * @param component
    * @param cw
    */
   protected static void addSecurityManagerField(Component component, CodeWriter cw)
   {
      // The hasStaticField check makes repeated calls from many methods and compilers declare the
      // field only once.
      if (!cw.hasStaticField(SECURITY_MANAGER_FIELD))
      {
         cw.newStaticField(SECURITY_MANAGER_CLASS, SECURITY_MANAGER_FIELD, cw.invoke(SECURITY_MANAGER_CLASS + ".getInstance")).setPrivate();
      }
   }

   protected int getRoleID(String role, Component component, Method method)
   {
      String key = "roleID:" + role;
      HashMap map = component.getCompilerMap();
      Integer id = (Integer) component.getCompilerMap().get(key);
      if (id == null)
      {
         // The ID comes from the first method that asks for this role. For example, if "admin" is
         // first seen on method ID 3, every later method reuses 3 and so the field
         // $djc_SecurityRole_3.
         id = new Integer(component.getMethodID(method.getName(), method.getParameterTypes()));
         map.put(key, id);
      }
      return id.intValue();
   }

   protected int getPrincipalID(String principal, Component component, Method method)
   {
      // The separate key prefix keeps a principal and a role with the same name from sharing a map
      // entry.
      String key = "principalID:" + principal;
      HashMap map = component.getCompilerMap();
      Integer id = (Integer) component.getCompilerMap().get(key);
      if (id == null)
      {
         id = new Integer(component.getMethodID(method.getName(), method.getParameterTypes()));
         map.put(key, id);
      }
      return id.intValue();
   }

   protected boolean isServletServiceMethod(Method method)
   {
      String sig = JavaMethod.getShortSignature(method);
      // Exact string match, so only the HttpServletRequest/HttpServletResponse overload of service
      // counts.
      return sig.equals("service(javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)");
   }

   protected boolean isWebComponent(Component component)
   {
      // Web components are recognised by their base class being assignable to
      // javax.servlet.Servlet.
      return Servlet.class.isAssignableFrom(component.getBaseClass());
   }
}
