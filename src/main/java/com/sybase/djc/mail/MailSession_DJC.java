package com.sybase.djc.mail;

/**
 * The generated concrete subclass of MailSession.
 */
public final class MailSession_DJC
   extends MailSession
{
}
