package com.sybase.djc.org.omg.CSIIOP;

public abstract class TLS_SEC_TRANSHelper
{
    private static String  _id = "IDL:omg.org/CSIIOP/TLS_SEC_TRANS:1.0";

    public static void insert (org.omg.CORBA.Any a, com.sybase.djc.org.omg.CSIIOP.TLS_SEC_TRANS that)
    {
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
        a.type (type ());
        write (out, that);
        a.read_value (out.create_input_stream (), type ());
    }

    public static com.sybase.djc.org.omg.CSIIOP.TLS_SEC_TRANS extract (org.omg.CORBA.Any a)
    {
        return read (a.create_input_stream ());
    }

    private static org.omg.CORBA.TypeCode __typeCode = null;
    private static boolean __active = false;
    /**
     * Caches the struct TypeCode. It is built once under both locks, and __active guards against
     * re-entry on the same thread during the build.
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
                        // Reached only when building this TypeCode calls back into type(). It
                        // returns a recursive reference instead of recursing forever.
                        return org.omg.CORBA.ORB.init ().create_recursive_tc ( _id );
                    }
                    __active = true;
                    // The three members are in wire order: target_supports, target_requires,
                    // addresses. read and write must keep that same order.
                    org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [3];
                    org.omg.CORBA.TypeCode _tcOf_members0 = null;
                    _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_ushort);
                    _members0[0] = new org.omg.CORBA.StructMember (
                        "target_supports",
                        _tcOf_members0,
                        null);
                    _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_ushort);
                    _members0[1] = new org.omg.CORBA.StructMember (
                        "target_requires",
                        _tcOf_members0,
                        null);
                    // The address list TypeCode comes from its own helper, which builds and caches
                    // it.
                    _tcOf_members0 = com.sybase.djc.org.omg.CSIIOP.TransportAddressListHelper.type ();
                    _members0[2] = new org.omg.CORBA.StructMember (
                        "addresses",
                        _tcOf_members0,
                        null);
                    __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (TLS_SEC_TRANSHelper.id (), "TLS_SEC_TRANS", _members0);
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

    public static com.sybase.djc.org.omg.CSIIOP.TLS_SEC_TRANS read (org.omg.CORBA.portable.InputStream istream)
    {
        com.sybase.djc.org.omg.CSIIOP.TLS_SEC_TRANS value = new com.sybase.djc.org.omg.CSIIOP.TLS_SEC_TRANS ();
        // read_ushort yields a Java short, so a mask with bit 0x8000 set reads as negative, e.g.
        // 0xFFFF as -1.
        value.target_supports = istream.read_ushort ();
        value.target_requires = istream.read_ushort ();
        value.addresses = com.sybase.djc.org.omg.CSIIOP.TransportAddressListHelper.read (istream);
        return value;
    }

    public static void write (org.omg.CORBA.portable.OutputStream ostream, com.sybase.djc.org.omg.CSIIOP.TLS_SEC_TRANS value)
    {
        // Both masks precede the address list. A null addresses array throws NullPointerException
        // in the list writer.
        ostream.write_ushort (value.target_supports);
        ostream.write_ushort (value.target_requires);
        com.sybase.djc.org.omg.CSIIOP.TransportAddressListHelper.write (ostream, value.addresses);
    }

}
