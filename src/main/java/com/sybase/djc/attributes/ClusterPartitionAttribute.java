package com.sybase.djc.attributes;

/**
 * An Annotation used to indicate that a component should be put in a
 * cluster partition.
 */
public class ClusterPartitionAttribute extends Attribute
{
  private String _name;

  public ClusterPartitionAttribute name(String name)
  {
    // A null name is allowed and is returned as is.
    _name = name;
    return this;
  }

  public String getName()
  {
    return _name;
  }
}
