package com.sybase.jaguar.server;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;
import com.sybase.jaguar.system.Repository;

public class RepositoryImpl$SA
  extends AttributeFactory
{
  /**
   * One repository object serves every caller, through the Jaguar Repository interface.
   */
  public static final Attribute attributes[] =
  {
    AttributeFactory.SharedObject(),
    AttributeFactory.RemoteInterface().value(Repository.class).id("IDL:Jaguar/Repository:1.0"),
  };
}
