/*
 * Extends AttributeFactory with a public static attributes array that holds no entries.
 */
package com.sybase.djc.mail;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class MailSession$DA extends AttributeFactory
{
    public static final Attribute [] attributes = new Attribute [] {        
    };

}
