/*
 * Cache key type for web user data permissions, built from context ID, name and actions.
 */
package com.sybase.djc.security;

public class WebUserDataPermissionCacheKey extends
		PermissionCacheKey {

	public WebUserDataPermissionCacheKey(String contextID, String name,
			String actions) {
		super(contextID, name, actions);
	}
}
