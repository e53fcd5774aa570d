/*
 * Checks that a property value names an existing file system entry of the expected kind,
 * optionally requiring one of a list of suffixes. The suffix test runs first; then the value is
 * normalized with FileUtil.pretty and tested for existence and for whether it is a directory.
 * Every failure goes to one catch, which reports through badPropertyValue with the message chosen
 * so far.
 */
package com.sybase.djc.properties.validator;

import com.sybase.djc.SystemException;
import com.sybase.djc.properties.PropertyType;
import com.sybase.djc.properties.PropertyValidator;
import com.sybase.djc.util.FileUtil;

import java.io.File;
import java.util.List;

  /**
   * IsValidFile checks: 
   * (1) given value is an existing file or directory.
   * (2) file has a valid suffix defined by PropertyValidator which applied to this rule
   */
public class IsValidFile implements PropertyValidator
{
    /**
     * Kind codes for _isDir; with any other number an existing path passes whatever its type.
     */
    public static final  int FILE = 0;
    public static final  int DIR = 1;
    private int _isDir;
    /**
     * Null means no suffix requirement; only the list constructor sets it.
     */
    private java.util.List _suffix = null;
    private final static String errorMsg1 = "The name is not a valid file name.";
    private final static String errorMsg2 = "The name is not a valid directory name.";

   /**
    * Constructor
    * @param isDir specify whether value should be a file or directory
    */
    public IsValidFile(int isDir)
    {
        _isDir = isDir;
    }
   /**
    * Constructor
    * @param suffixList List of Strings used for suffix checking
    */
    public IsValidFile(java.util.List suffixList)
    {
        // A suffix list always implies a file, never a directory.
        this._isDir = FILE;
        _suffix = suffixList;
    }

    public boolean validate(PropertyType property, String value) 
    throws SystemException
    {
        // Starts as the file message, so a bad suffix or a missing path is reported as an invalid
        // file name even in DIR mode.
        String msg = errorMsg1;
        try {
            if(hasValidSuffix(value)) 
            {
                File file = new File(FileUtil.pretty(value));
                boolean unvalid = false;
                if (file.exists())
                {
                    // In DIR mode an existing plain file fails with the directory message; in FILE
                    // mode an existing directory fails with the file message.
                    if (_isDir == DIR && !file.isDirectory())
                    {
                        unvalid = true;
                        msg = errorMsg2;
                    }
                    else if(_isDir == FILE && file.isDirectory())
                    {
                        unvalid = true;
                        msg = errorMsg1;
                    }
                }
                else 
                {
                    // A missing path fails in every mode.
                    throw new Exception();
                }

                if(unvalid)
                    throw new Exception();
            }
            else 
            {
                throw new Exception();
            }
        }
        catch(java.lang.Exception _e) 
        {
            property.badPropertyValue(property.getComponentClass().getName(),
                                            value, msg);
        }
        return true;
    }

    /**
     * Case-sensitive endsWith test against each suffix in order: with [.class, .jar], Foo.jar
     * passes and Foo.JAR fails; an empty list rejects every name.
     */
    private boolean hasValidSuffix(String value)
    {
        if(_suffix != null) 
        {
            for(int idx = 0; idx < _suffix.size(); idx++) 
            {
                if(value.endsWith((String)_suffix.get(idx)))
                    return true;
            }
            return false;
        }

        // With no list, any name passes the suffix test.
        return true;
    }
}
