/*
 * Marshals a Java String array as a CORBA unbounded sequence of strings: an unsigned-long count is
 * written first, then each string, and read takes them back in the same order. insert and extract
 * move values into and out of an Any through the Any's own streams. Both tag or check the value
 * with the TypeCode that type() builds once and caches.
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
 * Helper class for : StringSeq  
 */ 
public abstract class StringSeqHelper {

    public static TypeCode _type;

    public static String[] read(InputStream _input) {
        // Size
        int _len = _input.read_ulong();
        // read_ulong yields a Java int, so a count above Integer.MAX_VALUE arrives negative and
        // this allocation throws.
        String[] value  = new String[_len];
        for (int i=0; i<_len; ++i) {
            value[i] = _input.read_string();
        }
        return value;
    }
    
    public static void write(OutputStream _output, String[] value) {
        // A null array therefore encodes as count 0 and decodes as an empty array, not null.
        if (value==null) value = new String[0];
        // Size
        int _len = value.length;
        // Example: {"a", "b"} goes out as count 2, then "a", then "b".
        _output.write_ulong(_len);
        for (int i=0; i<_len; ++i){
            _output.write_string(value[i]);
        }
    }
    
    public static TypeCode type() {
        if (_type==null) {
            ORB _orb = ORB.init();
            // A bound of 0 makes the sequence unbounded.
            _type = _orb.create_sequence_tc( 0,_orb.get_primitive_tc(TCKind.tk_string ) );
        }
        return _type;
    }
    
    public static void insert(Any a, String[] value) {
        OutputStream os = a.create_output_stream();
        FenreTra.StringSeqHelper.write(os,value);
        a.read_value(os.create_input_stream(), type());
    }

    public static String[] extract(Any a) {
        if (!a.type().equal(FenreTra.StringSeqHelper.type()))
            throw new BAD_OPERATION();
        return FenreTra.StringSeqHelper.read(a.create_input_stream());
    }
    
    public static String id() {
        return "IDL:FenreTra/StringSeq:1.0";
    }   

} // class StringSeqHelper
