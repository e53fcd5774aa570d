/*
 * Marshals Digest, an unbounded sequence of octets, as a length followed by the raw bytes. It also
 * provides an alias TypeCode, cached in _type, that insert uses to tag Any values and that extract
 * checks before reading.
 */
package FenreTra;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
* Generated from IDL alias "Digest"
*/

public abstract class DigestHelper
{
    public static TypeCode _type;

    public static byte[] read(InputStream _input) {
        byte[] value;
// read_ulong returns a Java int, so a length above Integer.MAX_VALUE arrives negative and the
// array allocation throws NegativeArraySizeException.
int $seqLength = _input.read_ulong();
value = new byte[ $seqLength ];
// Reads exactly the announced number of octets into the new array. For example, a length of 3 is
// followed by three octet reads.
_input.read_octet_array(value,0,$seqLength);
        return value;
    }

    public static void write(OutputStream _output, byte[] value) {
        // A null array is sent as a zero-length sequence, so after a round trip null comes back as
        // an empty array, not null.
        if( value == null ) {
   value = new byte[ 0 ];
}
int $seqLength = value.length;
       _output.write_ulong($seqLength);
// A 3-byte array goes out as the ulong 3 followed by its three octets.
_output.write_octet_array(value,0,$seqLength);
    }

    public static TypeCode type() {
        if (_type == null) {
            ORB orb = ORB.init();
            // A bound of 0 makes the sequence TypeCode unbounded, and the Digest alias is placed
            // around it.
            _type = orb.create_alias_tc(id(), "Digest", orb.create_sequence_tc(0, orb.get_primitive_tc(TCKind.tk_octet)));
        }
        return _type;
    }

    public static void insert(Any any, byte[] value) {
        OutputStream _output = any.create_output_stream();
        write(_output, value);
        any.read_value(_output.create_input_stream(), type());        
    }

    public static byte[] extract(Any any) {
        if (!any.type().equal(type())) 
            throw new BAD_OPERATION();
        return read(any.create_input_stream());
    }

    public static String id() {
        return "IDL:FenreTra/Digest:1.0";
    }
}
