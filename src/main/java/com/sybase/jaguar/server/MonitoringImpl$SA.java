package com.sybase.jaguar.server;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;
import com.sybase.jaguar.system.Monitoring;

/**
 * Every Monitoring call, including getConnectedUsers, is limited to the admin-role and local
 * roles.
 */
public class MonitoringImpl$SA
  extends AttributeFactory
{
  /**
   * One monitoring object serves the admin-role and local callers, through the Jaguar Monitoring interface.
   */
  public static final Attribute attributes[] =
  {
    AttributeFactory.SharedObject(),
    AttributeFactory.RemoteInterface().value(Monitoring.class).id("IDL:Jaguar/Monitoring:1.0"),
    AttributeFactory.PermitAccess().roles("admin-role,local"),
  };
}
