/*
 * Holds an empty attribute array for the sybcert package, so it declares no attributes.
 */
package com.sybase.djc.security.sybcert;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class PackageInfo$DA extends AttributeFactory
{
      public static final Attribute[] attributes =
      {
      };
}
