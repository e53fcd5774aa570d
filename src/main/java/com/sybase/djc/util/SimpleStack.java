/*
 * An unsynchronized stack of objects backed by a growable array, where _top indexes the topmost
 * element and -1 means empty.
 */
package com.sybase.djc.util;

/**
 * @comment=A simple stack implementation that does not synchronize access.
 */

public class SimpleStack
{
    //@field=_stack
    private Object[] _stack;
    
    //@field=_top@comment=Stack grows up, empty stack is -1
    private int _top;
    
    //@constructor=default
    public SimpleStack()
    {
        _top = -1;
        // Starts with room for one element, and push doubles the capacity each time the array
        // fills.
        _stack = new Object[1];
    }

    //@method=isEmpty@type=boolean
    public boolean isEmpty()
    {
        return _top == -1;
    }

    //@method=get@type=Object
    public Object get(int i)
    {
        return _stack[i];
    }

    //@method=push
    public void push(Object object)
    {
        int t = ++_top;
        if (t == _stack.length)
        {
            // When the new top equals the array length the array is full, so it is replaced with
            // one twice the size, which gives capacities of 1, 2, 4, 8 and so on.
            _stack = ArrayUtil.newObjectArray(t * 2, _stack);
        }
        _stack[t] = object;
    }

    //@method=pop@type=Object
    public Object pop()
    {
        int t = _top;
        if (t == -1)
        {
            // Popping an empty stack returns null instead of throwing, so a null result can also
            // mean that a null was pushed.
            return null;
        }
        else
        {
            _top = t - 1;
            Object object = _stack[t];
            _stack[t] = null; // don't leak memory
            return object;
        }
    }

    //@method=top@type=Object
    public Object top()
    {
        int t = _top;
        if (t == -1)
        {
            return null;
        }
        else
        {
            return _stack[t];
        }
    }

    //@method=size@type=int
    public int size()
    {
        // Size is one more than the top index, so an empty stack reports 0.
        return _top + 1;
    }
}
