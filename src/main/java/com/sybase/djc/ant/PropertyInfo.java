package com.sybase.djc.ant;

/**
 * Interface used for providing information on a DJC compiler
 * property structure
 */
public interface PropertyInfo 
{
    /**
     * Returns name of the property. Example: '@PersistentObject'
     */
    public String getPropertyName();
    
    /**
     * Returns the value of the property
     */
    public String getPropertyValue();
}
