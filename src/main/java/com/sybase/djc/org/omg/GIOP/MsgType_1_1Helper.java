package com.sybase.djc.org.omg.GIOP;

/**
 * Marshals the MsgType_1_1 enum as a ulong ordinal.
 */
public abstract class MsgType_1_1Helper
{
    private static String  _id = "IDL:omg.org/GIOP/MsgType_1_1:1.0";

    public static void insert (org.omg.CORBA.Any a, com.sybase.djc.org.omg.GIOP.MsgType_1_1 that)
    {
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
        a.type (type ());
        write (out, that);
        a.read_value (out.create_input_stream (), type ());
    }

    public static com.sybase.djc.org.omg.GIOP.MsgType_1_1 extract (org.omg.CORBA.Any a)
    {
        return read (a.create_input_stream ());
    }

    private static org.omg.CORBA.TypeCode __typeCode = null;
    synchronized public static org.omg.CORBA.TypeCode type ()
    {
        if (__typeCode == null)
        {
            // Position in this array is the wire ordinal: Request is 0 and Fragment is 7. Only
            // appending new labels keeps existing values meaning the same.
            __typeCode = org.omg.CORBA.ORB.init ().create_enum_tc (MsgType_1_1Helper.id (), "MsgType_1_1", new String[] { "Request", "Reply", "CancelRequest", "LocateRequest", "LocateReply", "CloseConnection", "MessageError", "Fragment" } );
        }
        return __typeCode;
    }

    public static String id ()
    {
        return _id;
    }

    public static com.sybase.djc.org.omg.GIOP.MsgType_1_1 read (org.omg.CORBA.portable.InputStream istream)
    {
        return com.sybase.djc.org.omg.GIOP.MsgType_1_1.from_int (istream.read_ulong ());
    }

    public static void write (org.omg.CORBA.portable.OutputStream ostream, com.sybase.djc.org.omg.GIOP.MsgType_1_1 value)
    {
        ostream.write_ulong (value.value ());
    }

}
