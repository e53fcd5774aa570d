package FenreTra;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
  * Holder class for : CertSeq
  */
public final class CertSeqHolder implements Streamable
{
    /**
     * Holds the sequence of certificate byte arrays. The sequence or any element may be null
     * before writing.
     */
    public byte[][] value;

    /**
    * Default constructor
    */
    public CertSeqHolder() { }

    /**
    * Constructor with value initialisation
    * @param initial the initial value 
    */
    public CertSeqHolder(byte[][] initial)
    {
        value = initial;
    }

    /**
    * Read CertSeq from a marshalled stream
    * @param istream the input stream
    */
    public void _read(InputStream istream)
    {
        // Replaces value with a new array read from the stream.
        value = CertSeqHelper.read(istream);
    }

    /**
    * Write CertSeq into a marshalled stream
    * @param ostream the output stream
    */
    public void _write(OutputStream ostream)
    {
        // Null values are written as empty sequences.
        CertSeqHelper.write(ostream, value);
    }

    /**
    * Return CertSeq TypeCode
    * @return a TypeCode
    */
    public TypeCode _type()
    {
        return CertSeqHelper.type();
    }

}
