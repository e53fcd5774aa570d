/*
 * Validates a delimited class path by splitting it into entries, expanding a leading ~ and
 * bracketed deploy names, and checking each entry. Each entry is checked first as a directory and,
 * failing that, as a file ending in .class or .jar. Entries ending in ** and entries that are
 * empty after expansion are skipped, and a failure is reported naming the entry as written.
 */
package com.sybase.djc.properties.validator;

import com.sybase.djc.SystemException;
import com.sybase.djc.properties.PropertyType;
import com.sybase.djc.properties.PropertyValidator;
import com.sybase.djc.properties.SystemProperties;

import java.util.ArrayList;
import java.util.StringTokenizer;

  /**
   * IsJavaClassPath checks whether value is a valid class path
   */
public class IsJavaClassPath implements PropertyValidator
{
    /**
     * Always overwritten by the constructor; StringTokenizer treats each character as its own
     * delimiter, so ";:" splits on both semicolons and colons.
     */
    String _delim = ";";
    private final static String errorMsg = "This is invalid class path.";
   /**
    * Constructor
    * @param delim Delimeter used for seperating paths in property
    */
    public IsJavaClassPath(String delim)
    {
        _delim = delim;
    }

    public boolean validate(PropertyType property, String value) 
    throws SystemException
    {
        // Holds the unexpanded entry currently being checked, so the catch can name it in the
        // report.
        String olds = "";
        try {
            StringTokenizer token = new StringTokenizer(value, _delim );
            while(token.hasMoreTokens()) 
            {
                olds = token.nextToken();
                String s = getAbsolutePath(olds);
                if (s.endsWith("**") || s.length() == 0)
                    continue;
                // The file check runs only when the directory check throws SystemException, which
                // in IsValidFile comes only from its badPropertyValue report.
                try
                {
                    IsValidFile dir = new IsValidFile(IsValidFile.DIR);
                    dir.validate(property, s);
                }
                catch (SystemException _s)
                {
                    ArrayList suffix = new ArrayList();
                    suffix.add(".class");
                    suffix.add(".jar");
                    IsValidFile file = new IsValidFile(suffix);
                    // If this check also fails, its exception is left to the outer handler, which
                    // reports the entry held in olds.
                    file.validate(property, s);
                }

            }
        }
        catch(java.lang.Exception _e) 
        {
            property.badPropertyValue(property.getComponentClass().getName(),
                                          olds, errorMsg);
        }
        return true;
    }

    /**
     * Expands a leading ~ to the home directory, then turns <a:b> into home/deploy/a/b; with home
     * /opt/x, <lib:util.jar> becomes /opt/x/deploy/lib/util.jar and ~/lib becomes /opt/x/lib.
     */
    private String getAbsolutePath(String s) 
    {
        String ret = s;
        String home = SystemProperties.getHome();
        if (ret.startsWith("~")) 
        {
            ret = home + ret.substring(1,ret.length());
        }

        if ( ret.startsWith("<") && ret.endsWith(">")) 
        {
            ret = ret.substring(1,ret.length()-1);
            // The colon has no special meaning as a regular expression here, so every colon
            // becomes a slash.
            ret = ret.replaceAll(":", "/");
            ret = home + "/" + "deploy/" + ret;
        }
        return ret;
    }
}
