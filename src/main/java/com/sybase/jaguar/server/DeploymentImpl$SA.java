package com.sybase.jaguar.server;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;
import com.sybase.jaguar.system.Deployment;

/**
 * The repository ID must match the one $getObjectRef in DeploymentImpl_DJC sets, and the roles
 * those its $checkAccess requires.
 */
public class DeploymentImpl$SA
  extends AttributeFactory
{
  /**
   * One deployment object serves the admin-role and local callers, through the Jaguar Deployment interface.
   */
  public static final Attribute attributes[] =
  {
    AttributeFactory.SharedObject(),
    AttributeFactory.RemoteInterface().value(Deployment.class).id("IDL:Jaguar/Deployment:1.0"),
    AttributeFactory.PermitAccess().roles("admin-role,local"),
  };
}
