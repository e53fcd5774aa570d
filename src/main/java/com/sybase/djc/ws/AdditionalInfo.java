package com.sybase.djc.ws;

/** Class used by WebServicesXml helper to return additional information */
public class AdditionalInfo
{
    /**
     * Each field is left null unless the helper finds the matching element; when several
     * descriptions exist, the last one read wins.
     */
    public String wsdlfile;
    
    public String mappingfile;
    
    public String serviceendpointinterface;    
}
