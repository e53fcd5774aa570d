/*
 * Holds one LocateStatusType_1_2 for out and inout parameters; _read, _write and _type all go
 * through LocateStatusType_1_2Helper, and _read overwrites value with the decoded instance.
 */
package com.sybase.djc.org.omg.GIOP;

import org.omg.CORBA.TypeCode;

public final class LocateStatusType_1_2Holder implements org.omg.CORBA.portable.Streamable {
    public LocateStatusType_1_2 value = null;

    public LocateStatusType_1_2Holder () {
    }
    public LocateStatusType_1_2Holder (LocateStatusType_1_2 initialValue) {
        value = initialValue;
    }
    public void _read (org.omg.CORBA.portable.InputStream i) {
        value = LocateStatusType_1_2Helper.read (i);
    }
    public void _write (org.omg.CORBA.portable.OutputStream o) {
        LocateStatusType_1_2Helper.write (o,value);
    }
    public TypeCode _type () {
        return LocateStatusType_1_2Helper.type ();
    }
}
