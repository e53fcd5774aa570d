package com.sybase.djc.ws;

/**
 * An abstract representation of a deployable.  A deployment
 * context may represent a Jar, An Ear, or other deployment target.
 * 
 * Since each implementation will may have different coordinates 
 * to identify a location for a deployment, this class 
 * does not provide any specific methods related to the underlying 
 * location.  
 *
 */
public class DeploymentContext
{
    
}
