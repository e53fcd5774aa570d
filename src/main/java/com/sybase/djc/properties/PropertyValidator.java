package com.sybase.djc.properties;

import com.sybase.djc.SystemException;

/**
 * Checks a value for a property. A rejected value is reported through
 * PropertyType.badPropertyValue, which throws SystemException.
 */
public interface PropertyValidator
{
    /**
     * The property argument gives the validator access to the definition and to badPropertyValue
     * for reporting.
     */
    public boolean validate(PropertyType property, String value) throws SystemException;
}
