package com.sybase.djc.org.omg.CosNaming;

/**
 * One component of a CosNaming name. id and kind both start null.
 */
public final class NameComponent implements org.omg.CORBA.portable.IDLEntity
{
    public String id = null;
    public String kind = null;

    public NameComponent ()
    {
    } // ctor

    public NameComponent (String _id, String _kind)
    {
        id = _id;
        kind = _kind;
    } // ctor

} // class NameComponent
