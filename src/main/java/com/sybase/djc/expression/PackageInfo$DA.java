/*
 * Exposes an empty public array of Attribute entries through an AttributeFactory subclass for the
 * expression package.
 */
package com.sybase.djc.expression;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class PackageInfo$DA extends AttributeFactory {

  public static final Attribute[] attributes = new Attribute[] {};
}
