package com.sybase.CORBA.idl;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

/**
 * Holds the attributes of RepositoryImpl, paired with it by the $SA name suffix.
 */
public class RepositoryImpl$SA
  extends AttributeFactory
{
  /**
   * One interface repository serves the whole server.
   */
  public static final Attribute attributes[] =
  {
    AttributeFactory.SharedObject(),
  };
}
