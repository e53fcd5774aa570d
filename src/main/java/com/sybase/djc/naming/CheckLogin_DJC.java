package com.sybase.djc.naming;

import com.sybase.djc.util.FormatBuffer;

/**
 * The generated concrete subclass of CheckLogin.
 */
public final class CheckLogin_DJC
   extends CheckLogin
{
   /**
    * Method that is called when connecting failed.
    *
    * @return  the message formatted as "Connect Exception:\n\nCause: ${exception}"
    */
   public String formatConnectException (java.lang.Exception exception)
   {
      // The exception is appended after the fixed prefix, as given by the "${exception}"
      // placeholder in the source attribute.
      FormatBuffer buffer = new FormatBuffer();

      buffer.append("Connect Exception:\n\nCause: ");
      buffer.format(exception);

      String result = buffer.toString();

      return result;
   }

   /**
    * Called after success log in.
    *
    * @return  String "Logged in."
    */
   public String formatLoggedIn ()
   {
      // This must match the format text given for this method in CheckLogin$SA.
      String result = "Logged in.";

      return result;
   }

   /**
    * Called when sign on fails, after the provider properties
    * have been listed (see formatProviderProperties)
    * 
    * @return String "Login failed."
    */
   public String formatLoginFailed ()
   {
      String result = "Login failed.";

      return result;
   }

   /**
    * Called specifically if sign on fails explicitly for the
    * NO_PERMISSION error,  providing a more unique message pointing
    * towards a likely user error.
    *
    * @return  String "Login failed. Please check the username and password."
    */
   public String formatLoginFailedPleaseCheck ()
   {
      // This is printed only for the NO_PERMISSION case, which then exits with status 1.
      String result = "Login failed. Please check the username and password.";

      return result;
   }

   /**
    * Called to print a header for listing provider Properties.
    * 
    * @return String "Provider Properties:"
    */
   public String formatProviderProperties ()
   {
      String result = "Provider Properties:";

      return result;
   }

   /**
    * Returns the usage of this command.
    *
    * @return the usage of this command.
    */
   public String getUsage ()
   {
      String result = "Usage: check-login <component>:<instance>";

      return result;
   }
}
