/*
 * Supplies the message text for CheckLogin's abstract format methods, with each entry keyed by the
 * method's signature string.
 */
package com.sybase.djc.naming;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

/**
 * This class contains the source attributes for the class.
 */
public class CheckLogin$SA extends AttributeFactory
{
  /**
   * In the connect-exception entry, ${exception} stands for the parameter of that name. These
   * strings match the literals returned by CheckLogin_DJC.
   */
  public static final Attribute[] attributes =
      {
        AttributeFactory.FormatMethod( "getUsage()" ).format( "Usage: check-login <component>:<instance>" ),
        AttributeFactory.FormatMethod( "formatLoggedIn()" ).format( "Logged in." ),
        AttributeFactory.FormatMethod( "formatLoginFailed()" ).format( "Login failed." ),
        AttributeFactory.FormatMethod( "formatLoginFailedPleaseCheck()" ).format( "Login failed. Please check the username and password." ),
        AttributeFactory.FormatMethod( "formatConnectException(java.lang.Exception exception)" ).format( "Connect Exception:\n\nCause: ${exception}" ),
        AttributeFactory.FormatMethod( "formatProviderProperties()" ).format( "Provider Properties:" )
      };
}
