/*
 * Wraps one IORAddressingInfo for use as an out or inout argument; _read, _write and _type all
 * delegate to IORAddressingInfoHelper, and each _read replaces value with the decoded struct.
 */
package com.sybase.djc.org.omg.GIOP;

import org.omg.CORBA.TypeCode;

public final class IORAddressingInfoHolder implements org.omg.CORBA.portable.Streamable {
    public IORAddressingInfo value = null;

    public IORAddressingInfoHolder () {
    }
    public IORAddressingInfoHolder (IORAddressingInfo initialValue) {
        value = initialValue;
    }
    public void _read (org.omg.CORBA.portable.InputStream i) {
        value = IORAddressingInfoHelper.read (i);
    }
    public void _write (org.omg.CORBA.portable.OutputStream o) {
        IORAddressingInfoHelper.write (o,value);
    }
    public TypeCode _type () {
        return IORAddressingInfoHelper.type ();
    }
}
