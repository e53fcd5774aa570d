/*
 * Marshals J40MetaData as a CORBA struct. read and write move the three strings and then the two
 * booleans in a fixed order that both ends of the wire must share. type builds the struct TypeCode
 * once and caches it. insert and extract use that TypeCode and the same stream routines to move a
 * value into or out of an Any.
 */
package com.sybase.djc.rmi.iiop;

//--------------------------------------------------------------------
// J40MetaDataHelper
//--------------------------------------------------------------------

abstract public class J40MetaDataHelper
{
    /**
     * Repository id used as the struct TypeCode's id and returned by id().
     */
    private static String  _id = "IDL:com/sybase/djc/rmi/iiop/J40MetaData:1.0";

    public static void insert (
        org.omg.CORBA.Any a, J40MetaData that
    )
    {
        // Encodes the value into a scratch stream, then has the Any read it back under this
        // struct's TypeCode, so the Any ends up holding its own encoded copy.
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
        a.type (type ());
        write (out, that);
        a.read_value (out.create_input_stream (), type ());
    }

    public static J40MetaData extract (
        org.omg.CORBA.Any a
    )
    {
        // Reads straight from the Any's stream without checking the Any's TypeCode, so the Any
        // must already hold this struct.
        return read (a.create_input_stream ());
    }

    private static org.omg.CORBA.TypeCode __typeCode = null;
    /**
     * Set while the TypeCode is being built; a nested call to type() during that build gets a
     * recursive TypeCode for the same id instead of looping.
     */
    private static boolean __active = false;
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
                        return org.omg.CORBA.ORB.init().create_recursive_tc (_id);
                    }
                    __active = true;
                    org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [5];
                    org.omg.CORBA.TypeCode _tcOf_members0 = null;
                    // A bound of 0 makes each string member unbounded.
                    _tcOf_members0 = org.omg.CORBA.ORB.init ().create_string_tc (0);
                    _members0[0] = new org.omg.CORBA.StructMember (
                        "ejbHomeInterfaceClass",
                        _tcOf_members0,
                        null
                    );
                    _tcOf_members0 = org.omg.CORBA.ORB.init ().create_string_tc (0);
                    _members0[1] = new org.omg.CORBA.StructMember (
                        "ejbPrimaryKeyClass",
                        _tcOf_members0,
                        null
                    );
                    _tcOf_members0 = org.omg.CORBA.ORB.init ().create_string_tc (0);
                    _members0[2] = new org.omg.CORBA.StructMember (
                        "ejbRemoteInterfaceClass",
                        _tcOf_members0,
                        null
                    );
                    _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_boolean);
                    _members0[3] = new org.omg.CORBA.StructMember (
                        "isSession",
                        _tcOf_members0,
                        null
                    );
                    _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_boolean);
                    _members0[4] = new org.omg.CORBA.StructMember (
                        "isStatelessSession",
                        _tcOf_members0,
                        null
                    );
                    // Member order here matches read and write: three strings, then two booleans.
                    __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (J40MetaDataHelper.id (),"J40MetaData",_members0);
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

    public static J40MetaData read (
        org.omg.CORBA.portable.InputStream istream
    )
    {
        // Fields are read in exactly the order write emits them; any mismatch would shift every
        // later field.
        J40MetaData value = new J40MetaData ();
        value.ejbHomeInterfaceClass = istream.read_string ();
        value.ejbPrimaryKeyClass = istream.read_string ();
        value.ejbRemoteInterfaceClass = istream.read_string ();
        value.isSession = istream.read_boolean ();
        value.isStatelessSession = istream.read_boolean ();
        return value;
    }

    public static void write (
        org.omg.CORBA.portable.OutputStream ostream, J40MetaData value
    )
    {
        ostream.write_string (value.ejbHomeInterfaceClass);
        ostream.write_string (value.ejbPrimaryKeyClass);
        ostream.write_string (value.ejbRemoteInterfaceClass);
        ostream.write_boolean (value.isSession);
        ostream.write_boolean (value.isStatelessSession);
    }

} // J40MetaDataHelper
