package FenreTra;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;

/**
  * Helper class for : Cert
  */

public abstract class CertHelper
{
    /**
     * Cached TypeCode, filled in on first use by type().
     */
    public static TypeCode _type ;

    /**
    * Default constructor
    */
    public CertHelper() { }

    /**
    * Read Cert from a marshalled stream
    * @param istream the input stream
    * @return the readed Cert value
    */
    public static byte[] read(org.omg.CORBA.portable.InputStream istream)
    {
        byte[] new_one;
        int seq_len;
        // The length is read as a CORBA ulong into a Java int, so a length above Integer.MAX_VALUE
        // comes back negative and the allocation below throws.
        seq_len = istream.read_ulong();
        new_one = new byte[seq_len];

        // Reads exactly seq_len octets. A length of zero yields an empty array.
        istream.read_octet_array(new_one, 0, seq_len);
 
        return new_one;
    } // read

    /**
    * Write Cert into a marshalled stream
    * @param ostream the output stream
    * @param value Cert value
    */
    public static void write(org.omg.CORBA.portable.OutputStream ostream, byte[] value)
    {
        // Null is sent as an empty sequence, so the reader gets an empty array, never null.
        if(value == null)
            value = new byte[0];
        int seq_len = value.length;
        ostream.write_ulong(seq_len);

        ostream.write_octet_array(value, 0, seq_len);
 
    } // write

    /**
    * Return the Cert TypeCode
    * @return the Cert TypeCode
    */
    public static TypeCode type()
    {
        if (_type == null)
        {
            ORB orb = ORB.init();
            // Bound 0 makes the sequence unbounded.
            _type = orb.create_sequence_tc(0, orb.get_primitive_tc(TCKind.tk_octet));
        }
        return _type;
    } // type

    /**
    * Insert Cert into an any
    * @param any an any
    * @param s Cert value
    */
    public static void insert(org.omg.CORBA.Any any, byte[] s)
    {
        org.omg.CORBA.portable.OutputStream out_stream = any.create_output_stream();
        write(out_stream, s);
        any.read_value(out_stream.create_input_stream(), type());
    } // insert

    /**
    * Extract Cert from an any
    * @param any an any
    * @return the extracted Cert value
    */
    public static byte[] extract(org.omg.CORBA.Any any)
    {
        if ( !any.type().equal(type()))
            throw new BAD_OPERATION();
        return read(any.create_input_stream());
    } // extract

    /**
    * Return the Cert IDL ID
    * @return the Cert IDL ID
    */
    public static String id()
    {
        return "IDL:FenreTra/Cert:1.0";
    } // id

} // class CertHelper
