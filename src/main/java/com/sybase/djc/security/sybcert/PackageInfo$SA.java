/*
 * Holds an empty attribute array for the sybcert package, the companion of PackageInfo$DA, which
 * is also empty.
 */
package com.sybase.djc.security.sybcert;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class PackageInfo$SA extends AttributeFactory
{
      public static final Attribute[] attributes =
      {
      };
}
