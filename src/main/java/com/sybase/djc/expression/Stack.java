/*
 * ArrayList used as a stack whose top is its last element. pop removes the top and returns null
 * when empty, while top only reads it and throws NoSuchElementException when empty.
 */
package com.sybase.djc.expression;

import java.util.ArrayList;
import java.util.NoSuchElementException;

class Stack extends ArrayList
{
    public Stack()
    {}

    void push(Object x)
    {
        add(x);
    }

    Object pop()
    {
        int n = size();

        if (n > 0) {
            Object x = get(n - 1);
            remove(n - 1);
            return x;
        }

        return null;
    }

    Object top() throws NoSuchElementException
    {
        int n = size();

        if (n > 0) {
            return get(n - 1);
        }

        throw new NoSuchElementException("top: empty stack");
    }

    /**
     * Collapses elements x+1 through y into index x. For x=2 and y=4, index 3 is removed twice,
     * since each removal shifts later elements down, and then index 2 is set to e.
     */
    void update(int x, int y, Expression e)
    {
        int n = y - x;

        for (int i = 0; i < n; i++) {
            remove(x + 1);
        }

        set(x, e);
    }
}
