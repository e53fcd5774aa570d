/*
 * Holds an integer timeout, 60 unless changed through the chainable timeout setter.
 */
package com.sybase.djc.attributes;

public class EjbPassivateAttribute extends Attribute
{
  private int _timeout;
  
  public EjbPassivateAttribute()
  {
    _timeout = 60;
  }
  
  public EjbPassivateAttribute timeout(int timeout)
  {
    _timeout = timeout;
    return this;
  }
  
  public int getTimeout()
  {
    return _timeout;
  }
}
