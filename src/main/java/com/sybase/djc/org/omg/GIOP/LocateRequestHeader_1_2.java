/*
 * IDL struct holding an int request_id and a TargetAddress target, which default to 0 and null
 * when built without arguments.
 */
package com.sybase.djc.org.omg.GIOP;

public final class LocateRequestHeader_1_2 implements org.omg.CORBA.portable.IDLEntity {
    public int request_id = (int)0;
    public TargetAddress target = null;
    public LocateRequestHeader_1_2 () { } // ctor
    public LocateRequestHeader_1_2 (int _request_id, TargetAddress _target) {
        request_id = _request_id;
        target = _target;
    } // ctor

}
