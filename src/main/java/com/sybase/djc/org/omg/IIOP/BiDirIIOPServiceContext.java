/*
 * Plain IDL struct carrying an array of ListenPoint entries; the no-argument constructor leaves
 * listen_points null, and the other stores the given array reference as is.
 */
package com.sybase.djc.org.omg.IIOP;

public final class BiDirIIOPServiceContext implements org.omg.CORBA.portable.IDLEntity
{        
    //  Instance variables  //
    public com.sybase.djc.org.omg.IIOP.ListenPoint[] listen_points = null;

    //  Constructors //
    public BiDirIIOPServiceContext ()
    {
    } // ctor

    public BiDirIIOPServiceContext (com.sybase.djc.org.omg.IIOP.ListenPoint[] _listen_points)
    {
        listen_points = _listen_points;
    } // ctor

} // class BiDirIIOPServiceContext
