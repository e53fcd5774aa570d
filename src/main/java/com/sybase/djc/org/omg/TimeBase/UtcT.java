package com.sybase.djc.org.omg.TimeBase;

public final class UtcT implements org.omg.CORBA.portable.IDLEntity
{
    /**
     * Unsigned IDL fields sit in signed Java types of the same width, so large values appear
     * negative.
     */
    public long time = (long)0;
    public int inacclo = (int)0;
    public short inacchi = (short)0;
    public short tdf = (short)0;

    public UtcT ()
    {
    } // ctor

    public UtcT (long _time, int _inacclo, short _inacchi, short _tdf)
    {
        time = _time;
        inacclo = _inacclo;
        inacchi = _inacchi;
        tdf = _tdf;
    } // ctor

} // class UtcT
