/*
 * IDL struct pairing an IOR with an int selected_profile_index; the constructor keeps the given
 * IOR reference, and the defaults are 0 and null.
 */
package com.sybase.djc.org.omg.GIOP;

import com.sybase.djc.org.omg.IOP.IOR;

public final class IORAddressingInfo implements org.omg.CORBA.portable.IDLEntity {
    public int selected_profile_index = (int)0;
    public IOR ior = null;
    public IORAddressingInfo () { } // ctor
    public IORAddressingInfo (int _selected_profile_index, IOR _ior) {
        selected_profile_index = _selected_profile_index;
        ior = _ior;
    } // ctor

}
