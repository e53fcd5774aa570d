package com.sybase.djc.org.omg.GIOP;

/**
 * Marshals ReplyHeader_1_0. Its wire order is service_context, request_id, reply_status, whereas
 * ReplyHeader_1_2 puts service_context last.
 */
public abstract class ReplyHeader_1_0Helper
{
    private static String  _id = "IDL:omg.org/GIOP/ReplyHeader_1_0:1.0";

    public static void insert (org.omg.CORBA.Any a, com.sybase.djc.org.omg.GIOP.ReplyHeader_1_0 that)
    {
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
        a.type (type ());
        write (out, that);
        a.read_value (out.create_input_stream (), type ());
    }

    public static com.sybase.djc.org.omg.GIOP.ReplyHeader_1_0 extract (org.omg.CORBA.Any a)
    {
        return read (a.create_input_stream ());
    }

    private static org.omg.CORBA.TypeCode __typeCode = null;
    private static boolean __active = false;
    /**
     * Cached after the first build. The member TypeCodes come from other helpers; if one of them
     * leads back to this id mid-build, __active returns a recursive TypeCode instead of recursing.
     */
    synchronized public static org.omg.CORBA.TypeCode type ()
    {
        if (__typeCode == null)
        {
            synchronized (org.omg.CORBA.TypeCode.class)
            {
                if (__typeCode == null)
                {
                    if (__active)
                    {
                        return org.omg.CORBA.ORB.init ().create_recursive_tc ( _id );
                    }
                    __active = true;
                    // Member order here must match read and write, because an Any decodes by
                    // walking these members in sequence.
                    org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [3];
                    org.omg.CORBA.TypeCode _tcOf_members0 = null;
                    _tcOf_members0 = com.sybase.djc.org.omg.IOP.ServiceContextListHelper.type ();
                    _members0[0] = new org.omg.CORBA.StructMember (
                        "service_context",
                        _tcOf_members0,
                        null);
                    _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_ulong);
                    _members0[1] = new org.omg.CORBA.StructMember (
                        "request_id",
                        _tcOf_members0,
                        null);
                    _tcOf_members0 = com.sybase.djc.org.omg.GIOP.ReplyStatusType_1_2Helper.type ();
                    _members0[2] = new org.omg.CORBA.StructMember (
                        "reply_status",
                        _tcOf_members0,
                        null);
                    __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (ReplyHeader_1_0Helper.id (), "ReplyHeader_1_0", _members0);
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

    public static com.sybase.djc.org.omg.GIOP.ReplyHeader_1_0 read (org.omg.CORBA.portable.InputStream istream)
    {
        com.sybase.djc.org.omg.GIOP.ReplyHeader_1_0 value = new com.sybase.djc.org.omg.GIOP.ReplyHeader_1_0 ();
        // service_context comes first in this version. Decoding these bytes with
        // ReplyHeader_1_2Helper would take the start of the context list as the request id.
        value.service_context = com.sybase.djc.org.omg.IOP.ServiceContextListHelper.read (istream);
        value.request_id = istream.read_ulong ();
        value.reply_status = com.sybase.djc.org.omg.GIOP.ReplyStatusType_1_2Helper.read (istream);
        return value;
    }

    public static void write (org.omg.CORBA.portable.OutputStream ostream, com.sybase.djc.org.omg.GIOP.ReplyHeader_1_0 value)
    {
        // The write order must stay identical to read. Moving any line here breaks decoding for
        // every peer using this layout.
        com.sybase.djc.org.omg.IOP.ServiceContextListHelper.write (ostream, value.service_context);
        ostream.write_ulong (value.request_id);
        com.sybase.djc.org.omg.GIOP.ReplyStatusType_1_2Helper.write (ostream, value.reply_status);
    }

}
