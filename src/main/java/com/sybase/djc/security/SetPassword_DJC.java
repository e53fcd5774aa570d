/*
 * Concrete SetPassword that supplies its message texts. The prompts, the two errors and the usage
 * line are fixed strings. The changed and not-changed results each use a fresh FormatBuffer that
 * appends a literal prefix, formats the username argument, and appends the closing quote and
 * period. Each text equals its template in SetPassword$SA, with ${username} filled by the
 * argument.
 */
package com.sybase.djc.security;

import com.sybase.djc.util.FormatBuffer;

public final class SetPassword_DJC extends SetPassword {
	@Override
	public String errorIncorrectOldPassword () {
		String $djc_arg0;
		$djc_arg0 = "The old password is incorrect.";
		
		return $djc_arg0;
	}
	
	
	@Override
	public String errorVerifyNewPassword () {
		String $djc_arg0;
		$djc_arg0 = "The new password does not match the verification password.";
		
		return $djc_arg0;
	}
	
	
	@Override
	public String getUsage () {
		String $djc_arg0;
		$djc_arg0 = "Usage: set-password <username>[@<domain>]";
		
		return $djc_arg0;
	}
	
	
	@Override
	public String infoPasswordChanged (String username) {
		String $djc_arg0;
		// A new buffer per call keeps messages independent.
		FormatBuffer $fb_1 = new FormatBuffer();
		
		$fb_1.append("Password changed for username '");
		$fb_1.format(username);
		$fb_1.append("'.");
		$djc_arg0 = $fb_1.toString();
		
		return $djc_arg0;
	}
	
	
	/**
	 * run prints this after every rejected change, following the specific error or exception
	 * message.
	 */
	@Override
	public String infoPasswordNotChanged (String username) {
		String $djc_arg0;
		FormatBuffer $fb_1 = new FormatBuffer();
		
		$fb_1.append("Password not changed for username '");
		$fb_1.format(username);
		$fb_1.append("'.");
		$djc_arg0 = $fb_1.toString();
		
		return $djc_arg0;
	}
	
	
	@Override
	public String promptNewPassword () {
		String $djc_arg0;
		$djc_arg0 = "New Password";
		
		return $djc_arg0;
	}
	
	
	@Override
	public String promptOldPassword () {
		String $djc_arg0;
		$djc_arg0 = "Old Password";
		
		return $djc_arg0;
	}
	
	
	@Override
	public String promptUsername () {
		String $djc_arg0;
		$djc_arg0 = "Username";
		
		return $djc_arg0;
	}
	
	
	@Override
	public String promptVerifyNewPassword () {
		String $djc_arg0;
		$djc_arg0 = "Verify New Password";
		
		return $djc_arg0;
	}
	
	
}
