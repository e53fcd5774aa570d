package com.sybase.jaguar.resource;

/**
 * Looks up localized strings by key.  A default given with a key is used
 * when the resources have no entry for it; message patterns use the {0},
 * {1}... placeholders of java.text.MessageFormat.
 */
public interface ResourceManager {

    public String getString(String key);

    public String getString(String key, String defaultValue);

    public String getString(String key, Object[] arguments);

    public String getString(String key, String defaultFormat, Object[] arguments);

    /**
     * Only the first character of the entry counts; an empty or missing entry gives the default.
     */
    public char getChar(String key, char defaultValue);
}
