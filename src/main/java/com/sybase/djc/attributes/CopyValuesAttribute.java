/*
 * Attribute with a single enable flag, true by default and set through a chainable setter
 * returning this.
 */
package com.sybase.djc.attributes;

/**
 * Annotation for the CopyValues attribute.
 */
public class CopyValuesAttribute extends Attribute
{
  private boolean _enable = true;

  public CopyValuesAttribute enable(boolean enable)
  {
    _enable = enable;
    return this;
  }

  public boolean getEnable()
  {
    return _enable;
  }
}
