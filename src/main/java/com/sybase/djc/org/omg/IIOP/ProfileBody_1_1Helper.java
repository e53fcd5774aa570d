/*
 * Converts ProfileBody_1_1 to and from CORBA streams and Any values, and supplies its TypeCode and
 * repository id. read and write walk the five fields in the same order as the member list built in
 * type(), so changing one order without the others breaks the encoding. insert and extract reuse
 * write and read, while type() builds the TypeCode lazily and caches it in __typeCode.
 */
package com.sybase.djc.org.omg.IIOP;

public abstract class ProfileBody_1_1Helper {
    private static String _id = "IDL:omg.org/IIOP/ProfileBody_1_1:1.0";

    public static void insert (org.omg.CORBA.Any a, ProfileBody_1_1 that)
    {
        // Encodes into a stream created by the Any, then read_value loads those bytes back into
        // the Any together with the struct TypeCode, so the Any holds both.
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
        a.type (type ());
        write (out, that);
        a.read_value (out.create_input_stream (), type ());
    }

    public static  ProfileBody_1_1 extract (org.omg.CORBA.Any a)
    {
        // Decodes straight from the Any's stream, so the Any must already hold a ProfileBody_1_1
        // encoding.
        return read (a.create_input_stream ());
    }

    private static org.omg.CORBA.TypeCode __typeCode = null;
    /**
     * True only while type() is building; a nested type() call that sees it set gets a recursive
     * TypeCode for _id instead of recursing without end.
     */
    private static boolean __active = false;
    synchronized public static org.omg.CORBA.TypeCode type ()
    {
        // Checked again inside the TypeCode.class lock so the struct TypeCode is built once; the
        // method is also synchronized on the helper class.
        if (__typeCode == null)
        {
            synchronized (org.omg.CORBA.TypeCode.class)
            {
                if (__typeCode == null)
                {
                    if (__active)
                    {
                        return org.omg.CORBA.ORB.init().create_recursive_tc ( _id );
                    }
                    __active = true;
                    org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [5];
                    org.omg.CORBA.TypeCode _tcOf_members0 = null;
                    _tcOf_members0 = com.sybase.djc.org.omg.IIOP.VersionHelper.type ();
                    _members0[0] = new org.omg.CORBA.StructMember (
                                                                   "iiop_version",
                                                                   _tcOf_members0,
                                                                   null);
                    // Bound 0 means unbounded; the two sequence TypeCodes below use bound 0 the
                    // same way.
                    _tcOf_members0 = org.omg.CORBA.ORB.init ().create_string_tc (0);
                    _members0[1] = new org.omg.CORBA.StructMember (
                                                                   "host",
                                                                   _tcOf_members0,
                                                                   null);
                    // Described as an unsigned short although the Java field is a signed short.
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
                    _tcOf_members0 = com.sybase.djc.org.omg.IOP.TaggedComponentHelper.type ();
                    _tcOf_members0 = org.omg.CORBA.ORB.init ().create_sequence_tc (0, _tcOf_members0);
                    _members0[4] = new org.omg.CORBA.StructMember (
                                                                   "components",
                                                                   _tcOf_members0,
                                                                   null);
                    __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (ProfileBody_1_1Helper.id (), "ProfileBody_1_1", _members0);
                    __active = false;
                }
            }
        }
        return __typeCode;
    }

    public static String id () {
        return _id;
    }

    public static ProfileBody_1_1 read (org.omg.CORBA.portable.InputStream istream)
    {
        ProfileBody_1_1 value = new ProfileBody_1_1 ();
        value.iiop_version = com.sybase.djc.org.omg.IIOP.VersionHelper.read (istream);
        value.host = istream.read_string ();
        // read_ushort yields a Java short, so ports above 32767 appear negative: 40000 comes back
        // as 40000 - 65536 = -25536.
        value.port = istream.read_ushort ();
        // Each array is preceded by a 32-bit count; a 3-byte key arrives as the count 3 then 3
        // octets. A negative count makes the allocation throw NegativeArraySizeException.
        int _len0 = istream.read_long ();
        value.object_key = new byte [_len0];
        istream.read_octet_array (value.object_key, 0, _len0);
        int _len1 = istream.read_long ();
        value.components = new com.sybase.djc.org.omg.IOP.TaggedComponent [_len1];
        for (int _o2 = 0;_o2 < value.components.length; ++_o2)
            value.components[_o2] = com.sybase.djc.org.omg.IOP.TaggedComponentHelper.read (istream);
        return value;
    }

    public static void write (org.omg.CORBA.portable.OutputStream ostream, ProfileBody_1_1 value)
    {
        com.sybase.djc.org.omg.IIOP.VersionHelper.write (ostream, value.iiop_version);
        ostream.write_string (value.host);
        ostream.write_ushort (value.port);
        // object_key and components must be non-null, since their lengths are written before their
        // elements; a null array throws NullPointerException here.
        ostream.write_long (value.object_key.length);
        ostream.write_octet_array (value.object_key, 0, value.object_key.length);
        ostream.write_long (value.components.length);
        for (int _i0 = 0;_i0 < value.components.length; ++_i0)
            com.sybase.djc.org.omg.IOP.TaggedComponentHelper.write (ostream, value.components[_i0]);
    }

}
