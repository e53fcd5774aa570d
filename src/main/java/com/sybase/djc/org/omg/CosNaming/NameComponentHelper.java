/*
 * Marshals NameComponent structs as two strings, id then kind. read builds a new component, write
 * substitutes an empty one for null, and insert and extract move the same stream form through an
 * Any. type() caches a struct TypeCode with two string members.
 */
package com.sybase.djc.org.omg.CosNaming;

/**
 * com/sybase/djc/org/omg/CosNaming/NameComponentHelper.java
 */

abstract public class NameComponentHelper {
    /**
     * Struct TypeCode cache; filled once by type().
     */
    public static org.omg.CORBA.TypeCode _type = null;

    public static com.sybase.djc.org.omg.CosNaming.NameComponent read(org.omg.CORBA.portable.InputStream _input) {
        com.sybase.djc.org.omg.CosNaming.NameComponent value = new com.sybase.djc.org.omg.CosNaming.NameComponent();
        // Reads id before kind, matching write; the stream carries no field names, so the order
        // alone decides which is which.
        value.id = _input.read_string();
        value.kind = _input.read_string();
        return value;
    }

    public static void write(org.omg.CORBA.portable.OutputStream _output, com.sybase.djc.org.omg.CosNaming.NameComponent value) {
        com.sybase.djc.org.omg.CosNaming.NameComponent _value = value;
        // A null component is replaced by a newly constructed one before its id and kind are
        // written.
        if (_value == null) {
            _value = new com.sybase.djc.org.omg.CosNaming.NameComponent();
        }
        _output.write_string(_value.id);
        _output.write_string(_value.kind);

    }

    public static String _idl() { return "CosNaming::NameComponent"; }

    public static org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
            org.omg.CORBA.StructMember[] members = new org.omg.CORBA.StructMember[2];
            // Both members use the primitive string type code, in the same order as read and
            // write.
            members[0] = new org.omg.CORBA.StructMember(
                    "id",
                    orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_string),
                    null);
            members[1] = new org.omg.CORBA.StructMember(
                    "kind",
                    orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_string),
                    null);

            // Built on the first call and returned from _type on every later one.
            _type = orb.create_struct_tc(id(), "NameComponent", members);
        }
        return _type;
    }

    public static void insert(org.omg.CORBA.Any any, com.sybase.djc.org.omg.CosNaming.NameComponent value) {
        org.omg.CORBA.portable.OutputStream output = any.create_output_stream();
        write(output, value);
        any.read_value(output.create_input_stream(), type());
    }

    public static com.sybase.djc.org.omg.CosNaming.NameComponent extract(org.omg.CORBA.Any any) {
        // Only an Any with this exact struct type code is read; any other raises BAD_OPERATION.
        if (any.type().equal(type())) {
            return read(any.create_input_stream());
        } else {
            throw new org.omg.CORBA.BAD_OPERATION();
        }
    }

    public static String id() {
        return "IDL:omg.org/CosNaming/NameComponent:1.0";
    }


}
