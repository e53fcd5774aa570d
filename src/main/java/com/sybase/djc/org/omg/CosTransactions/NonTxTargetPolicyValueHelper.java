/*
 * Marshals NonTxTargetPolicyValue, an alias of unsigned short held in a Java short. type() builds
 * the alias TypeCode once. insert writes the value and reloads the Any with that TypeCode, and
 * extract checks the TypeCode before reading.
 */
package com.sybase.djc.org.omg.CosTransactions;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class NonTxTargetPolicyValueHelper {
    public static TypeCode _type;

    public static short read(InputStream _input) {
        // Values over 32767 arrive negative; for example, 40000 reads as -25536.
        short value = _input.read_ushort();
        return value;
    }

    public static void write(OutputStream _output, short value) {
        // Only the low 16 bits are sent, so -1 goes out as 65535.
        _output.write_ushort(value);
    }

    public static TypeCode type() {
        if (_type == null) {
            ORB orb = ORB.init();
            // Alias over the primitive tk_ushort TypeCode.
            _type = orb.create_alias_tc(id(), "NonTxTargetPolicyValue", orb.get_primitive_tc(TCKind.tk_ushort));
        }
        return _type;
    }

    public static void insert(Any any, short value) {
        OutputStream output = any.create_output_stream();
        write(output, value);
        any.read_value(output.create_input_stream(), type());
    }

    public static short extract(Any any) {
        if (!any.type().equal(type())) {
            throw new BAD_OPERATION();
        }
        return read(any.create_input_stream());
    }

    public static String id() {
        return "IDL:omg.org/CosTransactions/NonTxTargetPolicyValue:1.0";
    }
}
