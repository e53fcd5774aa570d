/*
 * Same fields as ProfileBody_1_0 plus a trailing array of TaggedComponent entries;
 * ProfileBody_1_1Helper encodes the five fields in declaration order. Fields start null or 0, and
 * the full constructor keeps the given array references.
 */
package com.sybase.djc.org.omg.IIOP;

public final class ProfileBody_1_1 implements org.omg.CORBA.portable.IDLEntity 
{
    public Version iiop_version = null;
    public String host = null;
    public short port = 0;
    public byte[] object_key = null;
    public com.sybase.djc.org.omg.IOP.TaggedComponent[] components = null;
    
    public ProfileBody_1_1 () 
    {
    } // ctor


    public ProfileBody_1_1 
        (
         Version _iiop_version,
         String _host,
         short _port,
         byte[] _object_key,
         com.sybase.djc.org.omg.IOP.TaggedComponent[] _components
         )
    {
        iiop_version = _iiop_version;
        host = _host;
        port = _port;
        object_key = _object_key;
        components = _components;
    } // ctor


} // class ProfileBody_1_1
