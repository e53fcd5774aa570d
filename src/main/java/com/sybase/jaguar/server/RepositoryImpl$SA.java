package com.sybase.jaguar.server;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class RepositoryImpl$SA
  extends AttributeFactory
{
  /**
   * One repository object serves every caller.
   */
  public static final Attribute attributes[] =
  {
    AttributeFactory.SharedObject(),
  };
}
