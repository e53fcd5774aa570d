/*
 * Describes a named service reference with its ports and an optional service completion.
 */
package com.sybase.djc.ws;

public class GerServiceRefType
{
    public String _serviceRefName;

    GerPortType[] _portArray;

    GerServiceCompletionType _serviceCompletion;

    /**
     * Only setServiceCompletion sets this to true, even when the completion passed is null, and
     * nothing resets it, so it tells callers a completion was assigned.
     */
    boolean _isSetServiceCompletion = false;

    public boolean isSetServiceCompletion()
    {
        return _isSetServiceCompletion;
    }

    public GerServiceCompletionType getServiceCompletion()
    {
        return _serviceCompletion;
    }

    public void setServiceCompletion(GerServiceCompletionType in)
    {
        _isSetServiceCompletion = true;
        _serviceCompletion = in;
    }

    public GerPortType[] getPortArray()
    {
        return _portArray;
    }
    
    public void setPortArray(GerPortType[] in)
    {
        _portArray = in;
    }
    
    public String getServiceRefName()
    {
        return _serviceRefName;
    }
}
