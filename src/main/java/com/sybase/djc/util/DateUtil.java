package com.sybase.djc.util;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Utility methods related to dates.
 */
public abstract class DateUtil
{
    /**
     * Returns the current local time as "yyyyMMddHHmmssSSS", usable in file names.
     */
    public static String getTimeStampString()
    {
        // A new formatter on each call, since SimpleDateFormat is not thread-safe.
        return new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());
    }
}
