package com.sybase.djc.org.omg.IOP;

/**
 * A tagged block of data sent with a request or reply; the id says how to read the data.
 */
public final class ServiceContext implements org.omg.CORBA.portable.IDLEntity
{
    /**
     * Carries an unsigned 32-bit id in a signed int; values above 2147483647 appear negative, e.g.
     * 0xFFFFFFFF reads as -1.
     */
    public int context_id = (int)0;
    public byte[] context_data = null;

    public ServiceContext ()
    {
    } // ctor

    public ServiceContext (int _context_id, byte[] _context_data)
    {
        context_id = _context_id;
        context_data = _context_data;
    } // ctor

} // class ServiceContext
