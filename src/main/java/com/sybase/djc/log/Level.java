/*
 * Defines seven logging severities, each pairing a name with a number that rises by 1000 from
 * FINEST to SEVERE. It maps names, exact numbers and old trace levels back to those shared
 * instances, and returns null for any unrecognized name or number.
 */
package com.sybase.djc.log;

public class Level
{
    /**
     * Spaced 1000 apart so that higher numbers mean greater severity. valueOf(int) accepts only
     * these exact values, so 4500 gives null.
     */
    public static final int FINEST_INT = 1000;
    public static final int FINER_INT = 2000;
    public static final int FINE_INT = 3000;
    public static final int CONFIG_INT = 4000;
    public static final int INFO_INT = 5000;
    public static final int WARNING_INT = 6000;
    public static final int SEVERE_INT = 7000;

    public static final String FINEST_STR = "FINEST";
    public static final String FINER_STR = "FINER";
    public static final String FINE_STR = "FINE";
    public static final String CONFIG_STR = "CONFIG";
    public static final String INFO_STR = "INFO";
    public static final String WARNING_STR = "WARNING";
    public static final String SEVERE_STR = "SEVERE";

    public static final Level FINEST = new Level(FINEST_STR, FINEST_INT);
    public static final Level FINER = new Level(FINER_STR, FINER_INT);
    public static final Level FINE = new Level(FINE_STR, FINE_INT);
    public static final Level CONFIG = new Level(CONFIG_STR, CONFIG_INT);
    public static final Level INFO = new Level(INFO_STR, INFO_INT);
    public static final Level WARNING = new Level(WARNING_STR, WARNING_INT);
    public static final Level SEVERE = new Level(SEVERE_STR, SEVERE_INT);

    private String _levelName;
    private int _levelInt;

    /**
     * Private, so the seven constants below are the only instances and can be compared by
     * identity.
     */
    private Level(String levelName, int levelInt)
    {
        _levelName = levelName;
        _levelInt = levelInt;
    }

    public String toString()
    {
        return _levelName;
    }

    public String getName()
    {
        return _levelName;
    }

    public int intValue()
    {
        return _levelInt;
    }

    /**
     * Case-insensitive, so "warning" yields WARNING. A null argument throws NullPointerException,
     * because equalsIgnoreCase is called on it.
     */
    public static Level valueOf(String level)
    {
        if (level.equalsIgnoreCase(FINEST_STR))
        {
            return FINEST;
        }
        if (level.equalsIgnoreCase(FINER_STR))
        {
            return FINER;
        }
        if (level.equalsIgnoreCase(FINE_STR))
        {
            return FINE;
        }
        if (level.equalsIgnoreCase(INFO_STR))
        {
            return INFO;
        }
        if (level.equalsIgnoreCase(CONFIG_STR))
        {
            return CONFIG;
        }
        if (level.equalsIgnoreCase(WARNING_STR))
        {
            return WARNING;
        }
        if (level.equalsIgnoreCase(SEVERE_STR))
        {
            return SEVERE;
        }
        return null;
    }

    public static Level valueOf(int level)
    {
        switch (level)
        {
            case FINEST_INT:
                return FINEST;
            case FINER_INT:
                return FINER;
            case FINE_INT:
                return FINE;
            case CONFIG_INT:
                return CONFIG;
            case INFO_INT:
                return INFO;
            case WARNING_INT:
                return WARNING;
            case SEVERE_INT:
                return SEVERE;
            default:
                return null;
        }
    }

    // Maps an old-style numeric trace level to a Level.
    static Level transLevel(int oldLevel)
    {
        // Old levels 1 to 7 map onto five of the levels (for example 2 gives FINE and 6 gives
        // SEVERE). FINER and CONFIG are never produced, and 0 or anything above 7 gives null.
        switch (oldLevel)
        {
            case 1:
                return FINEST;
            case 2:
                return FINE;
            case 3:
                return INFO;
            case 4:
                return WARNING;
            case 5:
            case 6:
            case 7:
                return SEVERE;
            default:
                return null;
        }
    }
}
