package com.sybase.jaguar.server;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;
import com.sybase.jaguar.system.Management;

/**
 * Attributes of the ManagementImpl component. The roles match the two that $checkAccess in the
 * skeleton tests.
 */
public class ManagementImpl$SA
  extends AttributeFactory
{
  /**
   * One management object serves the admin-role and local callers, through the Jaguar Management interface.
   */
  public static final Attribute attributes[] =
  {
    AttributeFactory.SharedObject(),
    AttributeFactory.RemoteInterface().value(Management.class).id("IDL:Jaguar/Management:1.0"),
    AttributeFactory.PermitAccess().roles("admin-role,local"),
  };
}
