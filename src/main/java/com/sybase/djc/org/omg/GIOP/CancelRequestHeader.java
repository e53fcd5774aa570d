/*
 * Plain IDL struct holding one int, request_id, which stays 0 when built with the no-argument
 * constructor.
 */
package com.sybase.djc.org.omg.GIOP;

public final class CancelRequestHeader implements org.omg.CORBA.portable.IDLEntity {
    public int request_id = (int)0;
    public CancelRequestHeader () { } // ctor
    public CancelRequestHeader (int _request_id) {
        request_id = _request_id;
    } // ctor

}
