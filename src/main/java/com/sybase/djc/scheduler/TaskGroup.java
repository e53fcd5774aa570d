package com.sybase.djc.scheduler;

/**
 * String constants naming the groups that tasks are filed under.
 */
public class TaskGroup {
    /**
     * Task group identifier for deployment tasks.
     */
    public static final String DEPLOY = "deploy";
    
    /**
     * Task group identifier for generic tasks.
     */
    public static final String DEFAULT = "default";
    
    /**
     * Task group identifier for JMS integration tasks.
     */
    public static final String JMS = "jms";
    
    /**
     * Task group identifier for instance pool tasks.
     */
    public static final String INSTANCE_POOL = "instance_pool";
    
    /**
     * Task group identifier for preload cache tasks.
     */
    public static final String PRELOAD_CACHE = "preload_cache";
}
