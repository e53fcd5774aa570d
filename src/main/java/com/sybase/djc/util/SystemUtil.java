package com.sybase.djc.util;

/**
 * Facts about the operating system and the Java runtime.
 */
public abstract class SystemUtil
{
    /**
     * Lowercased, so the startsWith tests below must use lowercase prefixes.
     */
    private static final String OS_NAME = System.getProperty("os.name", "").toLowerCase();

    private static final String JAVA_VENDOR = System.getProperty("java.vendor", "");

    private static final String VM_NAME = System.getProperty("java.vm.name", "");

    /**
     * Major Java version: 3 for 1.3, 4 for 1.4, ..., 17 for 17.
     */
    private static final int JAVA_VERSION = getJavaVersion();

    public static boolean isWindows()
    {
        return OS_NAME.startsWith("windows");
    }

    public static String getShellScriptSuffix()
    {
        return isWindows() ? ".bat" : ".sh";
    }

    public static String getExecutableSuffix()
    {
        return isWindows() ? ".exe" : "";
    }

    /**
     * Suffix of a shared library file name on this system.
     */
    public static String getLibSuffix()
    {
        if (isWindows())
        {
            return ".dll";
        }
        if (OS_NAME.startsWith("hp-ux"))
        {
            return ".sl";
        }
        if (OS_NAME.startsWith("mac"))
        {
            return ".dylib";
        }
        return ".so";
    }

    public static boolean isIBMJDK()
    {
        // The match is case-sensitive.
        return JAVA_VENDOR.indexOf("IBM") != -1;
    }

    /**
     * True for the Sun/Oracle runtime and those built from it (HotSpot, OpenJDK).
     */
    public static boolean isSUNJDK()
    {
        return JAVA_VENDOR.indexOf("Sun") != -1 || JAVA_VENDOR.indexOf("Oracle") != -1
            || VM_NAME.indexOf("HotSpot") != -1 || VM_NAME.indexOf("OpenJDK") != -1;
    }

    public static boolean isJDK13()
    {
        return JAVA_VERSION == 3;
    }

    public static boolean isJDK14()
    {
        return JAVA_VERSION == 4;
    }

    /**
     * True on Java 1.6 and later.
     */
    public static boolean isJDK16()
    {
        return JAVA_VERSION >= 6;
    }

    private static int getJavaVersion()
    {
        String version = System.getProperty("java.specification.version", "");
        // Drops "1.", so "1.4" gives 4 and "1.8" gives 8. A newer value such as "17" is already
        // the major number.
        if (version.startsWith("1."))
        {
            version = version.substring(2);
        }
        // Anything after the next dot is also cut off.
        int dot = version.indexOf('.');
        if (dot != -1)
        {
            version = version.substring(0, dot);
        }
        try
        {
            return Integer.parseInt(version);
        }
        catch (NumberFormatException ex)
        {
            // A version that cannot be parsed gives 0. isJDK13, isJDK14 and isJDK16 are then all
            // false.
            return 0;
        }
    }
}
