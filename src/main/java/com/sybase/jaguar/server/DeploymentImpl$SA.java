package com.sybase.jaguar.server;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;
import com.sybase.jaguar.system.Deployment;

public class DeploymentImpl$SA
  extends AttributeFactory
{
  /**
   * One deployment object serves every caller, through the Jaguar Deployment interface.
   */
  public static final Attribute attributes[] =
  {
    AttributeFactory.SharedObject(),
    AttributeFactory.RemoteInterface().value(Deployment.class).id("IDL:Jaguar/Deployment:1.0"),
  };
}
