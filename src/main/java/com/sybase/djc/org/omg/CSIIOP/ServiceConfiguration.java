package com.sybase.djc.org.omg.CSIIOP;

/**
 * IDL struct: syntax is a ulong held in an int, and name is an octet sequence.
 */
public final class ServiceConfiguration implements org.omg.CORBA.portable.IDLEntity
{
    public int syntax = (int)0;
    public byte[] name = null;

    public ServiceConfiguration ()
    {
    } // ctor

    public ServiceConfiguration (int _syntax, byte[] _name)
    {
        syntax = _syntax;
        name = _name;
    } // ctor

} // class ServiceConfiguration
