/*
 * Runs each overridden NameService operation with a fixed NamingContext made current, then
 * restores whatever context was active before. Each override pushes the context, delegates to the
 * superclass, and pops back to the saved one in a finally block. A superclass exception therefore
 * still leaves the caller's context in place. The constructor calls the overridden init, so
 * initialization also runs inside this context.
 */
package com.sybase.djc.naming;

import com.sybase.djc.util.ConcurrentHashMap;

import java.util.List;

import javax.naming.NamingException;

public final class NameService_DJC extends NameService {

    /**
     * Obtained once for NameService.class and shared by all instances; every override pushes this
     * same object.
     */
    private static final NamingContext namingContext = NamingContext.getInstance(com.sybase.djc.naming.NameService.class);

    public NameService_DJC() {
        super();
        // Dispatches to the override below, so the superclass init sees the pushed context.
        init();
    }

    @Override
    public void bind(String name, String value) {
        // push returns the context that was current; passing it to pop in the finally restores
        // exactly that one, which keeps nested calls unwinding in order.
        NamingContext previous = NamingContext.push(namingContext);
        try {
            super.bind(name, value);
        } finally {
            NamingContext.pop(previous);
        }
    }

    @Override
    public void bindComponent(String name, String value) {
        NamingContext previous = NamingContext.push(namingContext);
        try {
            super.bindComponent(name, value);
        } finally {
            NamingContext.pop(previous);
        }
    }

    @Override
    public void bindObjectRef(String name, String value) {
        NamingContext previous = NamingContext.push(namingContext);
        try {
            super.bindObjectRef(name, value);
        } finally {
            NamingContext.pop(previous);
        }
    }

    @Override
    public void bindPackages(List packages) {
        NamingContext previous = NamingContext.push(namingContext);
        try {
            super.bindPackages(packages);
        } finally {
            NamingContext.pop(previous);
        }
    }

    @Override
    public ConcurrentHashMap getMap() {
        NamingContext previous = NamingContext.push(namingContext);
        // The result is held in a local so the pop runs before the value is returned.
        ConcurrentHashMap map;
        try {
            map = super.getMap();
        } finally {
            NamingContext.pop(previous);
        }
        return map;
    }

    @Override
    public void init() {
        NamingContext previous = NamingContext.push(namingContext);
        try {
            super.init();
        } finally {
            NamingContext.pop(previous);
        }
    }

    @Override
    public Object lookup(String name) throws NamingException {
        NamingContext previous = NamingContext.push(namingContext);
        Object result;
        try {
            // A NamingException from the superclass propagates only after the finally has restored
            // the previous context.
            result = super.lookup(name);
        } finally {
            NamingContext.pop(previous);
        }
        return result;
    }

}
