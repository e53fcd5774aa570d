/*
 * Marshals HeuristicRollback for CORBA streams and Any values. write and read carry no data
 * because the exception has no members. type() builds the exception TypeCode once, and insert and
 * extract use it to tag or check the Any.
 */
package com.sybase.djc.org.omg.CosTransactions;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class HeuristicRollbackHelper {
    /**
     * Cached TypeCode; null until type() first runs.
     */
    public static TypeCode _type;

    public static HeuristicRollback read(InputStream _input) {
        HeuristicRollback value = new HeuristicRollback();
        return value;
    }

    public static void write(OutputStream _output, HeuristicRollback value) {
    }

    public static TypeCode type() {
        if (_type == null) {
            ORB orb = ORB.init();
            StructMember[] members = new StructMember[0];
            // A zero-member array makes an exception TypeCode with no fields.
            _type = orb.create_exception_tc(id(), "HeuristicRollback", members);
        }
        return _type;
    }

    public static void insert(Any any, HeuristicRollback value) {
        OutputStream output = any.create_output_stream();
        write(output, value);
        any.read_value(output.create_input_stream(), type());
    }

    public static HeuristicRollback extract(Any any) {
        // Extraction proceeds only when the Any holds this exact TypeCode.
        if (!any.type().equal(type())) {
            throw new BAD_OPERATION();
        }
        return read(any.create_input_stream());
    }

    public static String id() {
        return "IDL:omg.org/CosTransactions/HeuristicRollback:1.0";
    }
}
