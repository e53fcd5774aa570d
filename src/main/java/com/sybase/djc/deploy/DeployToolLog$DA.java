/*
 * Supplies DeployToolLog attributes through AttributeFactory, with an empty attribute array.
 */
package com.sybase.djc.deploy;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

/**
 * DeployToolLog.DA
 */
public class DeployToolLog$DA extends AttributeFactory {
  public static final Attribute[] attributes = {
  };
}
