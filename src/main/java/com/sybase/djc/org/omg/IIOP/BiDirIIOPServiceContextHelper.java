package com.sybase.djc.org.omg.IIOP;

/**
 * The struct has a single member, so its encoding is exactly the ListenPointList encoding.
 */
public abstract class BiDirIIOPServiceContextHelper
{
    private static String  _id = "IDL:omg.org/IIOP/BiDirIIOPServiceContext:1.0";

    public static void insert (org.omg.CORBA.Any a, com.sybase.djc.org.omg.IIOP.BiDirIIOPServiceContext that)
    {
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
        a.type (type ());
        write (out, that);
        a.read_value (out.create_input_stream (), type ());
    }

    public static com.sybase.djc.org.omg.IIOP.BiDirIIOPServiceContext extract (org.omg.CORBA.Any a)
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
                    org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [1];
                    org.omg.CORBA.TypeCode _tcOf_members0 = null;
                    // This call builds the ListenPointList type code, and that in turn builds the
                    // ListenPoint type code. The first call here creates all three.
                    _tcOf_members0 = com.sybase.djc.org.omg.IIOP.ListenPointListHelper.type ();
                    _members0[0] = new org.omg.CORBA.StructMember (
                        "listen_points",
                        _tcOf_members0,
                        null);
                    __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (BiDirIIOPServiceContextHelper.id (), "BiDirIIOPServiceContext", _members0);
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

    public static com.sybase.djc.org.omg.IIOP.BiDirIIOPServiceContext read (org.omg.CORBA.portable.InputStream istream)
    {
        com.sybase.djc.org.omg.IIOP.BiDirIIOPServiceContext value = new com.sybase.djc.org.omg.IIOP.BiDirIIOPServiceContext ();
        value.listen_points = com.sybase.djc.org.omg.IIOP.ListenPointListHelper.read (istream);
        return value;
    }

    public static void write (org.omg.CORBA.portable.OutputStream ostream, com.sybase.djc.org.omg.IIOP.BiDirIIOPServiceContext value)
    {
        // listen_points must not be null, because the list writer reads its length first.
        com.sybase.djc.org.omg.IIOP.ListenPointListHelper.write (ostream, value.listen_points);
    }

}
