/*
 * Plain data carrier for a GIOP 1.1 request header, holding the same fields as the 1.0 header plus
 * a reserved byte array; all fields are public and start null, zero or false.
 */
package com.sybase.djc.org.omg.GIOP;

public final class RequestHeader_1_1 implements org.omg.CORBA.portable.IDLEntity {
  // Instance Variables
    public com.sybase.djc.org.omg.IOP.ServiceContext[] service_context = null;   
    public int request_id = (int)0;   
    public boolean response_expected = false;   
    public byte[] reserved = null;   
    public byte[] object_key = null;   
    public String operation = null;   
    public byte[] requesting_principal = null;   
    
  // Constructors
  public RequestHeader_1_1() {}
  
  /**
   * The extra reserved argument sits between response_expected and object_key, matching the field
   * order; array references are stored as passed rather than copied.
   */
  public RequestHeader_1_1(com.sybase.djc.org.omg.IOP.ServiceContext[] _service_context, int _request_id, boolean _response_expected, byte[] _reserved, byte[] _object_key, String _operation, byte[] _requesting_principal) {
    service_context = _service_context;
    request_id = _request_id;
    response_expected = _response_expected;
    reserved = _reserved;
    object_key = _object_key;
    operation = _operation;
    requesting_principal = _requesting_principal;
  }
}
