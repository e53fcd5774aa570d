package com.sybase.djc.profiler;

/**
 * Final, empty subclass of the abstract ProfilerLog, adding no members.
 */
public final class ProfilerLog_DJC extends ProfilerLog {

}
