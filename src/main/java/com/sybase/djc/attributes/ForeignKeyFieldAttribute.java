/*
 * Ties a field name to a target string, which stays null until set through the chainable target
 * setter.
 */
package com.sybase.djc.attributes;

public class ForeignKeyFieldAttribute extends Attribute
{
  private String _target;
  
  public ForeignKeyFieldAttribute(String fieldName)
  {
    setFieldName(fieldName);
  }
  
  public ForeignKeyFieldAttribute target(String target)
  {
    _target = target;
    return this;
  }
  
  public String getTarget()
  {
    return _target;
  }
}
