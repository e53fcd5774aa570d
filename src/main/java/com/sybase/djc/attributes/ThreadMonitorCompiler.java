/*
 * Emits code that reports entry to and exit from component methods to a named ThreadMonitor.
 * beforeSuperCall declares one private static final monitor field per monitor name, obtained from
 * ThreadMonitor.getInstance. It then calls enter with the component class and the method's short
 * signature and opens a try. afterSuperCall puts exit in the finally block, so exit runs on both
 * normal return and exception. Monitoring is skipped for the name "none" and for Object methods,
 * and both calls apply the same check.
 */
package com.sybase.djc.attributes;

import com.sybase.djc.Component;
import com.sybase.djc.compiler.AttributeCompiler;
import com.sybase.djc.compiler.MethodWriter;
import com.sybase.djc.compiler.StaticField;
import com.sybase.djc.util.JavaIdentifier;
import com.sybase.djc.util.JavaMethod;
import com.sybase.djc.util.ThreadMonitor;

import java.lang.reflect.Method;

public class ThreadMonitorCompiler extends AttributeCompiler
{
   private static String THREAD_MONITOR_PREFIX = "$djc_ThreadMonitor_";

   private ThreadMonitorAttribute _attribute;
   private String _tmField;

   public ThreadMonitorCompiler(ThreadMonitorAttribute attribute)
   {
      _attribute = attribute;
   }

   public void beforeSuperCall(Component component, Method method, MethodWriter mw)
   {
      if (!methodRequiresThreadMonitor(component, method)) return;

      // Mangling turns the monitor name into a legal identifier suffix; the field name is kept for
      // afterSuperCall.
      _tmField = THREAD_MONITOR_PREFIX + JavaIdentifier.mangle(_attribute.getName());

      if (!mw.hasStaticField(_tmField))
      {
         StaticField sf = mw.newStaticField(ThreadMonitor.class, _tmField,
               mw.invoke("com.sybase.djc.util.ThreadMonitor.getInstance", MethodWriter.string(_attribute.getName())));
         sf.setFinal();
         sf.setPrivate();
      }
      mw.call(_tmField + ".enter", component.getName() + ".class", MethodWriter.string(JavaMethod.getShortSignature(method)));
      mw.beginTry();
   }

   public void afterSuperCall(Component component, Method method, MethodWriter mw)
   {
      if (!methodRequiresThreadMonitor(component, method)) return;
      // The finally block makes exit run on every path out of the method.
      mw.finallyBlock();
      mw.call(_tmField + ".exit");
      mw.endTry();
   }

   private boolean none()
   {
      return _attribute.getName().equals("none");
   }

   private boolean methodRequiresThreadMonitor(Component component, Method method)
   {
      // Do not monitor when the monitor is named "none" or for methods from Object.
      if (none()  || Component.isObjectMethod(method) )
      {
         return false;
      }

      return true;
   }
}
