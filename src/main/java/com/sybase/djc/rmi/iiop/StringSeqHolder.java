package com.sybase.djc.rmi.iiop;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * Implements a Holder class for the <CODE>StringSeq</CODE>
 * IDL type.
 */
public final class StringSeqHolder implements Streamable
{
    /**
     *    <CODE>value</CODE> is the public field holding the 
     *              <CODE>StringSeq</CODE> object.
     **/      
    public String[] value = null;

    /**
     * Default constructor
     */
    public StringSeqHolder() {
    }

    /**
     * Constructor that initializes the <CODE>value</CODE> field.
     *
     * @param initialValue  A StringSeq object to which
     *        <CODE>value</CODE> is initialized.
     */
    public StringSeqHolder(String[] initialValue)
    {
        // Stores the array reference itself; no copy is made.
        value = initialValue;
    }

    /**
     * Reads from the stream and initializes the <CODE>value</CODE> field.
     * 
     * @param i A stream to read from.
     */
    public void _read(InputStream i)
    {
        // Replaces value with the sequence read from i, discarding the old one.
        value = StringSeqHelper.read(i);
    }

    /**
     * Writes the <CODE>StringSeq</CODE> to the given output stream.
     * 
     * @param o OutputStream to write to
     */
    public void _write(OutputStream o)
    {
        // value is passed as is, including null when no constructor argument or _read has set it.
        StringSeqHelper.write(o, value);
    }

    /**
     * Generates and returns the <CODE>TypeCode</CODE> object.
     */
    public org.omg.CORBA.TypeCode _type()
    {
        return StringSeqHelper.type();
    }
}
