/*
 * Holder that lets a BiDirIIOPServiceContext be passed as a CORBA out or inout argument, with the
 * result read back from the public value field. _read, _write and _type each delegate to the
 * matching BiDirIIOPServiceContextHelper method.
 */
package com.sybase.djc.org.omg.IIOP;

public final class BiDirIIOPServiceContextHolder implements org.omg.CORBA.portable.Streamable {
    //  Instance variables  //
    public BiDirIIOPServiceContext value = null;

    //  Constructors //
    public BiDirIIOPServiceContextHolder ()
    {
    }
    public BiDirIIOPServiceContextHolder (BiDirIIOPServiceContext initialValue)
    {
        value = initialValue;
    }

    public void _read (org.omg.CORBA.portable.InputStream i)
    {
         value = BiDirIIOPServiceContextHelper.read (i);
    }

    public void _write (org.omg.CORBA.portable.OutputStream o)
    {
        BiDirIIOPServiceContextHelper.write (o, value);
    }

    public org.omg.CORBA.TypeCode _type ()
    {
        return BiDirIIOPServiceContextHelper.type ();
    }

}
