/*
 * Marshals the HeuristicCommit exception, which carries no fields. write puts nothing on the
 * stream, and read ignores the stream and returns a new instance. type() builds an exception type
 * code with an empty member list on its first call and caches it. insert and extract move the
 * exception through an Any, and extract throws BAD_OPERATION when the Any's type code differs.
 */
package com.sybase.djc.org.omg.CosTransactions;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class HeuristicCommitHelper {
    public static TypeCode _type;

    public static HeuristicCommit read(InputStream _input) {
        HeuristicCommit value = new HeuristicCommit();
        return value;
    }

    public static void write(OutputStream _output, HeuristicCommit value) {
    }

    public static TypeCode type() {
        if (_type == null) { 
            ORB orb = ORB.init();
            // An empty member list agrees with read and write, which move no bytes.
            StructMember[] members = new StructMember[0];
            _type = orb.create_exception_tc(id(), "HeuristicCommit", members);
        }
        return _type;
    }

    public static void insert(Any any, HeuristicCommit value) {
        OutputStream output = any.create_output_stream();
        write(output, value);
        any.read_value(output.create_input_stream(), type());
    }

    public static HeuristicCommit extract(Any any) {
        if(!any.type().equal(type())) {
            throw new BAD_OPERATION();
        } else {
            return read(any.create_input_stream());
        }
    }

    public static String id() {
        return "IDL:omg.org/CosTransactions/HeuristicCommit:1.0";
    }
}
