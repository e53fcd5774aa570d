/*
 * Checks that a property value has the form a.b.c.d:port, with four numbers from 0 to 255 followed
 * by a port from 0 to 65535. Any mismatch is reported through the property's badPropertyValue,
 * along with the component class name.
 */
package com.sybase.djc.util;

import com.sybase.djc.SystemException;
import com.sybase.djc.properties.PropertyType;
import com.sybase.djc.properties.PropertyValidator;

import java.util.StringTokenizer;

public class ProcessIDValidator implements PropertyValidator
{
    public boolean validate(PropertyType property, String value) throws SystemException
    {
        // An empty string passes without parsing; a null value throws NullPointerException here,
        // because this check sits outside the try.
        if (value.equals("")) return true;
        
        try {
            // Both '.' and ':' split tokens and empty tokens are skipped, so 1.2.3.4.80 and
            // 1..2.3.4:80 both parse; tokens after the fifth are ignored.
            StringTokenizer st = new StringTokenizer(value, ".:");
            int b0 = Integer.parseInt(st.nextToken());
            int b1 = Integer.parseInt(st.nextToken());
            int b2 = Integer.parseInt(st.nextToken());
            int b3 = Integer.parseInt(st.nextToken());
            int ps = Integer.parseInt(st.nextToken());
            if  (b0 < 0 || b0 > 255 ||
                    b1 < 0 || b1 > 255 ||
                    b2 < 0 || b2 > 255 ||
                    b3 < 0 || b3 > 255 ||
                    ps < 0 || ps > 65535) {
                property.badPropertyValue(property.getComponentClass().getName(), value, 
                            "The format of process id should be nnn.nnn.nnn.mmmm which nnn is an integer which is > 0 and < 255, " +
                            "mmmm is an integer which is > 0 and < 65535");
            }
        } catch (Exception ex) {
            // Fewer than five tokens, or a token that is not an integer, lands here through the
            // catch.
            property.badPropertyValue(property.getComponentClass().getName(), value, 
                    "The format of process id should be nnn.nnn.nnn.mmmm which nnn is an integer which is > 0 and < 255, " +
                    "mmmm is an integer which is > 0 and < 65535");
        }
        // Every path that reaches this line returns true, whether or not a bad value was reported.
        return true;
    }
}
