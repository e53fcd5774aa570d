package com.sybase.jni;

/**
 * Utility methods related to native code.
 */
public class SystemUtil {

    /** Turn off native library loading support. */
    private static boolean DISABLE_LOAD_LIBRARY;

    /** Show Stack trace when library loading fails. */
    private static boolean SHOW_LOAD_STACK_TRACE;

    static {
        try {
            // Boolean.getBoolean is true only when the system property is exactly "true", ignoring
            // case.
            DISABLE_LOAD_LIBRARY = Boolean.getBoolean("jnicc.disableLoadLibrary");
            SHOW_LOAD_STACK_TRACE = Boolean.getBoolean("jnicc.showLoadStackTrace");
        } catch (Exception ignore) {
            // Reached if reading system properties throws, for example under a security manager;
            // both features then stay off.
            DISABLE_LOAD_LIBRARY = false;
            SHOW_LOAD_STACK_TRACE = false;
        }
    }

    /**
     * Loads the specified native library. The library should be located
     * on the shared library search path used by System.loadLibrary.
     * <p>
     * If the library cannot be loaded by the given name, the following
     * names are tried in order:
     * 
     * <pre>
     *   &lt;my specification&gt;
     *   lib&lt;my specification&gt;&lt;shared library suffix&gt;
     *   lib&lt;my specification&gt;
     *   &lt;my specification&gt;&lt;shared library suffix&gt;
     *   &lt;my specification&gt;_g
     *   lib&lt;my specification&gt;_g
     *   &lt;my specification&gt;_g&lt;shared library suffix&gt;
     * </pre>
     * 
     * A "lib" prefix and a 
     * ".so", ".sl", or ".dll" suffix will be stripped off if the library file
     * name specified has one of these recognized shared library suffix.
     * Likewise, "_g" will be stripped off if present on the name of library
     * file.
     */
    public static boolean loadLibrary(String library) {
        return loadLibrary(library, false);
    }

    /**
     * Version of loadLibrary method for programs that do their own warning
     * about library load failures. The quiet flag controls if the default
     * text message is printed by loadLibrary.
     */
    public static boolean loadLibrary(String library, boolean quiet) {
        // When disabled, no load is attempted and nothing is printed, even if quiet is false.
        if (DISABLE_LOAD_LIBRARY)
            return false;

        boolean libraryLoaded = false;
        try {
            // Throwable is caught because a missing library raises UnsatisfiedLinkError, an Error
            // rather than an Exception.
            System.loadLibrary(library);
            libraryLoaded = true;
        } catch (Throwable e) {
            // fall back to the name variants below
        }

        if (!libraryLoaded) {
            // System.loadLibrary failed so do some name mangling
            String rootLibraryName = library;

            // strip prefix "lib"
            if (rootLibraryName.startsWith("lib"))
                rootLibraryName = rootLibraryName.substring(3);

            // strip suffix " .ext", and "_g"
            if (rootLibraryName.endsWith(".sl") || rootLibraryName.endsWith(".so"))
                rootLibraryName = rootLibraryName.substring(0, rootLibraryName.length() - 3);
            // Suffixes are stripped in this order, so "libfoo_g.so" reduces to "foo".
            if (rootLibraryName.endsWith(".dll"))
                rootLibraryName = rootLibraryName.substring(0, rootLibraryName.length() - 4);
            if (rootLibraryName.endsWith("_g"))
                rootLibraryName = rootLibraryName.substring(0, rootLibraryName.length() - 2);

            // For "libfoo.so" this tries "foo", "libfoo" plus the suffix, "libfoo", "foo" plus the
            // suffix, "foo_g", "libfoo_g" and "foo_g" plus the suffix.
            String[] possibleNames = { rootLibraryName, "lib" + rootLibraryName + com.sybase.djc.util.SystemUtil.getLibSuffix(),
                    "lib" + rootLibraryName, rootLibraryName + com.sybase.djc.util.SystemUtil.getLibSuffix(), rootLibraryName + "_g",
                    "lib" + rootLibraryName + "_g", rootLibraryName + "_g" + com.sybase.djc.util.SystemUtil.getLibSuffix() };

            // try each of the possible library names until one loads
            for (int i = 0; i < possibleNames.length; ++i) {
                try {
                    System.loadLibrary(possibleNames[i]);
                    libraryLoaded = true;
                    break;
                } catch (Throwable th) {
                    // The failure is not returned or rethrown.
                    if (SHOW_LOAD_STACK_TRACE)
                        th.printStackTrace();
                }
            }

        } // end of if library is not loaded

        // The message shows the name the caller passed, not any of the variants that were tried.
        if (!libraryLoaded && !quiet) {
            System.out.println("System.loadLibrary failed: " + library);
        }

        return libraryLoaded;
    }
} // end of SystemUtil class
