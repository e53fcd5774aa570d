package com.sybase.djc.org.omg.TimeBase;

public abstract class IntervalTHelper
{
    private static String  _id = "IDL:omg.org/TimeBase/IntervalT:1.0";

    public static void insert (org.omg.CORBA.Any a, com.sybase.djc.org.omg.TimeBase.IntervalT that)
    {
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
        a.type (type ());
        write (out, that);
        a.read_value (out.create_input_stream (), type ());
    }

    public static com.sybase.djc.org.omg.TimeBase.IntervalT extract (org.omg.CORBA.Any a)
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
                    // Set only when type() re-enters itself on this thread during construction. A
                    // recursive TypeCode for the id avoids endless recursion.
                    if (__active)
                    {
                        return org.omg.CORBA.ORB.init ().create_recursive_tc ( _id );
                    }
                    __active = true;
                    org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [2];
                    org.omg.CORBA.TypeCode _tcOf_members0 = null;
                    // Both bounds are unsigned 64-bit values held in Java longs, so values at or
                    // above 2^63 appear negative.
                    _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_ulonglong);
                    _members0[0] = new org.omg.CORBA.StructMember (
                        "lower_bound",
                        _tcOf_members0,
                        null);
                    _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_ulonglong);
                    _members0[1] = new org.omg.CORBA.StructMember (
                        "upper_bound",
                        _tcOf_members0,
                        null);
                    __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (IntervalTHelper.id (), "IntervalT", _members0);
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

    public static com.sybase.djc.org.omg.TimeBase.IntervalT read (org.omg.CORBA.portable.InputStream istream)
    {
        com.sybase.djc.org.omg.TimeBase.IntervalT value = new com.sybase.djc.org.omg.TimeBase.IntervalT ();
        // Bounds are copied as read, lower first. No ordering between the two bounds is enforced
        // here.
        value.lower_bound = istream.read_ulonglong ();
        value.upper_bound = istream.read_ulonglong ();
        return value;
    }

    /**
     * A null value throws NullPointerException.
     */
    public static void write (org.omg.CORBA.portable.OutputStream ostream, com.sybase.djc.org.omg.TimeBase.IntervalT value)
    {
        ostream.write_ulonglong (value.lower_bound);
        ostream.write_ulonglong (value.upper_bound);
    }

}
