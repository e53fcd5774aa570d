package com.sybase.djc.repository;

import com.sybase.djc.SystemException;

/**
 * This exception indicates that a property set file could not be found.
 */
@SuppressWarnings("serial")
public class PropertiesNotFoundException extends SystemException
{

    /**
     * Raised when a property set file cannot be found; carries only a message.
     */
    public PropertiesNotFoundException(String message)
    {
        super(message);
    }
    
}
