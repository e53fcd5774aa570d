/*
 * Wraps one FragmentHeader_1_2 for use as an out or inout argument; _read, _write and _type all go
 * through FragmentHeader_1_2Helper, and each _read overwrites value with the decoded struct.
 */
package com.sybase.djc.org.omg.GIOP;

import org.omg.CORBA.TypeCode;

public final class FragmentHeader_1_2Holder implements org.omg.CORBA.portable.Streamable {
    public FragmentHeader_1_2 value = null;

    public FragmentHeader_1_2Holder () {
    }
    public FragmentHeader_1_2Holder (FragmentHeader_1_2 initialValue) {
        value = initialValue;
    }
    public void _read (org.omg.CORBA.portable.InputStream i) {
        value = FragmentHeader_1_2Helper.read (i);
    }
    public void _write (org.omg.CORBA.portable.OutputStream o) {
        FragmentHeader_1_2Helper.write (o,value);
    }
    public TypeCode _type () {
        return FragmentHeader_1_2Helper.type ();
    }
}
