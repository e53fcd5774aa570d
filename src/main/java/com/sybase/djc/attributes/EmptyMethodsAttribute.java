/*
 * Marker attribute with no settings; its compiler gives abstract methods default-valued bodies.
 */
package com.sybase.djc.attributes;

public class EmptyMethodsAttribute extends AttributeWithCompiler
{
  public EmptyMethodsAttribute()
  {
  }
}
