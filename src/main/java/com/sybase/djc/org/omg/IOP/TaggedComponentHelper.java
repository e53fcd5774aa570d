package com.sybase.djc.org.omg.IOP;

public abstract class TaggedComponentHelper
{
    private static String  _id = "IDL:omg.org/IOP/TaggedComponent:1.0";

    /**
     * Marshals that into a scratch stream, then fills the Any from the encoded bytes under this
     * helper's type code.
     */
    public static void insert (org.omg.CORBA.Any a, com.sybase.djc.org.omg.IOP.TaggedComponent that)
    {
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
        a.type (type ());
        write (out, that);
        a.read_value (out.create_input_stream (), type ());
    }

    /**
     * There is no type check on the Any; its contents are decoded as a TaggedComponent regardless.
     */
    public static com.sybase.djc.org.omg.IOP.TaggedComponent extract (org.omg.CORBA.Any a)
    {
        return read (a.create_input_stream ());
    }

    private static org.omg.CORBA.TypeCode __typeCode = null;
    private static boolean __active = false;
    /**
     * Cached after the first build. Both the class lock and the TypeCode.class lock are held, and
     * __active turns a re-entrant build into a recursive placeholder.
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
                    org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [2];
                    org.omg.CORBA.TypeCode _tcOf_members0 = null;
                    _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_ulong);
                    _members0[0] = new org.omg.CORBA.StructMember (
                        "tag",
                        _tcOf_members0,
                        null);
                    _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_octet);
                    _tcOf_members0 = org.omg.CORBA.ORB.init ().create_sequence_tc (0, _tcOf_members0);
                    _members0[1] = new org.omg.CORBA.StructMember (
                        "component_data",
                        _tcOf_members0,
                        null);
                    __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (TaggedComponentHelper.id (), "TaggedComponent", _members0);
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

    public static com.sybase.djc.org.omg.IOP.TaggedComponent read (org.omg.CORBA.portable.InputStream istream)
    {
        com.sybase.djc.org.omg.IOP.TaggedComponent value = new com.sybase.djc.org.omg.IOP.TaggedComponent ();
        value.tag = istream.read_ulong ();
        // The count is read as signed; a negative value throws NegativeArraySizeException on
        // allocation.
        int _len1 = istream.read_long ();
        value.component_data = new byte[_len1];
        istream.read_octet_array (value.component_data, 0, _len1);
        return value;
    }

    public static void write (org.omg.CORBA.portable.OutputStream ostream, com.sybase.djc.org.omg.IOP.TaggedComponent value)
    {
        // The order tag, length, bytes must match the member order in type(); component_data must
        // be non-null.
        ostream.write_ulong (value.tag);
        ostream.write_long (value.component_data.length);
        ostream.write_octet_array (value.component_data, 0, value.component_data.length);
    }

}
