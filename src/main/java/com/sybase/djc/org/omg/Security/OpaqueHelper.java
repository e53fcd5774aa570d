package com.sybase.djc.org.omg.Security;

/**
 * Opaque is an alias for an unbounded octet sequence: a long count, then the raw bytes.
 */
public abstract class OpaqueHelper
{
    private static String  _id = "IDL:omg.org/Security/Opaque:1.0";

    public static void insert (org.omg.CORBA.Any a, byte[] that)
    {
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
        a.type (type ());
        write (out, that);
        a.read_value (out.create_input_stream (), type ());
    }

    public static byte[] extract (org.omg.CORBA.Any a)
    {
        return read (a.create_input_stream ());
    }

    private static org.omg.CORBA.TypeCode __typeCode = null;
    synchronized public static org.omg.CORBA.TypeCode type ()
    {
        if (__typeCode == null)
        {
            __typeCode = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_octet);
            __typeCode = org.omg.CORBA.ORB.init ().create_sequence_tc (0, __typeCode);
            __typeCode = org.omg.CORBA.ORB.init ().create_alias_tc (OpaqueHelper.id (), "Opaque", __typeCode);
        }
        return __typeCode;
    }

    public static String id ()
    {
        return _id;
    }

    public static byte[] read (org.omg.CORBA.portable.InputStream istream)
    {
        byte[] value = null;
        // A negative count throws NegativeArraySizeException. A count of zero gives an empty array
        // without reading any bytes.
        int _len0 = istream.read_long ();
        value = new byte[_len0];
        istream.read_octet_array (value, 0, _len0);
        return value;
    }

    public static void write (org.omg.CORBA.portable.OutputStream ostream, byte[] value)
    {
        ostream.write_long (value.length);
        // The bytes go out as one block; a 3-byte array writes the count 3, then those 3 bytes.
        ostream.write_octet_array (value, 0, value.length);
    }

}
