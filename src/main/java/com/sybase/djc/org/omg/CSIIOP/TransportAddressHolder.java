/*
 * Wraps one TransportAddress behind the Streamable interface so it can be marshalled through
 * TransportAddressHelper.
 */
package com.sybase.djc.org.omg.CSIIOP;

/** 
* com/sybase/djc/org/omg/CSIIOP/TransportAddressHolder.java 
*/

final public class TransportAddressHolder implements org.omg.CORBA.portable.Streamable {
    /**
     * Null until set; _write passes it to the helper as is.
     */
    public com.sybase.djc.org.omg.CSIIOP.TransportAddress value = null;

    public TransportAddressHolder() {
    }

    public TransportAddressHolder(com.sybase.djc.org.omg.CSIIOP.TransportAddress initialValue) {
	value = initialValue;
    }

    public void _read(org.omg.CORBA.portable.InputStream i) {
	// Assigns a freshly read TransportAddress rather than updating fields of the current one.
	value = com.sybase.djc.org.omg.CSIIOP.TransportAddressHelper.read(i);
    }

    public void _write(org.omg.CORBA.portable.OutputStream o) {
	com.sybase.djc.org.omg.CSIIOP.TransportAddressHelper.write(o, value);
    }

    public org.omg.CORBA.TypeCode _type() {
	return com.sybase.djc.org.omg.CSIIOP.TransportAddressHelper.type ();
    }

}
