package com.sybase.jaguar.server;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;
import com.sybase.jaguar.system.Repository;

/**
 * Declares the attributes of RepositoryImpl; PermitAccess takes its roles as one comma-separated
 * string.
 */
public class RepositoryImpl$SA
  extends AttributeFactory
{
  /**
   * One repository object serves the admin-role and local callers, through the Jaguar Repository interface.
   */
  public static final Attribute attributes[] =
  {
    AttributeFactory.SharedObject(),
    AttributeFactory.RemoteInterface().value(Repository.class).id("IDL:Jaguar/Repository:1.0"),
    AttributeFactory.PermitAccess().roles("admin-role,local"),
  };
}
