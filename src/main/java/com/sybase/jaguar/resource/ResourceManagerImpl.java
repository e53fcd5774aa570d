package com.sybase.jaguar.resource;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * A ResourceManager over the resource bundle named after a class (the class
 * name is the bundle's base name, with the usual locale suffixes).  When
 * there is no such bundle, or it lacks a key, the default passed with the
 * key is used, and the key itself when there is none.
 */
public class ResourceManagerImpl implements ResourceManager {

    private String _baseName;
    private ClassLoader _loader;
    private Locale _locale;
    private ResourceBundle _bundle;
    private boolean _loaded;

    /**
     * @param forClass the class whose name is the bundle's base name
     */
    public ResourceManagerImpl(Class forClass) {
        _baseName = forClass.getName();
        // May be null for a class of the bootstrap loader; getBundle then uses the system class
        // loader.
        _loader = forClass.getClassLoader();
        _locale = Locale.getDefault();
    }

    /**
     * Use the resources of another locale from now on.
     */
    public synchronized void setLocale(Locale locale) {
        _locale = locale;
        // Clearing _loaded makes the next lookup load the bundle for the new locale.
        _bundle = null;
        _loaded = false;
    }

    public String getString(String key) {
        // The key serves as its own default, so a missing entry shows the key.
        return getString(key, key);
    }

    public String getString(String key, String defaultValue) {
        ResourceBundle bundle = getBundle();
        if (bundle != null) {
            try {
                return bundle.getString(key);
            } catch (MissingResourceException ex) {
            }
        }
        return defaultValue;
    }

    public String getString(String key, Object[] arguments) {
        return format(getString(key), arguments);
    }

    public String getString(String key, String defaultFormat, Object[] arguments) {
        return format(getString(key, defaultFormat), arguments);
    }

    public char getChar(String key, char defaultValue) {
        // The cast picks the two-String overload; a null default tells a missing entry apart from
        // a present one.
        String value = getString(key, (String)null);
        if (value == null || value.length() == 0) {
            return defaultValue;
        }
        return value.charAt(0);
    }

    private String format(String pattern, Object[] arguments) {
        // A null pattern, from a missing entry with a null default, comes back as null.
        if (pattern == null || arguments == null) {
            return pattern;
        }
        try {
            // Formats with the manager's locale, so numbers and dates follow setLocale.
            return new MessageFormat(pattern, _locale).format(arguments);
        } catch (IllegalArgumentException ex) {
            return pattern;
        }
    }

    private synchronized ResourceBundle getBundle() {
        if (!_loaded) {
            try {
                _bundle = ResourceBundle.getBundle(_baseName, _locale,
                    (_loader == null) ? ClassLoader.getSystemClassLoader() : _loader);
            } catch (MissingResourceException ex) {
                _bundle = null;
            }
            _loaded = true;
        }
        return _bundle;
    }
}
