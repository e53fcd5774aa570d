package com.sybase.jaguar.management.jagtool;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;

/**
 * Looks up the localized strings of a jagtool class.  The strings of a class
 * are in the class named ResourceBundle of the same package (with the usual
 * locale suffixes for translations); a key that bundle lacks is looked up in
 * the jagtool package's own bundle.  A key found nowhere is returned as it
 * is, so a missing message shows its key.
 */
public class JTResourceManager {

    // The bundle of the jagtool package, used for keys missing elsewhere
    private static final String BASE_BUNDLE =
        "com.sybase.jaguar.management.jagtool.ResourceBundle";

    // The bundle name for the class's package
    private String _bundleName;

    // The loaded bundles; null until first used or when absent
    private java.util.ResourceBundle _bundle;
    /**
     * Stays null when the class is itself in the jagtool package, so the same bundle is not
     * searched twice.
     */
    private java.util.ResourceBundle _baseBundle;
    /**
     * Set only after both bundles were tried, under the lock of load(); an absent bundle is
     * remembered as null and not searched for again.
     */
    private boolean _loaded;

    /**
     * Create the resource manager for the given class.
     *
     * @param forClass the class whose package holds the ResourceBundle
     */
    public JTResourceManager(Class forClass) {
        String name = forClass.getName();
        int dot = name.lastIndexOf('.');
        // Keeps the trailing dot: "a.b.C" gives "a.b." and the bundle "a.b.ResourceBundle"; a
        // class in the default package gives just "ResourceBundle".
        String pkg = (dot == -1) ? "" : name.substring(0, dot + 1);
        _bundleName = pkg + "ResourceBundle";
    }

    /**
     * Get the string for the key.
     *
     * @param key the key of the string
     * @return the localized string, or the key when there is none
     */
    public String getString(String key) {
        load();
        String value = lookup(_bundle, key);
        if (value == null) {
            value = lookup(_baseBundle, key);
        }
        // Returning the key means callers never get null.
        return (value == null) ? key : value;
    }

    /**
     * Get the string for the key with its {0}, {1}... placeholders filled.
     *
     * @param key the key of the message pattern
     * @param args the values of the placeholders
     * @return the formatted message
     */
    public String getString(String key, Object[] args) {
        String pattern = getString(key);
        // Null arguments skip MessageFormat, so a pattern with a stray quote or brace is shown as
        // written.
        if (args == null) {
            return pattern;
        }
        try {
            MessageFormat format = new MessageFormat(pattern, Locale.getDefault());
            return format.format(args);
        } catch (IllegalArgumentException ex) {
            return pattern;
        }
    }

    private synchronized void load() {
        if (_loaded) {
            return;
        }
        _bundle = getBundle(_bundleName);
        if (!_bundleName.equals(BASE_BUNDLE)) {
            _baseBundle = getBundle(BASE_BUNDLE);
        }
        _loaded = true;
    }

    private static java.util.ResourceBundle getBundle(String name) {
        try {
            // Loaded through this class's loader, not the caller's, so every bundle must be
            // visible to it.
            return java.util.ResourceBundle.getBundle(name, Locale.getDefault(),
                JTResourceManager.class.getClassLoader());
        } catch (MissingResourceException ex) {
            return null;
        }
    }

    private static String lookup(java.util.ResourceBundle bundle, String key) {
        if (bundle == null) {
            return null;
        }
        try {
            return bundle.getString(key);
        } catch (MissingResourceException ex) {
            return null;
        }
    }
}
