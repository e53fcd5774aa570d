/*
 * Exposes an empty Attribute array as the public constant attributes, in a class that extends
 * AttributeFactory.
 */
package com.sybase.djc.sql.jit;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class SybaseDeferredStatement$DA
extends AttributeFactory
{
public final static Attribute [ ] 
  attributes                    =
  new Attribute                 [ ]
                                {
                                }
;
}
