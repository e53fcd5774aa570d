/*
 * Holds a security permission's description and specification as two public strings.
 */
package com.sybase.djc.connector;

public class SecurityPermissionInfo {
	public String _desc = "";
	public String _spec = "";
	
	public SecurityPermissionInfo(String desc, String spec) {
		_desc = desc;
		_spec = spec;
	}
}
