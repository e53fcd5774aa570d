package com.sybase.djc.org.omg.GIOP;

public final class Version implements org.omg.CORBA.portable.IDLEntity
{
    /**
     * major and minor each go on the wire as one octet.
     */
    public byte major = (byte)0;
    public byte minor = (byte)0;

    public Version ()
    {
    } // ctor

    public Version (byte _major, byte _minor)
    {
        major = _major;
        minor = _minor;
    } // ctor

} // class Version
