package com.sybase.djc.ws;

import java.io.IOException;
import java.net.URISyntaxException;

/**
 * An abstract representation of a deployable.  A deployable may
 * represent a Jar, An Ear, Rar, or other target.
 * 
 * Since each implementation will may have different coordinates 
 * to identify a location for a deployment, this class 
 * does not provide any specific methods related to the underlying 
 * location.  
 *
 */
public class Module
{
    /** adds a class to the deployment representation */ 
    public void addClass( String name, byte[] bytes,
        DeploymentContext dc ) 
        throws IOException, URISyntaxException
    {
        
    }
}
