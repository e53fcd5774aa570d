package com.sybase.djc.server;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

/**
 * Static attributes.
 */
public class CleanupPBCookiesTask$SA extends AttributeFactory {

  /** The attributes */
  public static final Attribute [] attributes = new Attribute []{
    LogMethod("infoCannotDeleteOldCookieDir(java.lang.String dir)").message("Cannot delete old cookie directory (one or more files are in use): ${dir}"),
    LogMethod("infoDeletingOldCookieDir(java.lang.String dir)").message("Deleting old cookie directory: ${dir}"),
    LogMethod("errorOldCookieLevelNotANumber(java.lang.String value)").message("Cannot turn oldCookieLevel property value: \'${value}\' into a number."),
  }; // end attributes
} // end static attributes
