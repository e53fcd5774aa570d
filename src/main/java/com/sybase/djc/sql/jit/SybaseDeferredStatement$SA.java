/*
 * Exposes a single attribute in the public constant attributes: AllowUnresolvedAbstractMethods,
 * scoped with inClass to the abstract SybaseDeferredStatement class.
 */
package com.sybase.djc.sql.jit;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class SybaseDeferredStatement$SA
extends AttributeFactory
{
public final static Attribute [ ] 
  attributes                    =
  new Attribute                 [ ]
                                {
  AttributeFactory.AllowUnresolvedAbstractMethods()
    .inClass(SybaseDeferredStatement.class)
                                }
;
}
