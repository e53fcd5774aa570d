/*
 * Wraps each eligible generated method in a try/finally that pushes a named class loader onto the
 * thread context before the super call and pops it afterwards. beforeSuperCall opens the try and
 * stores the pushed result in _restore; afterSuperCall closes the try using that variable. So the
 * two must be called in that order for the same method. Both test methodRequiresClassLoader, so a
 * try is closed exactly when one was opened.
 */
package com.sybase.djc.attributes;

import com.sybase.djc.Component;
import com.sybase.djc.compiler.AttributeCompiler;
import com.sybase.djc.compiler.LocalVariable;
import com.sybase.djc.compiler.MethodWriter;
import com.sybase.djc.compiler.StaticField;

import java.lang.reflect.Method;

public class DjcClassLoaderCompiler extends AttributeCompiler 
{
  public static final String CLASS_LOADER_CLASS =
      "com.sybase.djc.util.DjcClassLoader";
  public static final String CLASS_LOADER_FIELD =
      "$djc_ClassLoader";
  private DjcClassLoaderAttribute _attribute;
  private LocalVariable _thread;
  private LocalVariable _restore;
  
  public DjcClassLoaderCompiler(DjcClassLoaderAttribute attribute)
  {
    _attribute = attribute;
  }

  public void beforeSuperCall(Component component, Method method, MethodWriter mw)
  {
    if (methodRequiresClassLoader(component, method) == false)
      return;
    
    // The static field is created once per generated class and then reused by every later method.
    if (mw.hasStaticField(CLASS_LOADER_FIELD) == false)
    {
      // The field holds the loader returned by DjcClassLoader.getInstance for the configured name,
      // and it is made private and final.
      StaticField ncField = mw.newStaticField(CLASS_LOADER_CLASS, CLASS_LOADER_FIELD,
          mw.invoke(CLASS_LOADER_CLASS + ".getInstance",
              MethodWriter.string(_attribute.getName())));
      ncField.setPrivate();
      ncField.setFinal();
    }
    
    // The push call's return value is kept in restore so the finally block can hand it back to the
    // pop call.
    _restore = mw.newLocalVariable(ClassLoader.class, "restore",
        mw.invoke("com.sybase.djc.util.ThreadContext.$pushClassLoader", CLASS_LOADER_FIELD));
    mw.beginTry();
  }
  
  public void afterSuperCall(Component component, Method method, MethodWriter mw)
  {
    if (methodRequiresClassLoader(component, method) == false)
      return;
    
    mw.finallyBlock();
    mw.call("com.sybase.djc.util.ThreadContext.$popClassLoader", _restore);
    mw.endTry();
  }
  
  /**
   * Components with PersistentObjectAttribute, and methods for which Component.isObjectMethod is
   * true, get no wrapping.
   */
  private boolean methodRequiresClassLoader(Component component, Method method)
  {
    if (component.getAttributes().find(PersistentObjectAttribute.class) != null)
      return false;
    
    if (Component.isObjectMethod(method))
      return false;
    
    return true;
  }
}
