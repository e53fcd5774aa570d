package com.sybase.djc.org.omg.Security;

/**
 * A sequence of IDL unsigned longs carried in a Java int array.
 */
public abstract class AuthenticationMethodListHelper
{
    private static String  _id = "IDL:omg.org/Security/AuthenticationMethodList:1.0";

    public static void insert (org.omg.CORBA.Any a, int[] that)
    {
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
        a.type (type ());
        write (out, that);
        a.read_value (out.create_input_stream (), type ());
    }

    public static int[] extract (org.omg.CORBA.Any a)
    {
        return read (a.create_input_stream ());
    }

    private static org.omg.CORBA.TypeCode __typeCode = null;
    synchronized public static org.omg.CORBA.TypeCode type ()
    {
        if (__typeCode == null)
        {
            __typeCode = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_ulong);
            __typeCode = org.omg.CORBA.ORB.init ().create_sequence_tc (0, __typeCode);
            __typeCode = org.omg.CORBA.ORB.init ().create_alias_tc (AuthenticationMethodListHelper.id (), "AuthenticationMethodList", __typeCode);
        }
        return __typeCode;
    }

    public static String id ()
    {
        return _id;
    }

    public static int[] read (org.omg.CORBA.portable.InputStream istream)
    {
        int[] value = null;
        int _len0 = istream.read_long ();
        value = new int[_len0];
        // Reads all elements in one bulk call, consuming exactly _len0 values.
        istream.read_ulong_array (value, 0, _len0);
        return value;
    }

    public static void write (org.omg.CORBA.portable.OutputStream ostream, int[] value)
    {
        ostream.write_long (value.length);
        // Values above 2^31-1 sit in the array as negatives (for example, 4294967295 is -1) and go
        // out with the same bits.
        ostream.write_ulong_array (value, 0, value.length);
    }

}
