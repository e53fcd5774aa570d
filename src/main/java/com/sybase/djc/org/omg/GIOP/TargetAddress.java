package com.sybase.djc.org.omg.GIOP;

import org.omg.CORBA.BAD_OPERATION;

/**
 * Union keyed by an addressing disposition: KeyAddr (0) holds the object key, ProfileAddr (1) a
 * tagged profile, ReferenceAddr (2) an IOR with the index of the profile chosen from it. Each getter
 * throws BAD_OPERATION when another branch is active.
 */
final public class TargetAddress implements org.omg.CORBA.portable.IDLEntity
{

    /**
     * A new TargetAddress reports KeyAddr with a null value, so object_key() returns null until a
     * setter is called.
     */
    private short _switch = KeyAddr.value;
    /**
     * Holds a byte[], a TaggedProfile or an IORAddressingInfo, depending on _switch.
     */
    private java.lang.Object _object;

    public TargetAddress ()
    {
    }

    public short discriminator ()
    {
        return _switch;
    }

    public byte[] object_key ()
    {
        if (_switch == KeyAddr.value)
            return (byte[])_object;
        else
            throw new BAD_OPERATION();
    }

    /**
     * Each setter switches the active branch and replaces the held value. The previous branch's
     * value is dropped.
     */
    public void object_key (byte[] value)
    {
        _switch = KeyAddr.value;
        _object = value;
    }

    public com.sybase.djc.org.omg.IOP.TaggedProfile profile ()
    {
        if (_switch == ProfileAddr.value)
            return (com.sybase.djc.org.omg.IOP.TaggedProfile)_object;
        else
            throw new BAD_OPERATION();
    }

    public void profile (com.sybase.djc.org.omg.IOP.TaggedProfile value)
    {
        _switch = ProfileAddr.value;
        _object = value;
    }

    public IORAddressingInfo ior ()
    {
        if (_switch == ReferenceAddr.value)
            return (IORAddressingInfo)_object;
        else
            throw new BAD_OPERATION();
    }

    public void ior (IORAddressingInfo value)
    {
        _switch = ReferenceAddr.value;
        _object = value;
    }

}
