package com.sybase.djc.org.omg.GIOP;

/**
 * Marshals SystemExceptionReplyBody as the exception id string, then the minor code and the
 * completion status as unsigned longs. read, write and type() must list the fields in the same
 * order.
 */
public abstract class SystemExceptionReplyBodyHelper
{
    private static String  _id = "IDL:omg.org/GIOP/SystemExceptionReplyBody:1.0";

    public static void insert (org.omg.CORBA.Any a, com.sybase.djc.org.omg.GIOP.SystemExceptionReplyBody that)
    {
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
        a.type (type ());
        write (out, that);
        a.read_value (out.create_input_stream (), type ());
    }

    public static com.sybase.djc.org.omg.GIOP.SystemExceptionReplyBody extract (org.omg.CORBA.Any a)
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
                    // Only set while the members are being built. A re-entrant call for this id
                    // gets a recursive type code instead of looping.
                    if (__active)
                    {
                        return org.omg.CORBA.ORB.init ().create_recursive_tc ( _id );
                    }
                    __active = true;
                    org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [3];
                    org.omg.CORBA.TypeCode _tcOf_members0 = null;
                    _tcOf_members0 = org.omg.CORBA.ORB.init ().create_string_tc (0);
                    _members0[0] = new org.omg.CORBA.StructMember (
                        "exception_id",
                        _tcOf_members0,
                        null);
                    _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_ulong);
                    _members0[1] = new org.omg.CORBA.StructMember (
                        "minor_code_value",
                        _tcOf_members0,
                        null);
                    _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_ulong);
                    _members0[2] = new org.omg.CORBA.StructMember (
                        "completion_status",
                        _tcOf_members0,
                        null);
                    // The member order here must match the field order that read and write use.
                    __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (SystemExceptionReplyBodyHelper.id (), "SystemExceptionReplyBody", _members0);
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

    public static com.sybase.djc.org.omg.GIOP.SystemExceptionReplyBody read (org.omg.CORBA.portable.InputStream istream)
    {
        com.sybase.djc.org.omg.GIOP.SystemExceptionReplyBody value = new com.sybase.djc.org.omg.GIOP.SystemExceptionReplyBody ();
        value.exception_id = istream.read_string ();
        value.minor_code_value = istream.read_ulong ();
        // completion_status is taken as a raw unsigned long. It is not checked against the
        // CompletionStatus range here.
        value.completion_status = istream.read_ulong ();
        return value;
    }

    public static void write (org.omg.CORBA.portable.OutputStream ostream, com.sybase.djc.org.omg.GIOP.SystemExceptionReplyBody value)
    {
        ostream.write_string (value.exception_id);
        ostream.write_ulong (value.minor_code_value);
        ostream.write_ulong (value.completion_status);
    }

}
