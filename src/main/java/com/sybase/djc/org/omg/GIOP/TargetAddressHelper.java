package com.sybase.djc.org.omg.GIOP;

import org.omg.CORBA.TypeCode;

/**
 * Helper class for : TargetAddress
 */
public abstract class TargetAddressHelper
{

    /**
     * Marshals the union and has the Any read it back, passing type() with the encoded bytes.
     */
    public static void insert (org.omg.CORBA.Any a, TargetAddress that)
    {
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
        write (out, that);
        a.read_value (out.create_input_stream (), type ());
    }

    /**
     * The short discriminator comes first, then the data of the branch it names.
     */
    public static TargetAddress read (org.omg.CORBA.portable.InputStream istream)
    {
        TargetAddress new_one = new TargetAddress ();
        short u__disc = istream.read_short();
        // The literal labels 0, 1 and 2 must stay equal to KeyAddr.value, ProfileAddr.value and
        // ReferenceAddr.value, which TargetAddress and type() use.
        switch (u__disc)
        {
            case 0 :
                // The KeyAddr branch is a long count followed by that many octets. A count of 0
                // gives an empty key.
                int _len0 = istream.read_long ();
                byte[] key = new byte[_len0];
                istream.read_octet_array (key, 0, _len0);
                new_one.object_key (key);
                break;
            case 1 : new_one.profile (com.sybase.djc.org.omg.IOP.TaggedProfileHelper.read (istream)); break;
            case 2 : new_one.ior (IORAddressingInfoHelper.read (istream)); break;
            // Any other discriminator throws BAD_OPERATION, and only the discriminator has been
            // consumed.
            default : throw new org.omg.CORBA.BAD_OPERATION ();
        }
        return new_one;
    }

    public static void write (org.omg.CORBA.portable.OutputStream ostream, TargetAddress value)
    {
        // The discriminator goes first, so read can choose the branch before decoding its data.
        ostream.write_short (value.discriminator ());
        switch (value.discriminator ())
        {
            case 0 :
                byte[] key = value.object_key ();
                // The key must not be null, because its length is written before its octets.
                ostream.write_long (key.length);
                ostream.write_octet_array (key, 0, key.length);
                break;
            case 1 : com.sybase.djc.org.omg.IOP.TaggedProfileHelper.write (ostream, value.profile ()); break;
            case 2 : IORAddressingInfoHelper.write (ostream, value.ior ()); break;
            default : throw new org.omg.CORBA.BAD_OPERATION ();
        }
    }

    /**
     * Returns the scoped IDL name, which differs from the repository id returned by id().
     */
    public static String _idl ()
    {
        return "GIOP::TargetAddress";
    }

    public static String id ()
    {
        return "IDL:omg.org/GIOP/TargetAddress:1.0";
    }

    public static TypeCode _type;

    /**
     * Built on first call and cached in _type.
     */
    public static TypeCode type ()
    {
        if (_type == null)
        {
            org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init ();
            org.omg.CORBA.UnionMember[] members = new org.omg.CORBA.UnionMember[3];
            org.omg.CORBA.Any label;

            label = orb.create_any ();
            label.insert_short (KeyAddr.value);
            members[0] = new org.omg.CORBA.UnionMember ("object_key", label,
                orb.create_sequence_tc (0, orb.get_primitive_tc (org.omg.CORBA.TCKind.tk_octet)), null);

            label = orb.create_any ();
            label.insert_short (ProfileAddr.value);
            members[1] = new org.omg.CORBA.UnionMember ("profile", label, com.sybase.djc.org.omg.IOP.TaggedProfileHelper.type (), null);

            label = orb.create_any ();
            label.insert_short (ReferenceAddr.value);
            members[2] = new org.omg.CORBA.UnionMember ("ior", label, IORAddressingInfoHelper.type (), null);

            // The discriminator type is short, which matches read_short and write_short.
            _type = orb.create_union_tc (id (), "TargetAddress", orb.get_primitive_tc (org.omg.CORBA.TCKind.tk_short), members);
        }
        return _type;
    }

    public static TargetAddress extract (org.omg.CORBA.Any a)
    {
        // Throws BAD_OPERATION before reading if the Any's type code is not equal to this union's
        // type code.
        if (!a.type ().equal (type ()))
            throw new org.omg.CORBA.BAD_OPERATION ();
        return read (a.create_input_stream ());
    }

} // class TargetAddressHelper
