/*
 * Out and inout holder for a Version; value is what _read fills from VersionHelper.read and what
 * _write hands to VersionHelper.write, and _type returns VersionHelper's TypeCode.
 */
package com.sybase.djc.org.omg.IIOP;

public final class VersionHolder implements org.omg.CORBA.portable.Streamable
{
    public Version value = null;

    public VersionHolder ()
    {
    }

    public VersionHolder (Version initialValue)
    {
        value = initialValue;
    }

    public void _read (org.omg.CORBA.portable.InputStream i)
    {
         value = VersionHelper.read (i);
    }

    public void _write (org.omg.CORBA.portable.OutputStream o)
    {
        VersionHelper.write (o, value);
    }

    public org.omg.CORBA.TypeCode _type ()
    {
        return VersionHelper.type ();
    }
}
