/*
 * Plain IDL struct holding one int, request_id, which stays 0 when built with the no-argument
 * constructor.
 */
package com.sybase.djc.org.omg.GIOP;

public final class FragmentHeader_1_2 implements org.omg.CORBA.portable.IDLEntity {
    public int request_id = (int)0;
    public FragmentHeader_1_2 () { } // ctor
    public FragmentHeader_1_2 (int _request_id) {
        request_id = _request_id;
    } // ctor

}
