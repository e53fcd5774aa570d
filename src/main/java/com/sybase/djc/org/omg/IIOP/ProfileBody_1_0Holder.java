/*
 * Holder that carries a ProfileBody_1_0 through out and inout parameters; _read assigns value from
 * ProfileBody_1_0Helper.read, _write sends the current value to ProfileBody_1_0Helper.write, and
 * _type reports that helper's TypeCode.
 */
package com.sybase.djc.org.omg.IIOP;

public final class ProfileBody_1_0Holder implements org.omg.CORBA.portable.Streamable 
{
    public ProfileBody_1_0 value = null;

    public ProfileBody_1_0Holder ()
    {
    }
    

    public ProfileBody_1_0Holder (ProfileBody_1_0 initialValue)
    {
        value = initialValue;
    }
        

    public void _read (org.omg.CORBA.portable.InputStream i)
    {
        value = ProfileBody_1_0Helper.read (i);
    }


    public void _write (org.omg.CORBA.portable.OutputStream o)
    {
        ProfileBody_1_0Helper.write (o,value);
    }

        
    public org.omg.CORBA.TypeCode _type ()
    {
        return ProfileBody_1_0Helper.type ();
    }


} // class ProfileBody_1_0Holder
