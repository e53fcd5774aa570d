/*
 * Declares one operation, refresh, taking a package name.
 */
package com.sybase.djc.server;

public interface ModuleRefreshUtil
{
    void refresh(String packageName);
}
