/*
 * Declares an AttributeFactory subclass exposing a public static final attributes array that holds
 * no entries.
 */
package com.sybase.djc.repository;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class Repository$DA extends AttributeFactory
{ 
  public static final Attribute[] attributes = new Attribute[] {};
}
