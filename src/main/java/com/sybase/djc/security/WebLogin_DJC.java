/*
 * Concrete WebLogin whose formatUsage returns the fixed wlogin usage line.
 */
package com.sybase.djc.security;

public final class WebLogin_DJC
extends WebLogin {

	public final String formatUsage() {
		String _return_ = "Usage: wlogin <host:port>";
		return _return_;
	}
}
