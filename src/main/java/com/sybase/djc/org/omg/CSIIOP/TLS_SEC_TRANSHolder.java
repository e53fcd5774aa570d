/*
 * Wraps one TLS_SEC_TRANS struct behind the Streamable interface; _read, _write and _type each
 * delegate to TLS_SEC_TRANSHelper.
 */
package com.sybase.djc.org.omg.CSIIOP;

/** 
* com/sybase/djc/org/omg/CSIIOP/TLS_SEC_TRANSHolder.java 
*/

final public class TLS_SEC_TRANSHolder implements org.omg.CORBA.portable.Streamable {
    public com.sybase.djc.org.omg.CSIIOP.TLS_SEC_TRANS value = null;

    public TLS_SEC_TRANSHolder() {
    }

    public TLS_SEC_TRANSHolder(com.sybase.djc.org.omg.CSIIOP.TLS_SEC_TRANS initialValue) {
	value = initialValue;
    }

    public void _read(org.omg.CORBA.portable.InputStream i) {
	// Replaces the held reference with a new struct built from the stream, so earlier references
	// to the old value are not updated.
	value = com.sybase.djc.org.omg.CSIIOP.TLS_SEC_TRANSHelper.read(i);
    }

    public void _write(org.omg.CORBA.portable.OutputStream o) {
	com.sybase.djc.org.omg.CSIIOP.TLS_SEC_TRANSHelper.write(o, value);
    }

    public org.omg.CORBA.TypeCode _type() {
	return com.sybase.djc.org.omg.CSIIOP.TLS_SEC_TRANSHelper.type ();
    }

}
