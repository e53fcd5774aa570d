/*
 * Attribute factory for this package that declares an empty attribute array.
 */
package com.sybase.CORBA;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class PackageInfo$SA
    extends AttributeFactory
{
      public final static Attribute[] attributes = new Attribute[0];

}
