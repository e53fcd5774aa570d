/*
 * IDL struct holding a request_id and an object_key byte array; the constructor keeps the caller's
 * array itself rather than a copy.
 */
package com.sybase.djc.org.omg.GIOP;

public final class LocateRequestHeader_1_0 implements org.omg.CORBA.portable.IDLEntity {
    public int request_id = (int)0;
    public byte[] object_key = null;
    public LocateRequestHeader_1_0 () { } // ctor
    public LocateRequestHeader_1_0 (int _request_id, byte[] _object_key) {
        request_id = _request_id;
        object_key = _object_key;
    } // ctor

}
