package com.sybase.djc.util;

/**
 * Defines common methods for ascertaining running process info 
 * like currently used memory, process memory limits etc.
 */
public class NativeRuntime
{
    /**
     * Stays null until all three native libraries have loaded.
     */
    public static NativeRuntime _singleton = null;

    /**
     * Get the NativeRuntime singleton object, loading the native
     * libraries on first use. Returns null if they cannot be loaded.
     */
    public static NativeRuntime getInstance(boolean quiet) 
    {
      // Locking on the class keeps two threads from loading the libraries and building two
      // instances.
      synchronized(NativeRuntime.class) 
      {
        // Loading stops at the first library that fails, and a null result means the native
        // methods cannot be used; later calls try again while the singleton is still null.
        if (   (_singleton == null)
            && com.sybase.jni.SystemUtil.loadLibrary("libjnicc", quiet)
            && com.sybase.jni.SystemUtil.loadLibrary("libjutils",quiet)
            && com.sybase.jni.SystemUtil.loadLibrary("libjrt", quiet))
        {
          _singleton = new NativeRuntime();
          return _singleton;
        }
        return _singleton;
      }
    }
    
    // the libraries are loaded quietly when djc.arch64 is "true"
    public static NativeRuntime getInstance() 
    {
      // Any value of djc.arch64 other than exactly "true" leaves load failures reported.
      boolean quiet = false;
      if (System.getProperty("djc.arch64", "false").equals("true"))
        quiet = true;
      return getInstance(quiet);
    }

    public native double cpu_clock();
    
    public native int cpu_clocks_per_sec();

    public native void JagMemory_dump(int level);

    public native void JagMemory_checkOn();

    public native void JagMemory_checkOff();

    public native void JagMemory_traceOn();

    public native void JagMemory_traceOff();

    public native void JagMemory_debugOn();

    public native void JagMemory_debugOff();

    public native void JagMemory_log(String msg);

    public native void PbMemory_dump(int level);

    public native void PbMemory_checkOn();

    public native void PbMemory_checkOff();

    public native void PbMemory_traceOn();

    public native void PbMemory_traceOff();

    public native void PbMemory_debugOn();

    public native void PbMemory_debugOff();

    public native void PbMemory_log(String msg);

    /**
     * Get the Process Memory Limit set for our process.
     */
    public native long getProcessMemoryLimit();

    public native long getUsedProcessMemory();

    /**
     * Switches the effective user and group of the process.
     */
    public static native boolean switchOSUserGroupIds(String userName,
            String groupName);

    /**
     * Switches back to the original user group.
     */
    public static native boolean switchBackUserGroup(long uid, long gid);

    /**
     * Get the Effective User Id of the process
     */
    public static native long getEffectiveUserId();

    /**
     * Get the Effective Group Id of the  process
     */
    public static native long getEffectiveGroupId();

    public native String getShortPathName(String longpath);
}
