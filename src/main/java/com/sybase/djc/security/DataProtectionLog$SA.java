/*
 * Declares the templates for DataProtectionLog's two methods, one format method and one log
 * method, with ${...} placeholders for their arguments.
 */
package com.sybase.djc.security;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class DataProtectionLog$SA extends AttributeFactory
{
   public final static Attribute[] attributes = 
   {
      FormatMethod("formatWindowsDPNotLoadedFor(java.lang.String type)")
         .format("Windows DataProtection ${type} not loaded."),
      LogMethod("errorCreatingServerSocket(java.lang.String url, java.lang.Exception ex)")
         .message("Failed to create server socket (${url}): ${ex}."),
   };
}
