/*
 * Keeps one static map of policy configuration descriptions, keyed by context ID and mode joined
 * with ::, from which the load and generate tasks read.
 */
package com.sybase.djc.ant.jacc;

import java.util.HashMap;

public class ConfigurationManager
{
    // Keyed by 'contextID::mode'; PolicyConfigurationInfo
    private static HashMap _configurations = new HashMap();
    
    public static PolicyConfigurationInfo getConfiguration( String contextId, String mode )
    {
        String id = contextId + "::" + mode;
        return (PolicyConfigurationInfo) _configurations.get( id );
    }
    
    public static boolean exists( PolicyConfigurationInfo pci )
    {
        String id = pci.getContextID() + "::" + pci.getMode();
        return _configurations.get( id ) != null;
    }

    /**
     * A later description with the same key replaces the earlier one; context ID webapp-shop with
     * mode load gives the key webapp-shop::load.
     */
    public static void setConfiguration( PolicyConfigurationInfo pci )
    {
        String id = pci.getContextID() + "::" + pci.getMode();
        _configurations.put( id, pci );
    }
}
