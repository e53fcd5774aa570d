package com.sybase.djc.util;

import com.sybase.djc.Component;

/**
 * Task that logs facts about the running Java VM: version, memory and threads.
 */
public abstract class JVMInfoTask
{
    public static final Component component = new Component(JVMInfoTask.class);

    public static JVMInfoTask getInstance()
    {
        return (JVMInfoTask) component.getInstance();
    }

    public void run()
    {
        Runtime runtime = Runtime.getRuntime();
        infoPrintln("Java VM: " + System.getProperty("java.vm.name") + " " + System.getProperty("java.vm.version")
            + " (" + System.getProperty("java.vendor") + ")");
        infoPrintln("Java Version: " + System.getProperty("java.version"));
        infoPrintln("Available Processors: " + runtime.availableProcessors());
        // Integer division rounds down, so 1536 bytes prints as 1 KB.
        infoPrintln("Maximum Memory: " + runtime.maxMemory() / 1024 + " KB");
        infoPrintln("Total Memory: " + runtime.totalMemory() / 1024 + " KB");
        infoPrintln("Free Memory: " + runtime.freeMemory() / 1024 + " KB");
        // This is only an estimate of the threads in the current thread's group and its subgroups.
        infoPrintln("Active Threads: " + Thread.activeCount());
    }

    /**
     * Subclasses choose where each line goes. run calls it once per fact, in the order above.
     */
    public abstract void infoPrintln(String msg);
}
