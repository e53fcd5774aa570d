/*
 * Plain data carrier for a GIOP 1.0 reply header: service contexts, the request id being answered,
 * and a reply status typed with the 1.2 status enumeration; public fields start null or zero.
 */
package com.sybase.djc.org.omg.GIOP;

public final class ReplyHeader_1_0 implements org.omg.CORBA.portable.IDLEntity {
  // Instance Variables
    public com.sybase.djc.org.omg.IOP.ServiceContext[] service_context = null;   
    public int request_id = (int)0;   
    public com.sybase.djc.org.omg.GIOP.ReplyStatusType_1_2 reply_status = null;   
    
  // Constructors
  public ReplyHeader_1_0() {}
  
  public ReplyHeader_1_0(com.sybase.djc.org.omg.IOP.ServiceContext[] _service_context, int _request_id, com.sybase.djc.org.omg.GIOP.ReplyStatusType_1_2 _reply_status) {
    service_context = _service_context;
    request_id = _request_id;
    reply_status = _reply_status;
  }
}
