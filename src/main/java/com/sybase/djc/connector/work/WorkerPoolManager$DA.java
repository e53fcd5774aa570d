/*
 * Supplies an empty attribute array for WorkerPoolManager through the AttributeFactory base.
 */
package com.sybase.djc.connector.work;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class WorkerPoolManager$DA extends AttributeFactory
{
  public static final Attribute[] attributes =
  {
  };
}
