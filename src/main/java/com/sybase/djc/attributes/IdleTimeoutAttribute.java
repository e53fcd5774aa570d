/*
 * Holds a timeout that is 60 unless set; value() and timeout() are interchangeable setters of the
 * same field.
 */
package com.sybase.djc.attributes;

public class IdleTimeoutAttribute extends Attribute {

    private int _timeout = 60;

    public IdleTimeoutAttribute value(int timeout) {
        _timeout = timeout;
        return this;
    }

    public IdleTimeoutAttribute timeout(int timeout) {
        _timeout = timeout;
        return this;
    }

    public int getTimeout() {
        return _timeout;
    }
}
