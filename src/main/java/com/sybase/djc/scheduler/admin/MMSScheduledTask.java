/*
 * Holds one scheduled task's settings as bean fields and converts them to and from a Properties
 * table. toProperties writes each field under a fixed key, storing interval, autoStart, frequency
 * and the parameter table as objects rather than strings. fromProperties reads those same keys
 * back by casting, so a table made by toProperties restores every field.
 */
package com.sybase.djc.scheduler.admin;

import java.util.Enumeration;
import java.util.Properties;

public class MMSScheduledTask
{
    /**
     * Dates and times are kept as the caller's strings; nothing here parses or checks their
     * format.
     */
    private String startDate;
    private String startTime;
    private String endDate;
    private String endTime;
    private String dayOfWeek;
    private String taskName;
    private String methodName;
    private int interval;
    private FrequencyType frequencyType;
    private boolean autoStart;
    /**
     * The setter and getter pass this reference through, so later changes to the caller's table
     * show up here too.
     */
    private Properties taskParameters;
    

    public MMSScheduledTask()
    {
        super();
    }

    public void setStartDate(String startDate)
    {
        this.startDate = startDate;
    }

    public String getStartDate()
    {
        return startDate;
    }

    public void setStartTime(String startTime)
    {
        this.startTime = startTime;
    }

    public String getStartTime()
    {
        return startTime;
    }

    public void setEndDate(String endDate)
    {
        this.endDate = endDate;
    }

    public String getEndDate()
    {
        return endDate;
    }

    public void setEndTime(String endTime)
    {
        this.endTime = endTime;
    }

    public String getEndTime()
    {
        return endTime;
    }

    public void setDayOfWeek(String dayOfWeek)
    {
        this.dayOfWeek = dayOfWeek;
    }

    public String getDayOfWeek()
    {
        return dayOfWeek;
    }

    public void setTaskName(String taskName)
    {
        this.taskName = taskName;
    }

    public String getTaskName()
    {
        return taskName;
    }

    public void setMethodName(String methodName)
    {
        this.methodName = methodName;
    }

    public String getMethodName()
    {
        return methodName;
    }

    public void setInterval(int interval)
    {
        this.interval = interval;
    }

    public int getInterval()
    {
        return interval;
    }

    public void setFrequencyType(FrequencyType frequencyType)
    {
        this.frequencyType = frequencyType;
    }

    public FrequencyType getFrequencyType()
    {
        return frequencyType;
    }

    public void setAutoStart(boolean autoStart)
    {
        this.autoStart = autoStart;
    }

    public boolean getAutoStart()
    {
        return autoStart;
    }

    public void setTaskParameters(Properties taskParameters)
    {
        this.taskParameters = taskParameters;
    }

    public Properties getTaskParameters()
    {
        return taskParameters;
    }
    
    Properties toProperties()
    {
        Properties result = new Properties();
        
        // Each String field goes through setProperty, which rejects a null value with a
        // NullPointerException, so all seven string fields must be set before this call; frequency
        // and taskParameters are instead skipped when null.
        result.setProperty("startDate",getStartDate());
        result.setProperty("endDate",getEndDate());
        result.setProperty("startTime",getStartTime());
        result.setProperty("endTime",getEndTime());
        result.setProperty("dayOfWeek",getDayOfWeek());
        if (getFrequencyType() != null)
        {
            result.put("frequency",getFrequencyType());
        }
        // Interval and autoStart are stored boxed as Integer and Boolean, matching the casts
        // fromProperties applies to them.
        result.put("interval", getInterval());
        result.setProperty("taskName",getTaskName());
        result.setProperty("methodName",getMethodName());
        result.put("autoStart", getAutoStart());
        if (getTaskParameters() != null)
        {
            // The whole parameter table is stored as one value under the key param_, not flattened
            // into separate keys.
            result.put("param_",getTaskParameters());
        }
        
        return result;
    }
    
    /**
     * Keys missing from the table leave the defaults (interval 0, autoStart false, null for every
     * other field), and unknown keys are ignored.
     */
    static MMSScheduledTask fromProperties(Properties properties)
    {
        MMSScheduledTask result = new MMSScheduledTask();
        
        // propertyNames also lists keys from the defaults table, but get below reads only this
        // table, so such keys yield null and are skipped.
        Enumeration enumProps = properties.propertyNames();
        while (enumProps.hasMoreElements())
        {
            String key = (String)enumProps.nextElement();
            Object value = properties.get(key);
            if (value == null)
            {
                continue;
            }
            else if (key.equals("taskName"))
            {
                result.setTaskName((String) value);                
            }
            else if (key.equals("frequency"))
            {
                result.setFrequencyType((FrequencyType) value);
            }
            else if (key.equals("interval"))
            {
                // These casts require the value types toProperties writes; a String interval such
                // as "5" would throw ClassCastException.
                result.setInterval((Integer) value);
            }
            else if (key.equals("startDate"))
            {
                result.setStartDate((String) value);
            }
            else if (key.equals("endDate"))
            {
                result.setEndDate((String) value);
            }
            else if (key.equals("startTime"))
            {
                result.setStartTime((String) value);
            }
            else if (key.equals("endTime"))
            {
                result.setEndTime((String) value);
            }
            else if (key.equals("dayOfWeek"))
            {
                result.setDayOfWeek((String) value);
            }
            else if (key.equals("autoStart"))
            {
                result.setAutoStart((Boolean)value);
            }
            else if (key.equals("param_"))
            {
                result.setTaskParameters((Properties)value);
            }                       
        }
        
        return result;
    }
}
