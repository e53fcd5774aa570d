/*
 * Accepts a property value only when, after FileUtil.platformPath converts it, it names an
 * existing directory; otherwise it reports through badPropertyValue, with a separate message when
 * the conversion or check throws.
 */
package com.sybase.djc.properties.validator;

import com.sybase.djc.SystemException;
import com.sybase.djc.properties.PropertyType;
import com.sybase.djc.properties.PropertyValidator;
import com.sybase.djc.util.FileUtil;

import java.io.File;

 /**
  * IsDirectory checks whether value is a legal directory name
  */
public class IsDirectory implements PropertyValidator
{
    public boolean validate(PropertyType property, String value) 
    throws SystemException
    {
        try {
            // File.isDirectory returns false both for a missing path and for a plain file, so both
            // cases get the same "not directory" report.
            boolean isDir = new File(FileUtil.platformPath(value, false)).isDirectory();
            if (!isDir){
                property.badPropertyValue(property.getComponentClass().getName(), value, 
                        "This is not directory.");

            }
        }
        catch (java.lang.Exception _e) {
            // Any exception from path conversion or the file system check, such as a
            // SecurityException, gets the permission message.
            property.badPropertyValue(property.getComponentClass().getName(), value, 
                    "This is not legal directory or no permission to access it.");
        }
        

        return true;
    }
}
