/*
 * Lists message templates as attributes: each FormatMethod entry pairs a method signature string
 * with a format text, and ${username} names that signature's String parameter. The entries cover
 * the username and three password prompts, two errors, the changed and not-changed results, and
 * the usage line.
 */
package com.sybase.djc.security;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class SetPassword$SA extends AttributeFactory {
	public static final Attribute[] attributes = {
		FormatMethod("promptUsername()").format("Username"),
		FormatMethod("promptNewPassword()").format("New Password"),
		FormatMethod("promptOldPassword()").format("Old Password"),
		FormatMethod("promptVerifyNewPassword()").format("Verify New Password"),
		FormatMethod("errorVerifyNewPassword()").format("The new password does not match the verification password."),
		FormatMethod("errorIncorrectOldPassword()").format("The old password is incorrect."),
		FormatMethod("infoPasswordChanged(java.lang.String username)").format("Password changed for username '${username}'."),
		FormatMethod("infoPasswordNotChanged(java.lang.String username)").format("Password not changed for username '${username}'."),
		FormatMethod("getUsage()").format("Usage: set-password <username>[@<domain>]")
		};
}
