/*
 * Supplies an empty attributes array, so ApplicationClient gets no attributes from this factory.
 */
package com.sybase.djc.client;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

/**
   Attribute factory for ApplicationClient.
 */
public
class ApplicationClient$DA extends AttributeFactory
{
public static
final Attribute [] attributes = {
};

}
