/*
 * Builds the three NO_PERMISSION messages for ComponentAuthorization with FormatBuffer, appending
 * fixed text and formatting the argument values into it.
 */
package com.sybase.djc.security;

import com.sybase.djc.util.FormatBuffer;

/**
 * Constructs formatted log messages.
 */
public final class ComponentAuthorization_DJC extends ComponentAuthorization
{
   public String formatCanNotConvertTypes(String type, String incomingParameterValue,
      String permittedValue)
   {
      FormatBuffer buf = new FormatBuffer();
      buf.append("Can not convert. parameter types: ");
      buf.append("[parameterTypes???]");
      buf.append(", incoming Parameter Value ");
      buf.format(incomingParameterValue);
      buf.append(", permitted value: ");
      buf.format(permittedValue);
      String value = buf.toString();
      return value;
   }

   /**
    * Used when arguments arrive for a method with no declared parameter types, so parameterTypes
    * is empty here.
    */
   public String formatIncompatibleIncomingValues(String parameterTypes, String parameters)
   {
      FormatBuffer buf = new FormatBuffer();
      buf.append("Incompatible input values. parameter types: ");
      buf.format(parameterTypes);
      buf.append(", parameters ");
      buf.format(parameters);
      String value = buf.toString();
      return value;
   }

   /**
    * parameters is the raw space-separated argument string that was passed to authorize.
    */
   public String formatUnauthorized(String parameters)
   {
      FormatBuffer buf = new FormatBuffer();
      buf.append("Unauthorized, parameters ");
      buf.format(parameters);
      String value = buf.toString();
      return value;
   }
}
