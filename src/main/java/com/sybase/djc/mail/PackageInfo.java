package com.sybase.djc.mail;

/**
 * Lists the components of this package.
 */
public abstract class PackageInfo
{
   /** All the component classes in this package. */
   public static final Class[] components = new Class[] { MailSession.class };
}
