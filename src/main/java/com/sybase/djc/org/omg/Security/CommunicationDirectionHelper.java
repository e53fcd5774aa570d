package com.sybase.djc.org.omg.Security;

public abstract class CommunicationDirectionHelper
{
    private static String  _id = "IDL:omg.org/Security/CommunicationDirection:1.0";

    public static void insert (org.omg.CORBA.Any a, com.sybase.djc.org.omg.Security.CommunicationDirection that)
    {
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
        a.type (type ());
        write (out, that);
        a.read_value (out.create_input_stream (), type ());
    }

    public static com.sybase.djc.org.omg.Security.CommunicationDirection extract (org.omg.CORBA.Any a)
    {
        return read (a.create_input_stream ());
    }

    private static org.omg.CORBA.TypeCode __typeCode = null;
    synchronized public static org.omg.CORBA.TypeCode type ()
    {
        if (__typeCode == null)
        {
            // Names in ordinal order: SecDirectionBoth is 0, SecDirectionRequest is 1,
            // SecDirectionReply is 2.
            __typeCode = org.omg.CORBA.ORB.init ().create_enum_tc (CommunicationDirectionHelper.id (), "CommunicationDirection", new String[] { "SecDirectionBoth", "SecDirectionRequest", "SecDirectionReply" } );
        }
        return __typeCode;
    }

    public static String id ()
    {
        return _id;
    }

    public static com.sybase.djc.org.omg.Security.CommunicationDirection read (org.omg.CORBA.portable.InputStream istream)
    {
        // An ordinal of 3 or above, or a ulong that reads as negative, ends in BAD_PARAM from
        // from_int.
        return com.sybase.djc.org.omg.Security.CommunicationDirection.from_int (istream.read_ulong ());
    }

    public static void write (org.omg.CORBA.portable.OutputStream ostream, com.sybase.djc.org.omg.Security.CommunicationDirection value)
    {
        // Only the ordinal goes on the wire, never the name.
        ostream.write_ulong (value.value ());
    }

}
