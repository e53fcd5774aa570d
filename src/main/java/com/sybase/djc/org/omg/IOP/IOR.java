package com.sybase.djc.org.omg.IOP;

public final class IOR implements org.omg.CORBA.portable.IDLEntity
{
    public String type_id = null;
    /**
     * Stays null until set; IORHelper.write dereferences it, so set it before writing.
     */
    public com.sybase.djc.org.omg.IOP.TaggedProfile[] profiles = null;

    public IOR ()
    {
    } // ctor

    public IOR (String _type_id, com.sybase.djc.org.omg.IOP.TaggedProfile[] _profiles)
    {
        type_id = _type_id;
        profiles = _profiles;
    } // ctor

} // class IOR
