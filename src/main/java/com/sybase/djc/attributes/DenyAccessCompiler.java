/*
 * Checks at compile time that a component using this attribute also carries an
 * AccessControlAttribute; it emits no code itself.
 */
package com.sybase.djc.attributes;

import com.sybase.djc.Component;
import com.sybase.djc.SystemException;
import com.sybase.djc.compiler.AttributeCompiler;
import com.sybase.djc.compiler.ClassWriter;

public class DenyAccessCompiler extends AttributeCompiler
{
  private DenyAccessAttribute _attribute;
  
  public DenyAccessCompiler(DenyAccessAttribute attribute)
  {
    _attribute = attribute;
  }
  
  public void compile(Component component, ClassWriter cw)
  {
    // Fails the whole component compile with a SystemException naming the component, instead of
    // generating it without access control.
    if (component.getAttributes().find(AccessControlAttribute.class) == null)
      throw new SystemException(component.getName() + " uses DenyAccessAttribute, but is missing AccessControlAttribute");
  }
}
