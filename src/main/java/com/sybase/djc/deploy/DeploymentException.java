package com.sybase.djc.deploy;

/**
 * Checked exception for a deployment artifact (descriptor, mapping file, WSDL) that cannot be
 * read or used.
 */
public class DeploymentException extends Exception
{
    public DeploymentException(String message)
    {
        super(message);
    }

    /**
     * Keeps the cause, so the reason the artifact failed travels with it.
     */
    public DeploymentException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
