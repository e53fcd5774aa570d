package com.sybase.djc.util;

/**
 * Thrown when a text is not valid Base64.
 */
public class Base64DecodingException extends Exception
{
    /**
     * Holds only the message text; no cause is attached.
     */
    public Base64DecodingException(String message)
    {
        super(message);
    }
}
