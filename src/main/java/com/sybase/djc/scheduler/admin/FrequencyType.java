/*
 * Enumerates the four frequency kinds a scheduled task description can hold.
 */
package com.sybase.djc.scheduler.admin;

public enum FrequencyType
{
    NEVER,
    HOURLY,
    DAILY,
    CUSTOM
}
