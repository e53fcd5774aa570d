/*
 * Numeric log levels from TRACE 1 up to AUDIT 7, with NONE 8 above them, and conversion to and
 * from their names; Log.log takes these values and maps them through Level.transLevel.
 */
package com.sybase.djc.log;

public abstract class LogLevel
{
    public static final int TRACE 	= 1;
    public static final int DEBUG 	= 2;
    public static final int INFO  	= 3;
    public static final int WARN  	= 4;
    public static final int ERROR 	= 5;
    public static final int FATAL 	= 6;
    public static final int AUDIT 	= 7;

    public static final int NONE	= 8;

    public static String toString(int level)
    {

        // Values outside 1 to 8 give "UNKNOWN".
        switch (level)
        {
            case TRACE: return "TRACE";
            case DEBUG: return "DEBUG";
            case INFO:	return "INFO";
            case WARN:	return "WARN";
            case ERROR:	return "ERROR";
            case FATAL:	return "FATAL";
            case AUDIT: return "AUDIT";

            case NONE:	return "NONE";

            default:	return "UNKNOWN";
        }
    }


    public static int valueOf(String level)
    {
    	// Matching is exact and case sensitive: "info" or "INFO " gives NONE, and a null argument
    	// throws NullPointerException.
    	if(level.equals("TRACE") == true) return TRACE;
    	else if(level.equals("DEBUG") == true) return DEBUG;
    	else if(level.equals("INFO") == true) return INFO;
    	else if(level.equals("WARN") == true) return WARN;
    	else if(level.equals("ERROR") == true) return ERROR;
    	else if(level.equals("FATAL") == true) return FATAL;
    	else if(level.equals("AUDIT") == true) return AUDIT;
    	else
    	{
    		return NONE;
    	}
    }
}
