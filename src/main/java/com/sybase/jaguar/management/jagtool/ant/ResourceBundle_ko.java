package com.sybase.jaguar.management.jagtool.ant;

import java.util.ListResourceBundle;

/**
 * Resource bundle for human-readable strings.  Will only be loaded and used for
 * Ant build files and other non-interactive task reports. (Korean)
 */
public class ResourceBundle_ko extends ListResourceBundle 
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
     * Mapping from symbolic names to human-readable messages
     */
    static final Object[][] contents =
    {
	{ "notConnectedMsg",           "{0} 서버에 연결되지 않았습니다." },
	{ "connectSuccessMsg",         "{0}:{1}에서 {2} 사용자로 서버에 연결되었습니다." },
	{ "connectFailMsg",            "{0}:{1}에서 서버에 연결할 수 없습니다." },
	{ "PRODUCT_NAME",              "Jaguar"}
    };
} // ResourceBundle_ko
