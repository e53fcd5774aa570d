package FenreTra;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;

/**
  * Helper class for : CertSeq
  */

public abstract class CertSeqHelper
{
    public static TypeCode _type ;

    /**
    * Default constructor
    */
    public CertSeqHelper() { }

    /**
    * Read CertSeq from a marshalled stream
    * @param istream the input stream
    * @return the readed CertSeq value
    */
    public static byte[][] read(org.omg.CORBA.portable.InputStream istream)
    {
        // A sequence of Cert values, each decoded by CertHelper.
        byte[][] new_one;
        int seq_len;
        // The outer count is a CORBA ulong read into an int, so a count above Integer.MAX_VALUE
        // becomes negative and the allocation throws.
        seq_len = istream.read_ulong();
        new_one = new byte[seq_len][];

        // Each element carries its own length prefix. For example, two certs of 3 and 5 bytes are
        // the count 2, then 3 and its bytes, then 5 and its bytes.
        for (int i=0; i<seq_len; i++)
            new_one[i] = CertHelper.read(istream);
 
        return new_one;
    } // read

    /**
    * Write CertSeq into a marshalled stream
    * @param ostream the output stream
    * @param value CertSeq value
    */
    public static void write(org.omg.CORBA.portable.OutputStream ostream, byte[][] value)
    {
        // Null is sent as an empty sequence, and CertHelper.write turns null elements into empty
        // ones.
        if(value == null)
            value = new byte[0][];
        int seq_len = value.length;
        ostream.write_ulong(seq_len);

        for(int i = 0; i < seq_len; i++)
        {
            CertHelper.write(ostream, value[i]);
        }
 
    } // write

    /**
    * Return the CertSeq TypeCode
    * @return the CertSeq TypeCode
    */
    public static TypeCode type()
    {
        if (_type == null)
        {
            ORB orb = ORB.init();
            // An unbounded sequence whose elements use the Cert TypeCode, so CertHelper.type() is
            // built first.
            _type = orb.create_sequence_tc(0, CertHelper.type());
        }
        return _type;
    } // type

    /**
    * Insert CertSeq into an any
    * @param any an any
    * @param s CertSeq value
    */
    public static void insert(org.omg.CORBA.Any any, byte[][] s)
    {
        org.omg.CORBA.portable.OutputStream out_stream = any.create_output_stream();
        write(out_stream, s);
        any.read_value(out_stream.create_input_stream(), type());
    } // insert

    /**
    * Extract CertSeq from an any
    * @param any an any
    * @return the extracted CertSeq value
    */
    public static byte[][] extract(org.omg.CORBA.Any any)
    {
        if ( !any.type().equal(type()))
            throw new BAD_OPERATION();
        return read(any.create_input_stream());
    } // extract

    /**
    * Return the CertSeq IDL ID
    * @return the CertSeq IDL ID
    */
    public static String id()
    {
        return "IDL:FenreTra/CertSeq:1.0";
    } // id

  /**
   * Lists the helper for the element type this sequence depends on.
   */
  public static final Class[] CHILD_HELPERS =
  {
    CertHelper.class,
  };

} // class CertSeqHelper
