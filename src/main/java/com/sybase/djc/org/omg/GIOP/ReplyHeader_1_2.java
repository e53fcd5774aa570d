/*
 * Plain data carrier for a GIOP 1.2 reply header holding the request id, the reply status and
 * service contexts; fields are public.
 */
package com.sybase.djc.org.omg.GIOP;

public final class ReplyHeader_1_2 implements org.omg.CORBA.portable.IDLEntity {
    /** member variables  */
    public int request_id = (int)0;   
    public com.sybase.djc.org.omg.GIOP.ReplyStatusType_1_2 reply_status = null;   
    public com.sybase.djc.org.omg.IOP.ServiceContext[] service_context = null;  
    /** constructors  */
    public ReplyHeader_1_2() { }
  
    /**
     * Takes request_id, status and contexts in that order, unlike the 1.0 header's constructor,
     * which puts contexts first.
     */
    public ReplyHeader_1_2(
        int _request_id,
        com.sybase.djc.org.omg.GIOP.ReplyStatusType_1_2 _reply_status,
        com.sybase.djc.org.omg.IOP.ServiceContext[] _service_context
    ) {
    request_id = _request_id;
    reply_status = _reply_status;
    service_context = _service_context;
  }
}
