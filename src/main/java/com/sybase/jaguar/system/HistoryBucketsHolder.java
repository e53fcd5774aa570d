/*
 * Carries a long[] through out and inout arguments, reading and writing it with
 * HistoryBucketsHelper so holder and helper share one wire format.
 */
package com.sybase.jaguar.system;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class HistoryBucketsHolder implements Streamable
{
    /**
     * Left null by the no-argument constructor; writing it then sends an empty sequence.
     */
    public long value[] ;
    public HistoryBucketsHolder()
    {
    }
    public HistoryBucketsHolder(long[] initial)
    {
        value = initial;
    }
    public TypeCode _type()
    {
        return HistoryBucketsHelper.type();
    }
    public void _read(InputStream in)
    {
        value = HistoryBucketsHelper.read(in);
    }
    public void _write(OutputStream out)
    {
        HistoryBucketsHelper.write(out,value);
    }
}
