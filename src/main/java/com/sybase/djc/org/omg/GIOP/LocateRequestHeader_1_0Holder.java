/*
 * Wraps one LocateRequestHeader_1_0 for use as an out or inout argument; reading, writing and type
 * lookup all delegate to LocateRequestHeader_1_0Helper, and each _read overwrites value with the
 * newly decoded header.
 */
package com.sybase.djc.org.omg.GIOP;

import org.omg.CORBA.TypeCode;

public final class LocateRequestHeader_1_0Holder implements org.omg.CORBA.portable.Streamable {
    public LocateRequestHeader_1_0 value = null;

    public LocateRequestHeader_1_0Holder () {
    }
    public LocateRequestHeader_1_0Holder (LocateRequestHeader_1_0 initialValue) {
        value = initialValue;
    }
    public void _read (org.omg.CORBA.portable.InputStream i) {
        value = LocateRequestHeader_1_0Helper.read (i);
    }
    public void _write (org.omg.CORBA.portable.OutputStream o) {
        LocateRequestHeader_1_0Helper.write (o,value);
    }
    public TypeCode _type () {
        return LocateRequestHeader_1_0Helper.type ();
    }
}
