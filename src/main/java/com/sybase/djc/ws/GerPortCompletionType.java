/*
 * Adds a binding name, readable only within the package, to a port description.
 */
package com.sybase.djc.ws;

public class GerPortCompletionType extends GerPortType
{
    public String _bindingName;
    
    String getBindingName()
    {
        return _bindingName;
    }
}
