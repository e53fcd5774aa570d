/*
 * Marshals Istring, an alias of string. read and write use the stream's own string calls, and
 * type() caches an alias TypeCode that wraps the primitive string type under the Istring id.
 * insert and extract pass the value through an Any tagged with that alias.
 */
package com.sybase.djc.org.omg.CosNaming;

/**
 * com/sybase/djc/org/omg/CosNaming/IstringHelper.java
 */

abstract public class IstringHelper {
    /**
     * Alias TypeCode cache; null until type() first runs.
     */
    public static org.omg.CORBA.TypeCode _type = null;

    public static String read(org.omg.CORBA.portable.InputStream _input) {
        String value = _input.read_string();

        return value;
    }

    public static void write(org.omg.CORBA.portable.OutputStream _output, String value) {
        _output.write_string(value);

    }

    public static org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
            // Wraps the primitive tk_string code, so the alias and a bare string share one wire
            // form.
            _type = orb.create_alias_tc(id(), "Istring",
                orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        }
        return _type;
    }

    public static void insert(org.omg.CORBA.Any any, String value) {
        org.omg.CORBA.portable.OutputStream output = any.create_output_stream();
        write(output, value);
        any.read_value(output.create_input_stream(), type());
    }

    public static String extract(org.omg.CORBA.Any any) {
        // Only an Any whose type code equals the Istring alias code is read; otherwise
        // BAD_OPERATION is thrown.
        if (any.type().equal(type())) {
            return read(any.create_input_stream());
        } else {
            throw new org.omg.CORBA.BAD_OPERATION();
        }
    }

    public static String id() {
        return "IDL:omg.org/CosNaming/Istring:1.0";
    }


}
