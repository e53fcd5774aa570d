/*
 * Registers a single attribute that lets the abstract class OracleDeferredStatement leave abstract
 * methods unresolved when its component is built.
 */
package com.sybase.djc.sql.jit;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

/**
 * Allows OracleDeferredStatement to leave abstract methods unresolved.
 */
public class OracleDeferredStatement$SA extends AttributeFactory {
  public static final Attribute[] attributes = new Attribute[] {
    AllowUnresolvedAbstractMethods().inClass(OracleDeferredStatement.class)
  };
}
