/*
 * Lets a ProfileBody_1_1 be passed as an out or inout argument through its value field; encoding,
 * decoding and the TypeCode come from ProfileBody_1_1Helper, whose write needs value and both its
 * arrays non-null.
 */
package com.sybase.djc.org.omg.IIOP;

public final class ProfileBody_1_1Holder implements org.omg.CORBA.portable.Streamable
{
    public ProfileBody_1_1 value = null;

    public ProfileBody_1_1Holder ()
    {
    }
    

    public ProfileBody_1_1Holder (ProfileBody_1_1 initialValue)
    {
        value = initialValue;
    }
        

    public void _read (org.omg.CORBA.portable.InputStream i)
    {
        value = ProfileBody_1_1Helper.read (i);
    }


    public void _write (org.omg.CORBA.portable.OutputStream o)
    {
        ProfileBody_1_1Helper.write (o,value);
    }
    

    public org.omg.CORBA.TypeCode _type ()
    {
        return ProfileBody_1_1Helper.type ();
    }


} // class ProfileBody_1_1Holder
