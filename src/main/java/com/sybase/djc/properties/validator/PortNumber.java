/*
 * Accepts an empty value or the literal [default] without further checks; otherwise it requires a
 * decimal integer from 0 to 65535 inclusive and reports anything else through badPropertyValue.
 */
package com.sybase.djc.properties.validator;

import com.sybase.djc.SystemException;
import com.sybase.djc.properties.PropertyType;
import com.sybase.djc.properties.PropertyValidator;

 /**
  * PortNumber checks whether value is a legal port number
  */
public class PortNumber implements PropertyValidator
{
    private final static String msg = "Port number should be integer and less than 65535 and greater than 0";

    public boolean validate(PropertyType property, String value) 
    throws SystemException
    {
        try {
            if (value.equals("[default]") || value.length() == 0 ) 
                return true; // ignore default value;

            // Non-numeric text, or a number beyond int range, throws NumberFormatException and
            // gets the same report as an out-of-range port such as 70000.
            Integer pn = new Integer(value);
            if (pn.intValue() > 65535 || pn.intValue() < 0)
                throw new Exception();
        }
        catch (java.lang.Exception _e) 
        {
            property.badPropertyValue(property.getComponentClass().getName(),
                                            value, msg);
        }

        return true;
    }
}
