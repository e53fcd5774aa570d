/*
 * Wraps one LocateReplyHeader_1_0 for use as an out or inout argument; reading, writing and type
 * lookup all delegate to LocateReplyHeader_1_0Helper, and each _read replaces value with the
 * decoded header.
 */
package com.sybase.djc.org.omg.GIOP;

import org.omg.CORBA.TypeCode;

public final class LocateReplyHeader_1_0Holder implements org.omg.CORBA.portable.Streamable {
    public LocateReplyHeader_1_0 value = null;

    public LocateReplyHeader_1_0Holder () {
    }
    public LocateReplyHeader_1_0Holder (LocateReplyHeader_1_0 initialValue) {
        value = initialValue;
    }
    public void _read (org.omg.CORBA.portable.InputStream i) {
        value = LocateReplyHeader_1_0Helper.read (i);
    }
    public void _write (org.omg.CORBA.portable.OutputStream o) {
        LocateReplyHeader_1_0Helper.write (o,value);
    }
    public TypeCode _type () {
        return LocateReplyHeader_1_0Helper.type ();
    }
}
