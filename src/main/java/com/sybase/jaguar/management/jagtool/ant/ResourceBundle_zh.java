package com.sybase.jaguar.management.jagtool.ant;

import java.util.ListResourceBundle;

/**  
 * Resource bundle for human-readable strings. Will only be loaded and used for
 * Ant build files and other non-interactive task reports. (Simplified Chinese)
 */
public class ResourceBundle_zh extends ListResourceBundle
{
    /**  
     * Get the contents of the ResourceBundle.
     */
    public Object[][] getContents() 
    {
	// Only some keys are translated here. Keys missing from this bundle are taken from the base
	// bundle through the parent lookup.
	return contents;
    }

    /**  
     * Mapping from symbolic names to human-readable messages.
     */
    static final Object[][] contents = 
    {
	{ "notConnectedMsg",           "没有连接到 {0} 服务器" },
	{ "connectSuccessMsg",         "以用户 {2} 的身份连接到位于 {0}:{1} 的服务器" },
	{ "connectFailMsg",            "无法连接到位于 {0}:{1} 的服务器" },
	{ "PRODUCT_NAME",              "Jaguar"}
    };
} // ResourceBundle_zh
