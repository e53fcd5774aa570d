/*
 * Declares lookups of localized strings, ints and chars by key. Each lookup has overloads with and
 * without a caller class and a default value, and string lookups can also take arguments to format
 * into the result.
 */
package com.sybase.djc.connector.resource;

/** 
 * This interface retrieves the resources from the ResourceBundle 
 */
public interface ResourceManager {
    public String getString(Class callerClass, String key, String defaultValue);
    public String getString(String key, String defaultValue);
    public String getString(Class callerClass, String key);
    public String getString(String key);
    /**
     * In the implementation, defaultFormat serves as the pattern when the key is missing, and the
     * arguments are then formatted into it.
     */
    public String getString(Class callerClass, String key, String defaultFormat, Object[] arguments);
    public String getString(String key, String defaultFormat, Object[] arguments);
    public String getString(Class callerClass, String key, Object[] arguments);
    public String getString(String key, Object[] arguments);
    public int getInt(Class callerClass, String key, int defaultValue);
    public int getInt(String key, int defaultValue);
    public int getInt(Class callerClass, String key);
    public int getInt(String key);
    public char getChar(Class callerClass, String key, char defaultValue);
    public char getChar(String key, char defaultValue);
    public char getChar(Class callerClass, String key);
    public char getChar(String key);
}
