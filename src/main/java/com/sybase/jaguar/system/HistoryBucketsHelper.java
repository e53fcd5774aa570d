/*
 * Marshals a long[] as a CORBA sequence: write puts the element count as a ulong and then each
 * element as a longlong, and read reverses that in the same order. insert and extract pass this
 * same encoding through an Any tagged with the sequence TypeCode from type().
 */
package com.sybase.jaguar.system;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class HistoryBucketsHelper
{
    public static TypeCode _type = null;
    public static long[] read(InputStream in)
    {
        // The count lands in a Java int, so a ulong above Integer.MAX_VALUE turns negative and the
        // array allocation fails.
        int _len0 = in.read_ulong();
        long result[] = new long[_len0];
        for (int i = 0 ; i < _len0 ; i++)
            result[i] = in.read_longlong();

        return result;
    }
    public static void write(OutputStream out, long[] s)
    {
        // A null array goes out as a zero-length sequence, so the reader gets an empty array, not
        // null.
        if (s == null)
            s = new long[0];

        int len = s.length;
        out.write_ulong(len);
        for (int i = 0 ; i < len ; i++)
            out.write_longlong(s[i]);
    }
    public static TypeCode type()
    {
        if (_type == null)
        {
            ORB _orb = ORB.init();
            // Bound 0 makes the sequence unbounded; the result is cached in _type after the first
            // call.
            _type = _orb.create_sequence_tc(0, _orb.get_primitive_tc(TCKind.tk_longlong));
        }
        return _type;
    }
    public static void insert(Any any, long[] s)
    {
        OutputStream out = any.create_output_stream();
        write(out, s);
        any.read_value(out.create_input_stream(), type());
    }
    public static long[] extract(Any any)
    {
        if (!any.type().equal(type()))
            throw new BAD_OPERATION();
        return read(any.create_input_stream());
    }
    public static String id()
    {
        return "IDL:Jaguar/HistoryBuckets:1.0";
    }
}
