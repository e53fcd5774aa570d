package com.sybase.djc.org.omg.IOP;

public abstract class IORHelper
{
    private static String  _id = "IDL:omg.org/IOP/IOR:1.0";

    /**
     * Encodes the value into a scratch stream, then fills the Any from those encoded bytes under
     * this helper's type code.
     */
    public static void insert (org.omg.CORBA.Any a, com.sybase.djc.org.omg.IOP.IOR that)
    {
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
        a.type (type ());
        write (out, that);
        a.read_value (out.create_input_stream (), type ());
    }

    /**
     * The Any's type code is not compared here, so the caller must already know the Any holds an
     * IOR.
     */
    public static com.sybase.djc.org.omg.IOP.IOR extract (org.omg.CORBA.Any a)
    {
        return read (a.create_input_stream ());
    }

    private static org.omg.CORBA.TypeCode __typeCode = null;
    private static boolean __active = false;
    /**
     * Built once and cached. __active marks a build in progress, and Java locks are reentrant, so
     * a nested call on the same thread gets a recursive placeholder for _id instead of looping.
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
                    // Bound 0 means the string has no length limit.
                    _tcOf_members0 = org.omg.CORBA.ORB.init ().create_string_tc (0);
                    _members0[0] = new org.omg.CORBA.StructMember (
                        "type_id",
                        _tcOf_members0,
                        null);
                    _tcOf_members0 = com.sybase.djc.org.omg.IOP.TaggedProfileHelper.type ();
                    // Bound 0 means an unbounded sequence of TaggedProfile.
                    _tcOf_members0 = org.omg.CORBA.ORB.init ().create_sequence_tc (0, _tcOf_members0);
                    _members0[1] = new org.omg.CORBA.StructMember (
                        "profiles",
                        _tcOf_members0,
                        null);
                    __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (IORHelper.id (), "IOR", _members0);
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

    public static com.sybase.djc.org.omg.IOP.IOR read (org.omg.CORBA.portable.InputStream istream)
    {
        com.sybase.djc.org.omg.IOP.IOR value = new com.sybase.djc.org.omg.IOP.IOR ();
        value.type_id = istream.read_string ();
        // The element count comes first on the wire. A negative count makes the array allocation
        // throw NegativeArraySizeException.
        int _len1 = istream.read_long ();
        value.profiles = new com.sybase.djc.org.omg.IOP.TaggedProfile[_len1];
        for (int _o1 = 0;_o1 < value.profiles.length; ++_o1)
            value.profiles[_o1] = com.sybase.djc.org.omg.IOP.TaggedProfileHelper.read (istream);
        return value;
    }

    public static void write (org.omg.CORBA.portable.OutputStream ostream, com.sybase.djc.org.omg.IOP.IOR value)
    {
        // Field order must match the struct type code: type_id, then the profile count, then each
        // profile.
        ostream.write_string (value.type_id);
        ostream.write_long (value.profiles.length);
        for (int _i1 = 0;_i1 < value.profiles.length; ++_i1)
            com.sybase.djc.org.omg.IOP.TaggedProfileHelper.write (ostream, value.profiles[_i1]);
    }

}
