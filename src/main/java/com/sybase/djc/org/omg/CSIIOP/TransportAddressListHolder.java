/*
 * Wraps an array of TransportAddress values behind the Streamable interface, delegating stream
 * reading, writing and the type code to TransportAddressListHelper.
 */
package com.sybase.djc.org.omg.CSIIOP;

/** 
* com/sybase/djc/org/omg/CSIIOP/TransportAddressListHolder.java 
*/

final public class TransportAddressListHolder implements org.omg.CORBA.portable.Streamable {
    /**
     * Null until set or read.
     */
    public com.sybase.djc.org.omg.CSIIOP.TransportAddress value[] = null;

    public TransportAddressListHolder() {
    }

    public TransportAddressListHolder (com.sybase.djc.org.omg.CSIIOP.TransportAddress[] initialValue) {
	value = initialValue;
    }

    public void _read (org.omg.CORBA.portable.InputStream i) {
	// Each read replaces the whole array with a new one from the stream.
	value = com.sybase.djc.org.omg.CSIIOP.TransportAddressListHelper.read (i);
    }

    public void _write (org.omg.CORBA.portable.OutputStream o) {
	com.sybase.djc.org.omg.CSIIOP.TransportAddressListHelper.write (o, value);
    }

    public org.omg.CORBA.TypeCode _type () {
	return com.sybase.djc.org.omg.CSIIOP.TransportAddressListHelper.type ();
    }

}
