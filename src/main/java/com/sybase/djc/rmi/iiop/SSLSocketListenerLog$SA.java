/*
 * Attribute array naming a shared object and a format method whose template, Invalid security
 * profile: ${profile}., matches the text SSLSocketListenerLog_DJC builds.
 */
package com.sybase.djc.rmi.iiop;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class SSLSocketListenerLog$SA
    extends AttributeFactory
{
    public static final Attribute[] attributes = new Attribute[] {
            AttributeFactory.SharedObject(),
            AttributeFactory.FormatMethod(
                "formatInvalidSecurityProfile(java.lang.String profile)").format(
                "Invalid security profile: ${profile}.") };
}
