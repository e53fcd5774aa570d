/*
 * Rejects a property value that equals any string in the list given to the constructor, and
 * reports a rejection through PropertyType.badPropertyValue with the component class name and a
 * fixed message.
 */
package com.sybase.djc.properties.validator;

import com.sybase.djc.SystemException;
import com.sybase.djc.properties.PropertyType;
import com.sybase.djc.properties.PropertyValidator;

import java.util.List;

 /**
  * ExcludedList checks value against a given list, if value is in this list
  * an exception will occur.
  */
public class ExcludedList implements PropertyValidator
{
    private List _excludeList;
    private final static String msg = "This is invalid value.";

    public ExcludedList(List excluded)
    {
        _excludeList = excluded;
    }

    public boolean validate(PropertyType property, String value) throws SystemException
    {
        try {
            // A null list excludes nothing, so every value passes.
            if(_excludeList != null) {
                for(int idx = 0; idx < _excludeList.size(); idx++) 
                {
                    // A match throws only to reach the shared catch; a null value or an entry that
                    // is not a String also ends up in that catch and is reported the same way.
                    if(value.equals((String)_excludeList.get(idx)))
                        throw new Exception();
                }
            }
        }
        catch(java.lang.Exception _e) 
        {
            property.badPropertyValue(property.getComponentClass().getName(),
                                              value, msg );
        }
        // A rejection is signalled only through badPropertyValue; when this line is reached the
        // result is true.
        return true;
    }
}
