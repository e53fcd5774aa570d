/*
 * Converts HeuristicMixed to and from CORBA streams and Any values. The TypeCode is built once and
 * cached in _type. insert and extract both go through write and read, and both rely on that cached
 * TypeCode.
 */
package com.sybase.djc.org.omg.CosTransactions;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class HeuristicMixedHelper {
    public static TypeCode _type;

    /**
     * Builds a fresh exception without consuming anything from the stream.
     */
    public static HeuristicMixed read(InputStream _input) {
        HeuristicMixed value = new HeuristicMixed();
        return value;
    }

    /**
     * The exception has no members, so nothing is written.
     */
    public static void write(OutputStream _output, HeuristicMixed value) {
    }

    public static TypeCode type() {
        // Created on the first call through the ORB returned by ORB.init().
        if (_type == null) {
            ORB orb = ORB.init();
            StructMember[] members = new StructMember[0];
            _type = orb.create_exception_tc(id(), "HeuristicMixed", members);
        }
        return _type;
    }

    public static void insert(Any any, HeuristicMixed value) {
        OutputStream output = any.create_output_stream();
        write(output, value);
        any.read_value(output.create_input_stream(), type());
    }

    public static HeuristicMixed extract(Any any) {
        // A TypeCode that does not match raises BAD_OPERATION instead of reading.
        if (!any.type().equal(type())) {
            throw new BAD_OPERATION();
        }
        return read(any.create_input_stream());
    }

    public static String id() {
        return "IDL:omg.org/CosTransactions/HeuristicMixed:1.0";
    }

}
