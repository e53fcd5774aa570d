/*
 * Marker attribute with no settings; value() returns this for chaining.
 */
package com.sybase.djc.attributes;

public class DistributableAttribute extends AttributeWithCompiler
{
  public DistributableAttribute()
  {
  }
  
  public DistributableAttribute value()
  {
    return this;
  }
}
