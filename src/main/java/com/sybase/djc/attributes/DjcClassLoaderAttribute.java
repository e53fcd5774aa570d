/*
 * Holds the class loader name, set through a chainable setter and null until set.
 */
package com.sybase.djc.attributes;

public class DjcClassLoaderAttribute extends AttributeWithCompiler 
{
  private String _name;

  public DjcClassLoaderAttribute name(String name)
  {
    _name = name;
    return this;
  }
  
  public String getName()
  {
    return _name;
  }
}
