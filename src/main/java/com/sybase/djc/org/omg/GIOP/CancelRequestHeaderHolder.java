/*
 * Wraps one CancelRequestHeader so it can be passed as an out or inout argument; reading, writing
 * and type lookup all delegate to CancelRequestHeaderHelper, and each _read replaces value.
 */
package com.sybase.djc.org.omg.GIOP;

import org.omg.CORBA.TypeCode;

public final class CancelRequestHeaderHolder implements org.omg.CORBA.portable.Streamable {
    public CancelRequestHeader value = null;

    public CancelRequestHeaderHolder () {
    }
    public CancelRequestHeaderHolder (CancelRequestHeader initialValue) {
        value = initialValue;
    }
    public void _read (org.omg.CORBA.portable.InputStream i) {
        value = CancelRequestHeaderHelper.read (i);
    }
    public void _write (org.omg.CORBA.portable.OutputStream o) {
        CancelRequestHeaderHelper.write (o,value);
    }
    public TypeCode _type () {
        return CancelRequestHeaderHelper.type ();
    }
}
