/*
 * Mutable struct of two byte fields, major and minor, both 0 unless set by the two-argument
 * constructor.
 */
package com.sybase.djc.org.omg.IIOP;

public final class Version implements org.omg.CORBA.portable.IDLEntity
{        
    //  Instance variables  //
    public byte major = 0;
    public byte minor = 0; 

    //  Constructors //
    public Version ()
    {
    } // ctor

    public Version (byte _major, byte _minor)
    {
        major = _major;
        minor = _minor;
    } // ctor

} // class Version
