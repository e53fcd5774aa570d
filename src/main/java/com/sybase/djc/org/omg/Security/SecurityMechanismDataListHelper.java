package com.sybase.djc.org.omg.Security;

public abstract class SecurityMechanismDataListHelper
{
    private static String  _id = "IDL:omg.org/Security/SecurityMechanismDataList:1.0";

    public static void insert (org.omg.CORBA.Any a, com.sybase.djc.org.omg.Security.SecurityMechanismData[] that)
    {
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
        a.type (type ());
        write (out, that);
        a.read_value (out.create_input_stream (), type ());
    }

    public static com.sybase.djc.org.omg.Security.SecurityMechanismData[] extract (org.omg.CORBA.Any a)
    {
        return read (a.create_input_stream ());
    }

    private static org.omg.CORBA.TypeCode __typeCode = null;
    /**
     * Built once: an unbounded sequence (bound 0) of the element TypeCode, aliased under this
     * list's repository id. The wire form is the same as the plain sequence.
     */
    synchronized public static org.omg.CORBA.TypeCode type ()
    {
        if (__typeCode == null)
        {
            __typeCode = com.sybase.djc.org.omg.Security.SecurityMechanismDataHelper.type ();
            __typeCode = org.omg.CORBA.ORB.init ().create_sequence_tc (0, __typeCode);
            __typeCode = org.omg.CORBA.ORB.init ().create_alias_tc (SecurityMechanismDataListHelper.id (), "SecurityMechanismDataList", __typeCode);
        }
        return __typeCode;
    }

    public static String id ()
    {
        return _id;
    }

    public static com.sybase.djc.org.omg.Security.SecurityMechanismData[] read (org.omg.CORBA.portable.InputStream istream)
    {
        com.sybase.djc.org.omg.Security.SecurityMechanismData[] value = null;
        int _len0 = istream.read_long ();
        // A negative count from the stream throws NegativeArraySizeException; a count of zero
        // gives an empty array.
        value = new com.sybase.djc.org.omg.Security.SecurityMechanismData[_len0];
        for (int _o1 = 0;_o1 < value.length; ++_o1)
            value[_o1] = com.sybase.djc.org.omg.Security.SecurityMechanismDataHelper.read (istream);
        return value;
    }

    /**
     * Writes a 32-bit count, then each element in order; three entries give the count 3 followed
     * by three elements. A null array throws NullPointerException.
     */
    public static void write (org.omg.CORBA.portable.OutputStream ostream, com.sybase.djc.org.omg.Security.SecurityMechanismData[] value)
    {
        ostream.write_long (value.length);
        for (int _i0 = 0;_i0 < value.length; ++_i0)
            com.sybase.djc.org.omg.Security.SecurityMechanismDataHelper.write (ostream, value[_i0]);
    }

}
