/*
 * IDL struct with an int request_id and a LocateStatusType_1_2 locate_status, defaulting to 0 and
 * null until the two-argument constructor sets them.
 */
package com.sybase.djc.org.omg.GIOP;

public final class LocateReplyHeader_1_2 implements org.omg.CORBA.portable.IDLEntity {
    public int request_id = (int)0;
    public LocateStatusType_1_2 locate_status = null;
    public LocateReplyHeader_1_2 () { } // ctor
    public LocateReplyHeader_1_2 (int _request_id, LocateStatusType_1_2 _locate_status) {
        request_id = _request_id;
        locate_status = _locate_status;
    } // ctor

}
