package com.sybase.djc.org.omg.IOP;

public final class TaggedProfile implements org.omg.CORBA.portable.IDLEntity
{
    /**
     * Unsigned 32-bit tag held in a signed int; tags above 2147483647 read negative.
     */
    public int tag = (int)0;
    public byte[] profile_data = null;

    public TaggedProfile ()
    {
    } // ctor

    public TaggedProfile (int _tag, byte[] _profile_data)
    {
        tag = _tag;
        profile_data = _profile_data;
    } // ctor

} // class TaggedProfile
