/*
 * Converts a naming path, an array of NameComponent, to and from CORBA streams and Any values.
 * write sends the element count as an unsigned long and then each component through
 * NameComponentHelper, and read takes them back in the same order. insert and extract reuse that
 * pair and tag the Any with the sequence TypeCode from type().
 */
package com.sybase.djc.org.omg.CosNaming;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class NameHelper {

    public static final Class[] CHILD_HELPERS = {
        NameComponentHelper.class };
    /**
     * Cached TypeCode, null until the first type() call builds it.
     */
    public static TypeCode _type = null;

    public NameHelper() {
    }

    public static NameComponent[] read(InputStream _input) {
        int _len0 = _input.read_ulong();
        // The array is sized from the count read off the stream, so a count of 0 yields an empty
        // array.
        NameComponent[] _result0 = new NameComponent[_len0];
        for( int _i0=0; _i0<_result0.length; ++_i0 ) {
            _result0[_i0] = NameComponentHelper.read(_input);
        }
        return _result0;
    }

    public static void write(OutputStream _output, NameComponent[] _value) {
        if( _value == null ) {
            // A null array is sent as a zero-length sequence, so read gives back an empty array
            // rather than null.
            _value = new NameComponent[0];
        }
        _output.write_ulong( _value.length );
        for( int _i0=0; _i0<_value.length; ++_i0 ) {
            NameComponentHelper.write( _output, _value[_i0] );
        }
    }

    public static TypeCode type() {
        if( _type == null ) {
            ORB _orb = ORB.init();
            // Bound 0 makes this an unbounded sequence of NameComponent.
            _type = _orb.create_sequence_tc( 0, NameComponentHelper.type() );
        }
        return _type;
    }

    public static void insert(Any any, NameComponent[] _value) {
        OutputStream _output = any.create_output_stream();
        write(_output, _value);
        any.read_value( _output.create_input_stream(), type() );
    }

    public static NameComponent[] extract(Any any) {
        if( !any.type().equal( type() ) ) {
            throw new BAD_OPERATION();
        }
        return read( any.create_input_stream() );
    }

    public static String id() {
        return "IDL:omg.org/CosNaming/Name:1.0";
    }

}
