package com.sybase.djc.repository;

import com.sybase.djc.SystemException;

/**
 * Repository Utilities for reuse
 *
 */
public class Util
{
   /**
    * Plain, HTML-escaped and regular-expression forms of the same forbidden set; change all three
    * together.
    */
   public static String BAD_INSTANCE_NAME_CHARS = "\\/<>\"?*|:";
   public static String BAD_INSTANCE_NAME_CHARS_WEB = "\\/&lt;&gt;&quot;?\\*|:";
   public static String BAD_INSTANCE_NAME_REG_EXP = "[\\\\/<>\"?\\*|:]";
   /**
    * Compared case-sensitively, so "All" is accepted.
    */
   public static String[] RESERVED_INSTANCE_NAMES = new String[] {"all", "none"};

   /**
    * Validate an instance name and throws a <code>com.sybase.djc.SystemException</code> 
    * if the name is not valid
    * 
    * @param iname the name of the instance
    */
   public static void validateInstanceName(String iname)
   {
       // Null and empty names are both rejected with the empty-name error.
       if(iname != null && iname.length() > 0)
       {
        // look for reserved names     
        for(int i = 0; i < RESERVED_INSTANCE_NAMES.length; i++)
        {
            if(iname.equals(RESERVED_INSTANCE_NAMES[i]))
            {
                throw new SystemException(
                "Error: Instnace names: 'all' and 'none' are reserved.");
            }
        }
        // look for bad characters
        for(int i = 0; i < iname.length(); i++)
        {
            // Each character is tested on its own against the one-character class.
            if(iname.substring(i,i+1).matches(Util.BAD_INSTANCE_NAME_REG_EXP))
            {
                throw new SystemException("Error: Instnace names may not contain any "
                + "of the characters: \\/|<>\":?*");
            }
        }
       }
       else
       {
           throw new SystemException("Error: Instnace names may not be empty.");
       }
   }
}
