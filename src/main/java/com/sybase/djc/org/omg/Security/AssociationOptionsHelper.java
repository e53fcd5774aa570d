package com.sybase.djc.org.omg.Security;

public abstract class AssociationOptionsHelper
{
    private static String  _id = "IDL:omg.org/Security/AssociationOptions:1.0";

    public static void insert (org.omg.CORBA.Any a, short that)
    {
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
        a.type (type ());
        write (out, that);
        a.read_value (out.create_input_stream (), type ());
    }

    public static short extract (org.omg.CORBA.Any a)
    {
        return read (a.create_input_stream ());
    }

    private static org.omg.CORBA.TypeCode __typeCode = null;
    /**
     * Alias over unsigned short, so the repository id is kept while the wire form is a plain
     * ushort.
     */
    synchronized public static org.omg.CORBA.TypeCode type ()
    {
        if (__typeCode == null)
        {
            __typeCode = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_ushort);
            __typeCode = org.omg.CORBA.ORB.init ().create_alias_tc (AssociationOptionsHelper.id (), "AssociationOptions", __typeCode);
        }
        return __typeCode;
    }

    public static String id ()
    {
        return _id;
    }

    public static short read (org.omg.CORBA.portable.InputStream istream)
    {
        short value = (short)0;
        // Values above 32767 come back negative; mask with 0xFFFF for the unsigned value, e.g. -1
        // becomes 65535.
        value = istream.read_ushort ();
        return value;
    }

    public static void write (org.omg.CORBA.portable.OutputStream ostream, short value)
    {
        ostream.write_ushort (value);
    }

}
