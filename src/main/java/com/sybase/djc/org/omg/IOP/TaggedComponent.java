package com.sybase.djc.org.omg.IOP;

public final class TaggedComponent implements org.omg.CORBA.portable.IDLEntity
{
    /**
     * Unsigned 32-bit tag held in a signed int; 0xFFFFFFFF shows as -1.
     */
    public int tag = (int)0;
    public byte[] component_data = null;

    public TaggedComponent ()
    {
    } // ctor

    public TaggedComponent (int _tag, byte[] _component_data)
    {
        tag = _tag;
        component_data = _component_data;
    } // ctor

} // class TaggedComponent
