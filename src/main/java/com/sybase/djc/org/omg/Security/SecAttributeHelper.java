package com.sybase.djc.org.omg.Security;

/**
 * Marshals SecAttribute as a struct: an AttributeType followed by two Opaque octet sequences.
 */
public abstract class SecAttributeHelper
{
    private static String  _id = "IDL:omg.org/Security/SecAttribute:1.0";

    public static void insert (org.omg.CORBA.Any a, com.sybase.djc.org.omg.Security.SecAttribute that)
    {
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
        a.type (type ());
        write (out, that);
        a.read_value (out.create_input_stream (), type ());
    }

    public static com.sybase.djc.org.omg.Security.SecAttribute extract (org.omg.CORBA.Any a)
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
                // Rechecked under the TypeCode class lock, so the struct code is built and stored
                // once.
                if (__typeCode == null)
                {
                    // Set only during the build. A nested type() call from a member helper gets a
                    // recursive reference instead of looping.
                    if (__active)
                    {
                        return org.omg.CORBA.ORB.init ().create_recursive_tc ( _id );
                    }
                    __active = true;
                    org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [3];
                    org.omg.CORBA.TypeCode _tcOf_members0 = null;
                    _tcOf_members0 = com.sybase.djc.org.omg.Security.AttributeTypeHelper.type ();
                    _members0[0] = new org.omg.CORBA.StructMember (
                        "attribute_type",
                        _tcOf_members0,
                        null);
                    // Both byte fields use the Opaque alias code, so receivers see them as Opaque
                    // rather than plain octet sequences.
                    _tcOf_members0 = com.sybase.djc.org.omg.Security.OpaqueHelper.type ();
                    _members0[1] = new org.omg.CORBA.StructMember (
                        "defining_authority",
                        _tcOf_members0,
                        null);
                    _tcOf_members0 = com.sybase.djc.org.omg.Security.OpaqueHelper.type ();
                    _members0[2] = new org.omg.CORBA.StructMember (
                        "value",
                        _tcOf_members0,
                        null);
                    __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (SecAttributeHelper.id (), "SecAttribute", _members0);
                    // Cleared after the code is cached, so later calls skip the build entirely.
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

    public static com.sybase.djc.org.omg.Security.SecAttribute read (org.omg.CORBA.portable.InputStream istream)
    {
        com.sybase.djc.org.omg.Security.SecAttribute value = new com.sybase.djc.org.omg.Security.SecAttribute ();
        // Must mirror write order and member order. Because both byte fields have the same shape,
        // swapping them would silently exchange their contents.
        value.attribute_type = com.sybase.djc.org.omg.Security.AttributeTypeHelper.read (istream);
        value.defining_authority = com.sybase.djc.org.omg.Security.OpaqueHelper.read (istream);
        value.value = com.sybase.djc.org.omg.Security.OpaqueHelper.read (istream);
        return value;
    }

    public static void write (org.omg.CORBA.portable.OutputStream ostream, com.sybase.djc.org.omg.Security.SecAttribute value)
    {
        com.sybase.djc.org.omg.Security.AttributeTypeHelper.write (ostream, value.attribute_type);
        // A null defining_authority or value throws NullPointerException inside OpaqueHelper.write
        // after attribute_type is already written.
        com.sybase.djc.org.omg.Security.OpaqueHelper.write (ostream, value.defining_authority);
        com.sybase.djc.org.omg.Security.OpaqueHelper.write (ostream, value.value);
    }

}
