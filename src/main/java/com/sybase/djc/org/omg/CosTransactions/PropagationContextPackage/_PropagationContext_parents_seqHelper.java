/*
 * Marshals a sequence of TransIdentity values to and from CORBA streams and Any values. read takes
 * an unsigned-long count and then that many elements. write emits the array length and then each
 * element, and both hand each element to TransIdentityHelper. type builds an unbounded sequence
 * TypeCode over the element TypeCode on first use and caches it in _type, and insert and extract
 * use it to tag and check Any contents.
 */
package com.sybase.djc.org.omg.CosTransactions.PropagationContextPackage;

import com.sybase.djc.org.omg.CosTransactions.TransIdentityHelper;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

abstract public class _PropagationContext_parents_seqHelper {
    public final static Class[] CHILD_HELPERS = {
            TransIdentityHelper.class,
    };

    public static TypeCode _type = null;

    // sequence read method; places sequenced elements into an array
    public static com.sybase.djc.org.omg.CosTransactions.TransIdentity[] read(InputStream stream) {
        // The length prefix alone decides the array size, so a count of 0 gives an empty array and
        // no elements are read.
        int length = stream.read_ulong();
        com.sybase.djc.org.omg.CosTransactions.TransIdentity temp[] = new com.sybase.djc.org.omg.CosTransactions.TransIdentity[length];

        for (int index = 0; index < length; index++) {
            temp[index] = TransIdentityHelper.read(stream);
        }

        return temp;
    }

    // sequence write method; writes sequence elements from an array
    public static void write(OutputStream stream, com.sybase.djc.org.omg.CosTransactions.TransIdentity value[]) {
        // A null array is written as an empty sequence: the stream gets a count of 0, and a later
        // read returns an empty array rather than null.
        if(value == null) {
            value = new com.sybase.djc.org.omg.CosTransactions.TransIdentity[0];
        }
        int length = value.length;
        stream.write_ulong(length);

        for (int index = 0; index < length; index++) {
            TransIdentityHelper.write(stream, value[index]);
        }
    }

    // sequence type method; creates (or returns) a TypeCode for the 
    // sequence
    public static TypeCode type() {
        if (_type == null) {
            org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
            // A bound of 0 makes the sequence unbounded.
            _type = orb.create_sequence_tc(0, TransIdentityHelper.type());
        }
        return _type;
    }

    public static void insert(org.omg.CORBA.Any any,
            com.sybase.djc.org.omg.CosTransactions.TransIdentity value[]) {
        OutputStream string = any.create_output_stream();
        write(string, value);
        // The value is marshalled into a scratch stream and read back into the Any together with
        // the sequence TypeCode, which extract later checks.
        any.read_value(string.create_input_stream(), type());
    }

    public static com.sybase.djc.org.omg.CosTransactions.TransIdentity[] extract(org.omg.CORBA.Any any) {
        // An Any holding any other TypeCode is rejected with BAD_OPERATION before any bytes are
        // read.
        if(!any.type().equal(type())) {
            throw new org.omg.CORBA.BAD_OPERATION();
        }
        InputStream string = any.create_input_stream(); 
        return read(string);
    }

    public static String id() {
        return "IDL:omg.org/CosTransactions/PropagationContext"
                + "/_PropagationContext_parents_seq:1.0";
    }
}
