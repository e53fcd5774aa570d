package com.sybase.djc.rmi.iiop;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * Helper class for : StringSeq
 */
public abstract class StringSeqHelper {

    /**
     * Built lazily without a lock, so two threads may each build one; the last one stored is kept.
     */
    public static TypeCode _type;

    /**
     * The element count comes first as an unsigned long, then that many strings.
     */
    public static String[] read(InputStream _input) {
        // A count of 2^31 or more reads as negative, and the array allocation then throws
        // NegativeArraySizeException.
        int _len = _input.read_ulong();
        String[] value = new String[_len];
        for (int i = 0; i < _len; ++i) {
            value[i] = _input.read_string();
        }
        return value;
    }

    public static void write(OutputStream _output, String[] value) {
        // A null array goes out as an empty sequence.
        if (value == null) value = new String[0];
        int _len = value.length;
        _output.write_ulong(_len);
        for (int i = 0; i < _len; ++i) {
            _output.write_string(value[i]);
        }
    }

    public static TypeCode type() {
        if (_type == null) {
            ORB _orb = ORB.init();
            _type = _orb.create_sequence_tc(0, _orb.get_primitive_tc(TCKind.tk_string));
        }
        return _type;
    }

    public static void insert(Any a, String[] value) {
        OutputStream os = a.create_output_stream();
        StringSeqHelper.write(os, value);
        // The value is written and read back so that the Any holds it with this type code.
        a.read_value(os.create_input_stream(), type());
    }

    public static String[] extract(Any a) {
        // Only an Any whose type code equals the string sequence type is accepted.
        if (!a.type().equal(StringSeqHelper.type()))
            throw new BAD_OPERATION();
        return StringSeqHelper.read(a.create_input_stream());
    }

    public static String id() {
        return "IDL:com/sybase/djc/rmi/iiop/StringSeq:1.0";
    }

} // class StringSeqHelper
