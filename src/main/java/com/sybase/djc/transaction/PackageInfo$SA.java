/*
 * AttributeFactory subclass whose public static Attribute array has no entries.
 */
package com.sybase.djc.transaction;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class PackageInfo$SA extends AttributeFactory {
  public final static Attribute[] attributes = {};
}
