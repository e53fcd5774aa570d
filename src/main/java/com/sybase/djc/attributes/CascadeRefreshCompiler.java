/*
 * Gives each component a private final list field and generates bodies for three methods chosen by
 * name. cascadeRefreshTo returns that list, while addCascadeRefresh and removeCascadeRefresh add
 * or remove their first argument. Methods with any other name are left unchanged.
 */
package com.sybase.djc.attributes;

import com.sybase.djc.Component;
import com.sybase.djc.compiler.AttributeCompiler;
import com.sybase.djc.compiler.ClassWriter;
import com.sybase.djc.compiler.InstanceField;
import com.sybase.djc.compiler.MethodWriter;
import com.sybase.djc.util.MethodParameter;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Compiler for implementation of the CascadeRefresh attribute.
 */
public class CascadeRefreshCompiler extends AttributeCompiler
{
  private static final String CASCADE_REFRESH_TO = "$djc_CascadeRefreshTo";
    
  private InstanceField _crField;
  
  /**
   * The attribute is accepted but not stored, since CascadeRefreshAttribute declares no settings.
   */
  public CascadeRefreshCompiler(CascadeRefreshAttribute attribute)
  {
  }
  
  @Override
  public void compile(Component component, ClassWriter cw)
  {
    // The field is initialised with a new ArrayList per instance and is final, so the list itself
    // is never replaced.
    _crField = cw.newInstanceField(List.class, CASCADE_REFRESH_TO, cw.newObject(ArrayList.class));
    _crField.setPrivate();
    _crField.setFinal();
  }
  
  @Override
  public void beforeSuperCall(Component component, Method method, MethodWriter mw)
  {
    String methodName = method.getName();
    
    if (methodName.equals("cascadeRefreshTo"))
    {
      mw.notAbstract();
      // The result is the field itself, so callers get the live list.
      mw.setResult(CASCADE_REFRESH_TO);
    }
    else if (methodName.equals("addCascadeRefresh"))
    {
      MethodParameter parameter = mw.getParameterList().getParameter(0);
      mw.notAbstract();
      mw.call(CASCADE_REFRESH_TO + ".add", parameter.name);
    }
    else if (methodName.equals("removeCascadeRefresh"))
    {
      MethodParameter parameter = mw.getParameterList().getParameter(0);
      mw.notAbstract();
      mw.call(CASCADE_REFRESH_TO + ".remove", parameter.name);
    }
  }
}
