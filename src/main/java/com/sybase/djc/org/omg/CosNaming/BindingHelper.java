/*
 * Marshals Binding structs to and from CORBA streams. read and write handle the fields in a fixed
 * order: binding_name through NameHelper, then binding_type through BindingTypeHelper. insert and
 * extract reuse that stream form to move a Binding in and out of an Any. type() builds a struct
 * TypeCode from the two child helpers' type codes and caches it in _type.
 */
package com.sybase.djc.org.omg.CosNaming;

/**
 * com/sybase/djc/org/omg/CosNaming/BindingHelper.java
 */

abstract public class BindingHelper {
    /**
     * Lists the helper classes for the struct's member types, the binding type and the name.
     */
    public static final Class[] CHILD_HELPERS = {
        com.sybase.djc.org.omg.CosNaming.BindingTypeHelper.class,
        com.sybase.djc.org.omg.CosNaming.NameHelper.class
    };

    /**
     * Cache for the struct TypeCode; filled on the first call to type().
     */
    public static org.omg.CORBA.TypeCode _type = null;

    public static com.sybase.djc.org.omg.CosNaming.Binding read(org.omg.CORBA.portable.InputStream _input) {
        com.sybase.djc.org.omg.CosNaming.Binding value = new com.sybase.djc.org.omg.CosNaming.Binding();
        // Field order must match write: name first, then type. The stream carries no field tags,
        // so swapping the order would misread the data.
        value.binding_name = com.sybase.djc.org.omg.CosNaming.NameHelper.read(_input);
        value.binding_type = com.sybase.djc.org.omg.CosNaming.BindingTypeHelper.read(_input);
        return value;
    }

    public static void write(org.omg.CORBA.portable.OutputStream _output, com.sybase.djc.org.omg.CosNaming.Binding value) {
        com.sybase.djc.org.omg.CosNaming.Binding _value = value;
        // A null Binding is written as a new empty one, so its null fields go straight to the
        // child helpers.
        if (_value == null) {
            _value = new com.sybase.djc.org.omg.CosNaming.Binding();
        }
        com.sybase.djc.org.omg.CosNaming.NameHelper.write(_output, _value.binding_name);
        com.sybase.djc.org.omg.CosNaming.BindingTypeHelper.write(_output, _value.binding_type);

    }

    public static String _idl() { return "CosNaming::Binding"; }

    public static org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
            org.omg.CORBA.StructMember[] members = new org.omg.CORBA.StructMember[2];
            members[0] = new org.omg.CORBA.StructMember(
                    "binding_name",
                    com.sybase.djc.org.omg.CosNaming.NameHelper.type(),
                    null);
            members[1] = new org.omg.CORBA.StructMember(
                    "binding_type",
                    com.sybase.djc.org.omg.CosNaming.BindingTypeHelper.type(),
                    null);

            // Built once, on the first call, then served from _type on every later call.
            _type = orb.create_struct_tc(id(), "Binding", members);
        }
        return _type;
    }

    public static void insert(org.omg.CORBA.Any any, com.sybase.djc.org.omg.CosNaming.Binding value) {
        org.omg.CORBA.portable.OutputStream output = any.create_output_stream();
        write(output, value);
        // Writes into a scratch stream, then loads that data into the Any under this struct's type
        // code.
        any.read_value(output.create_input_stream(), type());
    }

    public static com.sybase.djc.org.omg.CosNaming.Binding extract(org.omg.CORBA.Any any) {
        // Reads only when the Any's type code equals this struct's; anything else raises
        // BAD_OPERATION.
        if (any.type().equal(type())) {
            return read(any.create_input_stream());
        } else {
            throw new org.omg.CORBA.BAD_OPERATION();
        }
    }

    public static String id() {
        return "IDL:omg.org/CosNaming/Binding:1.0";
    }


}
