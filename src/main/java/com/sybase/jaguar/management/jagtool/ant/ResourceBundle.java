package com.sybase.jaguar.management.jagtool.ant;

import java.util.ListResourceBundle;

/**  
 * Resource bundle for human-readable strings. Will only be loaded and used for
 * Ant build files and other non-interactive task reports.
 */

public class ResourceBundle extends ListResourceBundle 
{

    /**  
     * Get the contents of the ResourceBundle 
     */

    public Object[][] getContents() 
    {
	// These keys are looked up through the resources manager; notConnectedMsg is read by the base
	// task class.
	return contents;
    }

    /**  
     * Mapping from symbolic names to human-readable messages
     */
        
    static final Object[][] contents = 
    {
	{ "notConnectedMsg",           "Not connected to a {0} server" },
	{ "connectSuccessMsg",         "Connected to server at {0}:{1} as user {2}" },
	{ "usingSuccessMsg",           "Using server {0} in a local mode" },
	{ "connectFailMsg",            "Cannot connect to server at {0}:{1}" },
	{ "noSuchServerMsg",           "Error: Server {0} does not exist" },
	{ "noRepositoryImpl",          "Error: Class com.sybase.jaguar.CORBA.idl.RepositoryImpl was not found.\n" +
		"The likely cause of this error is executing jagtool in local mode on a machine " +
		"with only client installation of EAServer." },
	{ "PRODUCT_NAME",              "Jaguar"}
    };

} // ResourceBundle
