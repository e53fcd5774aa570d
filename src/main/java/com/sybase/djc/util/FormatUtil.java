package com.sybase.djc.util;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * Date, Time, and DateTime formatting.
 *
 * Dedicated formatters are used for date and time value assembly.  This
 * does not purport to be a general purpose date and time formatting
 * library.  Please refer to java.text.DateFormat.
 *
 * The resulting output is not localized.
 */
public abstract class FormatUtil
{
    /**
     * _calendar is a Calendar cache value for a thread
     */
   private static ThreadLocal _calendar = new ThreadLocal();

   /**
    * Format a date as yyyy-MM-dd.
    *
    * date   The Date value
    */
    public static String formatDate(long date)
    {
        return formatDate(date, true);
    }
    
    /**
     * formatDate(Date date)
     *
     * Convenience -- Date overridden method
     */
    public static String formatDate(Date date)
    {
        return formatDate(date, true);
    }
    
    /**
     * Format a date as yyyy-MM-dd.
     *
     * date             The Date value
     * excludeTimeZone  Currently not used
     */
    public static String formatDate(long date, boolean excludeTimeZone)
    {
        return formatDate(new Date(date), excludeTimeZone);
    }

    /**
     * ThreadLocal getter for a Calendar instance.
     */
    private static Calendar getCalendar()
    {
        // One Calendar per thread, because a Calendar is mutable and setTime changes it. The cast
        // requires a GregorianCalendar.
        Calendar gc = (GregorianCalendar)_calendar.get();
        if (gc == null)
        {
            // Uses the default time zone and locale.
            gc = new GregorianCalendar();
            _calendar.set(gc);
        }
        return gc;
    }

    /**
     * Format a date as yyyy-MM-dd.
     *
     * date             The Date value
     * excludeTimeZone  Currently not used
     */
    public static String formatDate(Date date,boolean excludeTimeZone)
    {
        Calendar cal = getCalendar();
        cal.setTime(date);

        int year  = cal.get(Calendar.YEAR);
        // Calendar.MONTH starts at 0, so January becomes 1.
        int month = 1 + cal.get(Calendar.MONTH);
        int day   = cal.get(Calendar.DATE);
        
        // 19 characters fit yyyy-MM-dd HH:mm:ss. Adding milliseconds makes 23, and the buffer
        // grows.
        StringBuffer s = new StringBuffer(19);
        s.append(year);
        s.append('-');
        // Pads to two digits, for example 3 becomes "03".
        StringUtil.padLeftAppend(s, StringCache.valueOf(month),'0', 2);
        s.append('-');
        StringUtil.padLeftAppend(s, StringCache.valueOf(day),'0', 2);
        
        return s.toString();
    }

    /**
     * formatTime(long time)
     *
     * Convenience -- long overridden method
     */
    public static String formatTime(long time)
    {
        return formatTime(time, true, true);
    }
    
    /**
     * formatTime(Date time)
     *
     * Convenience -- Date overridden method
     */
    public static String formatTime(Date time)
    {
        return formatTime(time, true, true);
    }
    
    /**
    * Format a time as HH:mm:ss[.SSS].
    *
    * time                The Time value
    * includeMilliSeconds If true, include the milliseconds
    * excludeTimeZone     Currently not used
    */
   public static String formatTime(long time,boolean includeMilliSeconds,boolean excludeTimeZone)
   {           
       return formatTime(new Date(time), includeMilliSeconds, excludeTimeZone);
   }    
    
    /**
    * Format a time as HH:mm:ss[.SSS].
    *
    * time                The Time value
    * includeMilliSeconds If true, include the milliseconds
    * excludeTimeZone     Currently not used
    */
   public static String formatTime(Date time,boolean includeMilliSeconds,boolean excludeTimeZone)
   {        
        Calendar cal = getCalendar();
        cal.setTime(time);

        // HOUR_OF_DAY gives the 24-hour clock, 0 to 23.
        int hour   = cal.get(Calendar.HOUR_OF_DAY);
        int minute = cal.get(Calendar.MINUTE);
        int second = cal.get(Calendar.SECOND);
        int ms     = cal.get(Calendar.MILLISECOND);
        
        StringBuffer s = new StringBuffer(19);
        StringUtil.padLeftAppend(s, StringCache.valueOf(hour),'0', 2);
        s.append(':');
        StringUtil.padLeftAppend(s, StringCache.valueOf(minute),'0', 2);
        s.append(':');
        StringUtil.padLeftAppend(s, StringCache.valueOf(second),'0', 2);
        if (includeMilliSeconds)
        {
            s.append('.');
            // Pads to three digits, for example 7 ms becomes "007".
            StringUtil.padLeftAppend(s, StringCache.valueOf(ms),'0', 3);
        }
       
        return  s.toString();
    }
   
    /**
     * formatDateTime(long dateTime)
     *
     * Convenience -- long overridden method
     */
    public static String formatDateTime(long dateTime)
    {
        return formatDateTime(dateTime, true, true);
    }

    /**
     * formatDateTime(Date dateTime)
     *
     * Convenience -- Date overridden method
     */
    public static String formatDateTime(Date dateTime)
    {
        return formatDateTime(dateTime, true, true);
    }
    
    /**
     * formatDateTime(long dateTime, boolean includeMilliSeconds, boolean excludeTimeZone)
     *
     * Convenience -- long overridden method
     */
    public static String formatDateTime(long dateTime, boolean includeMilliSeconds, boolean excludeTimeZone)
    {
        return formatDateTime(new Date(dateTime), includeMilliSeconds, excludeTimeZone);
    }
    
    /**
    * Format a date and time as yyyy-MM-dd HH:mm:ss[.SSS].
    *
    * dateTime            The DateTime
    * includeMilliSeconds If true, include the milliseconds
    * excludeTimeZone     Currently not used
    */
   public static String formatDateTime(Date dateTime,boolean includeMilliSeconds,boolean excludeTimeZone)
   {
       Calendar cal = getCalendar();
       cal.setTime(dateTime);

       int year   = cal.get(Calendar.YEAR);
       int month  = 1 + cal.get(Calendar.MONTH);
       int day    = cal.get(Calendar.DATE);
       int hour   = cal.get(Calendar.HOUR_OF_DAY);
       int minute = cal.get(Calendar.MINUTE);
       int second = cal.get(Calendar.SECOND);
       int ms     = cal.get(Calendar.MILLISECOND);
      
       StringBuffer s = new StringBuffer(19);
       s.append(year);
       s.append('-');
       StringUtil.padLeftAppend(s, StringCache.valueOf(month),'0', 2);
       s.append('-');
       StringUtil.padLeftAppend(s, StringCache.valueOf(day),'0', 2);
       s.append(' ');
       StringUtil.padLeftAppend(s, StringCache.valueOf(hour),'0', 2);
       s.append(':');
       StringUtil.padLeftAppend(s, StringCache.valueOf(minute),'0', 2);
       s.append(':');
       StringUtil.padLeftAppend(s, StringCache.valueOf(second),'0', 2);
       //add the milliseconds
       if (includeMilliSeconds)
       {
           s.append('.');
           StringUtil.padLeftAppend(s, StringCache.valueOf(ms), '0', 3);
       }

       return s.toString();
  }    

}
