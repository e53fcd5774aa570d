/*
 * Marshals BindingType as its ordinal in a ulong and restores it through BindingType.from_int.
 * insert and extract wrap that form in an Any. type() caches an enum TypeCode whose labels follow
 * the ordinal order.
 */
package com.sybase.djc.org.omg.CosNaming;

/**
 * com/sybase/djc/org/omg/CosNaming/BindingTypeHelper.java
 */

abstract public class BindingTypeHelper {
    public static org.omg.CORBA.TypeCode _type = null;

    public static com.sybase.djc.org.omg.CosNaming.BindingType read(org.omg.CORBA.portable.InputStream _input) {
        // Out-of-range ordinals, anything other than 0 or 1, surface as BAD_PARAM from from_int.
        return com.sybase.djc.org.omg.CosNaming.BindingType.from_int(_input.read_ulong());
    }

    public static void write(org.omg.CORBA.portable.OutputStream _output, com.sybase.djc.org.omg.CosNaming.BindingType value) {
        // A null value is written as ordinal 0, so it reads back as nobject.
        if (value == null) {
            _output.write_ulong(0);
            return;
        }
        _output.write_ulong(value.value());
    }

    public static String _idl() { return "CosNaming::BindingType"; }

    public static org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
            // Label order must match the ordinals: index 0 is nobject and index 1 is ncontext.
            String[] labels = {
                "nobject",
                "ncontext"
            };

            _type = orb.create_enum_tc(id(), "BindingType", labels);
        }
        return _type;
    }

    public static void insert(org.omg.CORBA.Any any, com.sybase.djc.org.omg.CosNaming.BindingType value) {
        org.omg.CORBA.portable.OutputStream output = any.create_output_stream();
        write(output, value);
        any.read_value(output.create_input_stream(), type());
    }

    public static com.sybase.djc.org.omg.CosNaming.BindingType extract(org.omg.CORBA.Any any) {
        // Reads only when the Any's type code equals the enum code; otherwise BAD_OPERATION.
        if (any.type().equal(type())) {
            return read(any.create_input_stream());
        } else {
            throw new org.omg.CORBA.BAD_OPERATION();
        }
    }

    public static String id() {
        return "IDL:omg.org/CosNaming/BindingType:1.0";
    }


}
