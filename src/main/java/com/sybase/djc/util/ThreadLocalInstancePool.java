/*
 * Keeps a separate stack of reusable instances for each thread, held in a FastThreadLocal and
 * created lazily by whichever of get or put runs first. put pushes an instance onto the calling
 * thread's stack and get pops from it, so each thread only sees what it put itself.
 */
package com.sybase.djc.util;

public class ThreadLocalInstancePool {

    private FastThreadLocal _stack = new FastThreadLocal();

    private String _name;

    public ThreadLocalInstancePool(String name) {
        _name = name;
    }

    public Object get() {
        SimpleStack stack = (SimpleStack) _stack.get();
        if (stack == null) {
            stack = new SimpleStack();
            _stack.set(stack);
        }
        return stack.pop();
    }

    public void put(Object instance) {
        SimpleStack stack = (SimpleStack) _stack.get();
        if (stack == null) {
            stack = new SimpleStack();
            _stack.set(stack);
        }
        stack.push(instance);
    }

    @Override
    public String toString() {
        return "ThreadLocalInstancePool:" + _name;
    }

}
