/*
 * Marshals a sequence of Binding structs as a ulong count followed by each element through
 * BindingHelper. insert and extract move the same stream form through an Any. type() caches an
 * unbounded sequence TypeCode built from BindingHelper's struct code.
 */
package com.sybase.djc.org.omg.CosNaming;

/**
 * com/sybase/djc/org/omg/CosNaming/BindingListHelper.java
 */

abstract public class BindingListHelper {
    /**
     * The only element helper is BindingHelper.
     */
    public static final Class[] CHILD_HELPERS = {
        com.sybase.djc.org.omg.CosNaming.BindingHelper.class
    };

    public static org.omg.CORBA.TypeCode _type = null;

    public static com.sybase.djc.org.omg.CosNaming.Binding[] read(org.omg.CORBA.portable.InputStream _input) {
        // The ulong count arrives as a Java int and sizes the array before any element is read. A
        // value above Integer.MAX_VALUE comes back negative, so the array creation throws
        // NegativeArraySizeException.
        int length = _input.read_ulong();
        com.sybase.djc.org.omg.CosNaming.Binding[] value = new com.sybase.djc.org.omg.CosNaming.Binding[length];
        for (int i = 0; i < length; i++) {
            value[i] = com.sybase.djc.org.omg.CosNaming.BindingHelper.read(_input);
        }

        return value;
    }

    public static void write(org.omg.CORBA.portable.OutputStream _output, com.sybase.djc.org.omg.CosNaming.Binding[] value) {
        com.sybase.djc.org.omg.CosNaming.Binding[] _value = value;
        // A null array is sent as a zero-length sequence: write(null) emits a count of 0, and read
        // then returns an empty array, not null.
        if (_value == null) {
            _value = new com.sybase.djc.org.omg.CosNaming.Binding[0];
        }

        int length = _value.length;
        _output.write_ulong(length);
        for (int i = 0; i < length; i++) {
            // Null elements reach BindingHelper, which writes each one as an empty Binding.
            com.sybase.djc.org.omg.CosNaming.BindingHelper.write(_output, _value[i]);
        }
    }

    public static org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();

            // A bound of 0 marks the sequence as unbounded.
            _type = orb.create_sequence_tc(0,
                com.sybase.djc.org.omg.CosNaming.BindingHelper.type());
        }
        return _type;
    }

    public static void insert(org.omg.CORBA.Any any, com.sybase.djc.org.omg.CosNaming.Binding[] value) {
        org.omg.CORBA.portable.OutputStream output = any.create_output_stream();
        write(output, value);
        any.read_value(output.create_input_stream(), type());
    }

    public static com.sybase.djc.org.omg.CosNaming.Binding[] extract(org.omg.CORBA.Any any) {
        // Only an Any carrying exactly this sequence type code is read; any other raises
        // BAD_OPERATION.
        if (any.type().equal(type())) {
            return read(any.create_input_stream());
        } else {
            throw new org.omg.CORBA.BAD_OPERATION();
        }
    }

    public static String id() {
        return "IDL:omg.org/CosNaming/BindingList:1.0";
    }


}
