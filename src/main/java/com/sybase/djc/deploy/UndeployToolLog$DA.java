/*
 * Declares an empty attribute list for the undeploy tool's log type.
 */
package com.sybase.djc.deploy;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class UndeployToolLog$DA extends AttributeFactory
{
  public static final Attribute[] attributes =
  {
  };
}
