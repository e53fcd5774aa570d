/*
 * Concrete WebLogout whose three format methods each return a fixed console text, matching the
 * strings attached to those methods in WebLogout$SA.
 */
package com.sybase.djc.security;

public final class WebLogout_DJC extends WebLogout {
	public String formatLoggedOut() {
		String $djc_result = "Logged out.";
		return $djc_result;
	}

	public String formatNotLoggedIn() {
		String $djc_result = "Cannot logout since you are not logged in. Perhaps you logged out already.";
		return $djc_result;
	}

	public String formatUsage() {
		String $djc_result = "Usage: wlogout [ <host:port> ]";
		return $djc_result;
	}

}
