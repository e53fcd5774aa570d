/*
 * Supplies an empty attribute array for ExpressionLog, so this factory contributes no attributes.
 */
package com.sybase.djc.expression;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class ExpressionLog$DA extends AttributeFactory {

  //-- initialize static fields --------------------------------------------------

  public static final Attribute[] attributes = new Attribute[] { };

  }
