package FenreTra;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
  * Holder class for : Cert
  */
public final class CertHolder implements Streamable
{
    /**
     * The raw certificate bytes. They may be null until set or read.
     */
    public byte[] value;

    /**
    * Default constructor
    */
    public CertHolder() { }

    /**
    * Constructor with value initialisation
    * @param initial the initial value 
    */
    public CertHolder(byte[] initial)
    {
        value = initial;
    }

    /**
    * Read Cert from a marshalled stream
    * @param istream the input stream
    */
    public void _read(InputStream istream)
    {
        // Replaces value with a new array read from the stream.
        value = CertHelper.read(istream);
    }

    /**
    * Write Cert into a marshalled stream
    * @param ostream the output stream
    */
    public void _write(OutputStream ostream)
    {
        // A null value is written as an empty sequence.
        CertHelper.write(ostream, value);
    }

    /**
    * Return Cert TypeCode
    * @return a TypeCode
    */
    public TypeCode _type()
    {
        return CertHelper.type();
    }

}
