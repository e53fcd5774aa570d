/*
 * Reports the AutomaticFailover interface for addition only while the attribute's enable flag is
 * true.
 */
package com.sybase.djc.attributes;

import com.sybase.djc.compiler.AttributeCompiler;
import com.sybase.djc.rmi.iiop.AutomaticFailover;

import java.util.LinkedList;
import java.util.List;

/**
 * Compiler that adds a "com.sybase.djc.rmi.iiop.AutomaticFailover" interface to
 * a component that uses automatic failover.
 */
public class AutomaticFailoverCompiler extends AttributeCompiler
{
  /**
   * Built once in the static initializer; this same list object is returned by every enabled
   * compiler instance.
   */
  private static List _addInterfaces = new LinkedList();

  static
  {
    _addInterfaces.add(AutomaticFailover.class);
  }

  private AutomaticFailoverAttribute _attribute;

  public AutomaticFailoverCompiler(AutomaticFailoverAttribute attribute)
  {
    _attribute = attribute;
  }

  @Override
  public List addInterfaces()
  {
    // A null result means there are no interfaces to add when failover is disabled.
    return _attribute.getEnable() ? _addInterfaces : null;
  }
}
