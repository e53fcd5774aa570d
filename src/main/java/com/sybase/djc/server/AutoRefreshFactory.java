/*
 * A plug-in point: refresh() instantiates an implementation named by a system property to handle
 * module types it does not know.
 */
package com.sybase.djc.server;

public interface AutoRefreshFactory {

	public ModuleRefreshUtil create(String moduleName);

}
