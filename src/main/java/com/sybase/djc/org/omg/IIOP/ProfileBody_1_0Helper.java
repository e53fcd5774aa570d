package com.sybase.djc.org.omg.IIOP;

/**
 * Marshals ProfileBody_1_0 as the IIOP version, host, port and object key, in that order. read,
 * write and the member list must keep this order.
 */
public abstract class ProfileBody_1_0Helper
{
    private static String  _id = "IDL:omg.org/IIOP/ProfileBody_1_0:1.0";

    public static void insert (org.omg.CORBA.Any a, com.sybase.djc.org.omg.IIOP.ProfileBody_1_0 that)
    {
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
        a.type (type ());
        write (out, that);
        a.read_value (out.create_input_stream (), type ());
    }

    public static com.sybase.djc.org.omg.IIOP.ProfileBody_1_0 extract (org.omg.CORBA.Any a)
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
                    // Only set during the build. A re-entrant call for this id gets a recursive
                    // type code instead of looping.
                    if (__active)
                    {
                        return org.omg.CORBA.ORB.init ().create_recursive_tc ( _id );
                    }
                    __active = true;
                    org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [4];
                    org.omg.CORBA.TypeCode _tcOf_members0 = null;
                    // Uses the IIOP VersionHelper, not the GIOP one. Both encode two octets, but
                    // their repository ids differ.
                    _tcOf_members0 = com.sybase.djc.org.omg.IIOP.VersionHelper.type ();
                    _members0[0] = new org.omg.CORBA.StructMember (
                        "iiop_version",
                        _tcOf_members0,
                        null);
                    _tcOf_members0 = org.omg.CORBA.ORB.init ().create_string_tc (0);
                    _members0[1] = new org.omg.CORBA.StructMember (
                        "host",
                        _tcOf_members0,
                        null);
                    _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_ushort);
                    _members0[2] = new org.omg.CORBA.StructMember (
                        "port",
                        _tcOf_members0,
                        null);
                    _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_octet);
                    _tcOf_members0 = org.omg.CORBA.ORB.init ().create_sequence_tc (0, _tcOf_members0);
                    _members0[3] = new org.omg.CORBA.StructMember (
                        "object_key",
                        _tcOf_members0,
                        null);
                    __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (ProfileBody_1_0Helper.id (), "ProfileBody_1_0", _members0);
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

    public static com.sybase.djc.org.omg.IIOP.ProfileBody_1_0 read (org.omg.CORBA.portable.InputStream istream)
    {
        com.sybase.djc.org.omg.IIOP.ProfileBody_1_0 value = new com.sybase.djc.org.omg.IIOP.ProfileBody_1_0 ();
        value.iiop_version = com.sybase.djc.org.omg.IIOP.VersionHelper.read (istream);
        value.host = istream.read_string ();
        // The port is an unsigned short. Values above 32767 read as negative shorts but are
        // written back unchanged.
        value.port = istream.read_ushort ();
        // The object key is a long count followed by that many octets. A count of 0 gives an empty
        // key.
        int _len3 = istream.read_long ();
        value.object_key = new byte[_len3];
        istream.read_octet_array (value.object_key, 0, _len3);
        return value;
    }

    public static void write (org.omg.CORBA.portable.OutputStream ostream, com.sybase.djc.org.omg.IIOP.ProfileBody_1_0 value)
    {
        com.sybase.djc.org.omg.IIOP.VersionHelper.write (ostream, value.iiop_version);
        ostream.write_string (value.host);
        ostream.write_ushort (value.port);
        // object_key must not be null, because its length is written before the octets.
        ostream.write_long (value.object_key.length);
        ostream.write_octet_array (value.object_key, 0, value.object_key.length);
    }

}
