/*
 * Declares, through the AttributeFactory base, the message templates for the three abstract format
 * methods of ComponentAuthorization. The ${...} placeholders mark where argument values are
 * inserted. ComponentAuthorization_DJC builds matching texts with FormatBuffer.
 */
package com.sybase.djc.security;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class ComponentAuthorization$SA extends AttributeFactory
{
   public final static Attribute[] attributes = 
   {
      FormatMethod("formatCanNotConvertTypes(java.lang.String type, java.lang.String incomingParameterValue, java.lang.String permittedValue)")
         .format("Can not convert. parameter types: ${parameterTypes}, incoming Parameter Value ${incomingParameterValue}, permitted value: ${permittedValue}"),
      FormatMethod("formatIncompatibleIncomingValues(java.lang.String parameterTypes, java.lang.String parameters)")
         .format("Incompatible input values. parameter types: ${parameterTypes}, parameters ${parameters}"),
      FormatMethod("formatUnauthorized(java.lang.String parameters)")
         .format("Unauthorized, parameters ${parameters}"),
   };
}
