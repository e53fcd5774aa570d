package com.sybase.djc.org.omg.GIOP;

/**
 * Request header for 1.2: response_flags replaces response_expected, the target is a TargetAddress
 * union instead of a bare object key, and the service contexts come last.
 */
public final class RequestHeader_1_2 implements org.omg.CORBA.portable.IDLEntity
{
    public int request_id = (int)0;
    public byte response_flags = (byte)0;
    /**
     * Three reserved octets.
     */
    public byte[] reserved = null;
    public com.sybase.djc.org.omg.GIOP.TargetAddress target = null;
    public String operation = null;
    public com.sybase.djc.org.omg.IOP.ServiceContext[] service_context = null;

    public RequestHeader_1_2 ()
    {
    } // ctor

    public RequestHeader_1_2 (int _request_id, byte _response_flags, byte[] _reserved, com.sybase.djc.org.omg.GIOP.TargetAddress _target, String _operation, com.sybase.djc.org.omg.IOP.ServiceContext[] _service_context)
    {
        request_id = _request_id;
        response_flags = _response_flags;
        reserved = _reserved;
        target = _target;
        operation = _operation;
        service_context = _service_context;
    } // ctor

} // class RequestHeader_1_2
