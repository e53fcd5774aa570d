package com.sybase.jaguar.management.jagtool.ant;

import java.util.ListResourceBundle;

/**
 * Resource bundle for human-readable strings.  Will only be loaded and used for
 * Ant build files and other non-interactive task reports. (Japanese)
 */
public class ResourceBundle_ja extends ListResourceBundle
{
    /**
     * Get the contents of the ResourceBundle.
     */
    public Object[][] getContents() 
    {
	// Only some keys are translated here. Keys missing from this bundle are taken from the base
	// bundle through the normal resource bundle parent lookup.
	return contents;
    }
    
    /**
     * Mapping from symbolic names to human-readable messages
     */
    static final Object[][] contents = 
    {
	{ "notConnectedMsg",           "{0} サーバに接続されていません" },
	{ "connectSuccessMsg",         "{0}:{1} でユーザ {2} としてサーバに接続されています" },
	{ "connectFailMsg",            "{0}:{1} でサーバに接続できません" },
	{ "PRODUCT_NAME",              "Jaguar"}
    };
} // ResourceBundle_ja
