/*
 * Plain data carrier for a GIOP 1.0 request header: service contexts, request id, whether a reply
 * is expected, the target object key, the operation name and the requesting principal bytes;
 * fields start as null, zero or false.
 */
package com.sybase.djc.org.omg.GIOP;

public final class RequestHeader_1_0 implements org.omg.CORBA.portable.IDLEntity {
  // Instance Variables
    public com.sybase.djc.org.omg.IOP.ServiceContext[] service_context = null;   
    public int request_id = (int)0;   
    public boolean response_expected = false;   
    public byte[] object_key = null;   
    public String operation = null;   
    public byte[] requesting_principal = null;   
    
  // Constructors
  public RequestHeader_1_0() {}
  
  /**
   * Stores the given array references directly, so the caller and the header share the same
   * arrays.
   */
  public RequestHeader_1_0(com.sybase.djc.org.omg.IOP.ServiceContext[] _service_context, int _request_id, boolean _response_expected, byte[] _object_key, String _operation, byte[] _requesting_principal) {
    service_context = _service_context;
    request_id = _request_id;
    response_expected = _response_expected;
    object_key = _object_key;
    operation = _operation;
    requesting_principal = _requesting_principal;
  }
}
