package com.sybase.jaguar.server.v5api;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;
import com.sybase.jaguar.system.JCMPing;

/**
 * Shared instance, JCMPing remote interface, and access limited to admin-role and local callers.
 */
public class JCMPingImpl$SA
  extends AttributeFactory
{
  /**
   * One ping object serves the admin-role and local callers, through the Jaguar JCMPing interface.
   */
  public static final Attribute attributes[] =
  {
    AttributeFactory.SharedObject(),
    AttributeFactory.RemoteInterface().value(JCMPing.class).id("IDL:Jaguar/JCMPing:1.0"),
    AttributeFactory.PermitAccess().roles("admin-role,local"),
  };
}
