/*
 * IDL struct pairing an int request_id with a locate_status typed as LocateStatusType_1_2; both
 * default to 0 and null.
 */
package com.sybase.djc.org.omg.GIOP;

public final class LocateReplyHeader_1_0 implements org.omg.CORBA.portable.IDLEntity {
    public int request_id = (int)0;
    public LocateStatusType_1_2 locate_status = null;
    public LocateReplyHeader_1_0 () { } // ctor
    public LocateReplyHeader_1_0 (int _request_id, LocateStatusType_1_2 _locate_status) {
        request_id = _request_id;
        locate_status = _locate_status;
    } // ctor

}
