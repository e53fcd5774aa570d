package com.sybase.djc.org.omg.TimeBase;

public abstract class UtcTHelper
{
    private static String  _id = "IDL:omg.org/TimeBase/UtcT:1.0";

    /**
     * Loads the Any by reading back what write produced, so write must emit the four members in
     * type()'s order.
     */
    public static void insert (org.omg.CORBA.Any a, com.sybase.djc.org.omg.TimeBase.UtcT that)
    {
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
        a.type (type ());
        write (out, that);
        a.read_value (out.create_input_stream (), type ());
    }

    public static com.sybase.djc.org.omg.TimeBase.UtcT extract (org.omg.CORBA.Any a)
    {
        return read (a.create_input_stream ());
    }

    private static org.omg.CORBA.TypeCode __typeCode = null;
    private static boolean __active = false;
    synchronized public static org.omg.CORBA.TypeCode type ()
    {
        if (__typeCode == null)
        {
            synchronized (org.omg.CORBA.TypeCode.class)
            {
                if (__typeCode == null)
                {
                    // True only while this thread is already building the TypeCode. Returning a
                    // recursive TypeCode for the id stops the loop.
                    if (__active)
                    {
                        return org.omg.CORBA.ORB.init ().create_recursive_tc ( _id );
                    }
                    __active = true;
                    // Four members in fixed order: time, inacclo, inacchi, tdf. read and write
                    // follow the same order.
                    org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [4];
                    org.omg.CORBA.TypeCode _tcOf_members0 = null;
                    // time is unsigned 64-bit stored in a long, so values at or above 2^63 appear
                    // negative.
                    _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_ulonglong);
                    _members0[0] = new org.omg.CORBA.StructMember (
                        "time",
                        _tcOf_members0,
                        null);
                    // inacclo is unsigned 32-bit in an int; for example 4294967295 reads as -1.
                    _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_ulong);
                    _members0[1] = new org.omg.CORBA.StructMember (
                        "inacclo",
                        _tcOf_members0,
                        null);
                    // inacchi is unsigned 16-bit in a short; for example 65535 reads as -1.
                    _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_ushort);
                    _members0[2] = new org.omg.CORBA.StructMember (
                        "inacchi",
                        _tcOf_members0,
                        null);
                    // tdf is the only signed member, so its Java value matches the wire value.
                    _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_short);
                    _members0[3] = new org.omg.CORBA.StructMember (
                        "tdf",
                        _tcOf_members0,
                        null);
                    __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (UtcTHelper.id (), "UtcT", _members0);
                    __active = false;
                }
            }
        }
        return __typeCode;
    }

    public static String id ()
    {
        return _id;
    }

    public static com.sybase.djc.org.omg.TimeBase.UtcT read (org.omg.CORBA.portable.InputStream istream)
    {
        com.sybase.djc.org.omg.TimeBase.UtcT value = new com.sybase.djc.org.omg.TimeBase.UtcT ();
        // The read order must match write and the member list; any swap misaligns the remaining
        // fields.
        value.time = istream.read_ulonglong ();
        value.inacclo = istream.read_ulong ();
        value.inacchi = istream.read_ushort ();
        value.tdf = istream.read_short ();
        return value;
    }

    /**
     * A null value throws NullPointerException before anything is written.
     */
    public static void write (org.omg.CORBA.portable.OutputStream ostream, com.sybase.djc.org.omg.TimeBase.UtcT value)
    {
        ostream.write_ulonglong (value.time);
        ostream.write_ulong (value.inacclo);
        ostream.write_ushort (value.inacchi);
        ostream.write_short (value.tdf);
    }

}
