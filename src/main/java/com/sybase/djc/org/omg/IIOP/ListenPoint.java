/*
 * Mutable IDL struct pairing a host name with a port held in a Java short; host defaults to null
 * and port to 0.
 */
package com.sybase.djc.org.omg.IIOP;

public final class ListenPoint implements org.omg.CORBA.portable.IDLEntity
{
    //  Instance variables  //
    public String host = null; 
    public short port = 0; 

    //  Constructors //
    public ListenPoint ()
    {
    } // ctor

    public ListenPoint (String _host, short _port)
    {
        host = _host;
        port = _port;
    } // ctor
} // class ListenPoint
