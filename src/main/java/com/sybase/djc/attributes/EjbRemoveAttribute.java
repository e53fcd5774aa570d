/*
 * Holds an integer timeout, 600 unless changed through the chainable timeout setter.
 */
package com.sybase.djc.attributes;

public class EjbRemoveAttribute extends Attribute
{
  private int _timeout;
  
  public EjbRemoveAttribute()
  {
    _timeout = 600;
  }
  
  public EjbRemoveAttribute timeout(int timeout)
  {
    _timeout = timeout;
    return this;
  }
  
  public int getTimeout()
  {
    return _timeout;
  }
}
