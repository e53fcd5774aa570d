/*
 * Lists FormatMethod attributes that pair formatPassword, formatNewPassword and
 * formatVerifyNewPassword with the format strings Password, New Password and Verify New Password.
 */
package com.sybase.djc.security;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class PrintPasswordPrompt$SA extends AttributeFactory
{
    public static final Attribute[] attributes = {
                FormatMethod("formatPassword()").format("Password"),
                FormatMethod("formatNewPassword()").format("New Password"),
                FormatMethod("formatVerifyNewPassword()").format("Verify New Password"),
            };
}
