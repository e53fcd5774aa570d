package com.sybase.djc.lm;

/**
 * An exception caused by SySAM and Sybase installer during checking out edition
 * specific features and checking in edition when product shuts down.
 */
@SuppressWarnings("serial")
public class LicenseException extends Exception
{
   /**
    * Creates an exception with the given message and no cause.
    */
   public LicenseException(String message)
   {
      // The cause is passed explicitly as null, so getCause() returns null for this exception.
      super(message, null);
   }
}
