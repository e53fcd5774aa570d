package com.sybase.djc.org.omg.Security;

/**
 * MechanismType is an alias of an unbounded string, carried as a Java String.
 */
public abstract class MechanismTypeHelper
{
    private static String  _id = "IDL:omg.org/Security/MechanismType:1.0";

    public static void insert (org.omg.CORBA.Any a, String that)
    {
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
        a.type (type ());
        write (out, that);
        a.read_value (out.create_input_stream (), type ());
    }

    public static String extract (org.omg.CORBA.Any a)
    {
        return read (a.create_input_stream ());
    }

    private static org.omg.CORBA.TypeCode __typeCode = null;
    synchronized public static org.omg.CORBA.TypeCode type ()
    {
        if (__typeCode == null)
        {
            // A length bound of 0 means unbounded.
            __typeCode = org.omg.CORBA.ORB.init ().create_string_tc (0);
            __typeCode = org.omg.CORBA.ORB.init ().create_alias_tc (MechanismTypeHelper.id (), "MechanismType", __typeCode);
        }
        return __typeCode;
    }

    public static String id ()
    {
        return _id;
    }

    public static String read (org.omg.CORBA.portable.InputStream istream)
    {
        String value = null;
        // Reads one length-prefixed string; the alias adds nothing to the wire form.
        value = istream.read_string ();
        return value;
    }

    public static void write (org.omg.CORBA.portable.OutputStream ostream, String value)
    {
        ostream.write_string (value);
    }

}
