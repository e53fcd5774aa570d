package com.sybase.djc.compiler;

import java.util.HashMap;

/**
 * Holds compiler options per thread through one static ThreadLocal shared by every instance. Each
 * thread starts with its own empty HashMap, and set replaces only the calling thread's value.
 */
public class CompilerOptionsThreadLocal {
    private static final ThreadLocal optionsHolder = new ThreadLocal() {
        protected Object initialValue() {
            return new HashMap();           
        }
    };

    public Object get() {
        return optionsHolder.get();
    }

    public void set(Object options) {
        optionsHolder.set(options);
    }
}
