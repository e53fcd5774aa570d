package com.sybase.djc.properties.sync;

/**
 * Maps a property key to the script tag that sets it. A compound property ("@Name" or
 * "@Name(\"method\")") is set by the nested tag of the setProperties task whose element name is
 * Name with a lower-case first letter (for example "@InstancePool" by instancePool); a plain
 * property is set by a property tag, for which there is no mapping.
 */
public class ScriptTagPropKeyMapping
{
    /**
     * Compound properties whose tag name is not derived from the property name.
     */
    private static final String[][] EXCEPTIONS = {
        { "Synchronize", "synchronized" },
        { "DjcClassLoader", "DjcClassLoader" },
    };

    /**
     * The tag name for the key, or null for a plain property.
     */
    public static String getTagName(String key)
    {
        // A bare "@" and any key not starting with "@" are plain properties and give null without
        // a warning.
        if (!key.startsWith("@") || key.length() < 2)
        {
            return null;
        }
        String name = key.substring(1);
        int paren = name.indexOf('(');
        if (paren != -1)
        {
            name = name.substring(0, paren);
        }
        // A key such as "@(\"x\")" leaves an empty name and is warned about.
        if (name.length() == 0 || !Character.isJavaIdentifierStart(name.charAt(0)))
        {
            SyncPropsLog.getInstance().warnMissingTagName(key);
            return null;
        }
        for (int i = 0; i < EXCEPTIONS.length; i++)
        {
            if (EXCEPTIONS[i][0].equals(name))
            {
                return EXCEPTIONS[i][1];
            }
        }
        // Exceptions are checked first, so "@Synchronize" gives "synchronized", while
        // "@InstancePool(\"create\")" gives "instancePool".
        return Character.toLowerCase(name.charAt(0)) + name.substring(1);
    }
}
