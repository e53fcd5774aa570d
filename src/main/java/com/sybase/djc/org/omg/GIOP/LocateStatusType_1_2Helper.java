package com.sybase.djc.org.omg.GIOP;

/**
 * Marshals the LocateStatusType_1_2 enum as a single ulong ordinal.
 */
public abstract class LocateStatusType_1_2Helper
{
    private static String  _id = "IDL:omg.org/GIOP/LocateStatusType_1_2:1.0";

    public static void insert (org.omg.CORBA.Any a, com.sybase.djc.org.omg.GIOP.LocateStatusType_1_2 that)
    {
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
        a.type (type ());
        write (out, that);
        a.read_value (out.create_input_stream (), type ());
    }

    public static com.sybase.djc.org.omg.GIOP.LocateStatusType_1_2 extract (org.omg.CORBA.Any a)
    {
        return read (a.create_input_stream ());
    }

    private static org.omg.CORBA.TypeCode __typeCode = null;
    synchronized public static org.omg.CORBA.TypeCode type ()
    {
        if (__typeCode == null)
        {
            // Label order fixes the ordinals: UNKNOWN_OBJECT is 0 and LOC_NEEDS_ADDRESSING_MODE is
            // 5. Reordering changes what each wire value means, and an enum has no members, so no
            // recursion guard is needed.
            __typeCode = org.omg.CORBA.ORB.init ().create_enum_tc (LocateStatusType_1_2Helper.id (), "LocateStatusType_1_2", new String[] { "UNKNOWN_OBJECT", "OBJECT_HERE", "OBJECT_FORWARD", "OBJECT_FORWARD_PERM", "LOC_SYSTEM_EXCEPTION", "LOC_NEEDS_ADDRESSING_MODE" } );
        }
        return __typeCode;
    }

    public static String id ()
    {
        return _id;
    }

    public static com.sybase.djc.org.omg.GIOP.LocateStatusType_1_2 read (org.omg.CORBA.portable.InputStream istream)
    {
        return com.sybase.djc.org.omg.GIOP.LocateStatusType_1_2.from_int (istream.read_ulong ());
    }

    public static void write (org.omg.CORBA.portable.OutputStream ostream, com.sybase.djc.org.omg.GIOP.LocateStatusType_1_2 value)
    {
        ostream.write_ulong (value.value ());
    }

}
