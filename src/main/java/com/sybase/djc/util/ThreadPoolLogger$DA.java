/*
 * Supplies the dynamic attributes for ThreadPoolLogger, and that set is empty.
 */
package com.sybase.djc.util;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

/**
 * ThreadPoolLogger DJC dynamic attributes.
 */
public class ThreadPoolLogger$DA extends AttributeFactory {
  public static final Attribute[] attributes = new Attribute[] {};
}
