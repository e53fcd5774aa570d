package FenreTra;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
  * Holder class for : CertInfo
  */
public final class CertInfoHolder implements Streamable
{
    /**
     * Holds the CertInfo for out and inout parameters. It may be null until it is set or read.
     */
    public CertInfo value;

    /**
    * Default constructor
    */
    public CertInfoHolder() { }

    /**
    * Constructor with value initialisation
    * @param initial the initial value 
    */
    public CertInfoHolder(CertInfo initial)
    {
        value = initial;
    }

    /**
    * Read CertInfo from a marshalled stream
    * @param istream the input stream
    */
    public void _read(InputStream istream)
    {
        // Replaces value with a new CertInfo built from the stream.
        value = CertInfoHelper.read(istream);
    }

    /**
    * Write CertInfo into a marshalled stream
    * @param ostream the output stream
    */
    public void _write(OutputStream ostream)
    {
        // A null value goes through CertInfoHelper.write, which substitutes an empty CertInfo.
        CertInfoHelper.write(ostream, value);
    }

    /**
    * Return CertInfo TypeCode
    * @return a TypeCode
    */
    public TypeCode _type()
    {
        return CertInfoHelper.type();
    }

}
