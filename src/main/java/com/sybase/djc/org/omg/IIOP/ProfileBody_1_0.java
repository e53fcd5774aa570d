/*
 * Mutable struct of a Version, a host, a port and raw object key bytes; the full constructor
 * stores each argument directly, including the object_key array reference.
 */
package com.sybase.djc.org.omg.IIOP;

public final class ProfileBody_1_0 implements org.omg.CORBA.portable.IDLEntity 
{
    public Version iiop_version = null;
    public String host = null;
    public short port = 0;
    public byte[] object_key = null;
    
    public ProfileBody_1_0 () 
    {
    } // ctor


    public ProfileBody_1_0 
        (
         Version _iiop_version,
         String _host,
         short _port,
         byte[] _object_key
         )
    {
        iiop_version = _iiop_version;
        host = _host;
        port = _port;
        object_key = _object_key;
    } // ctor


} // class ProfileBody_1_0
