package com.sybase.djc.org.omg.Security;

public final class ExtensibleFamily implements org.omg.CORBA.portable.IDLEntity
{
    /**
     * IDL unsigned shorts held as Java shorts, so 65535 is stored as -1.
     */
    public short family_definer = (short)0;
    public short family = (short)0;

    public ExtensibleFamily ()
    {
    } // ctor

    public ExtensibleFamily (short _family_definer, short _family)
    {
        family_definer = _family_definer;
        family = _family;
    } // ctor

} // class ExtensibleFamily
