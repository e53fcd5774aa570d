package com.sybase.ejb.server;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class SessionCache$SA extends AttributeFactory
{
  /**
   * The attributes of the SessionCache component: one SharedObject.
   */
  public static final Attribute[] attributes =
  {
    SharedObject(),
  };
}
