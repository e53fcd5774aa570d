/*
 * Holds an empty attribute array for ApplicationServer; its message templates are all in
 * ApplicationServer$SA.
 */
package com.sybase.djc.server;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class ApplicationServer$DA extends AttributeFactory
{
      public static final Attribute[] attributes =
      {
      };
}
