/*
 * Wraps a byte array behind the Streamable interface, delegating its stream form and type code to
 * ServiceSpecificNameHelper.
 */
package com.sybase.djc.org.omg.CSIIOP;

/**
* com/sybase/djc/org/omg/CSIIOP/ServiceSpecificNameHolder.java
*/

final public class ServiceSpecificNameHolder implements org.omg.CORBA.portable.Streamable {
    /**
     * Null until set or read; each _read assigns a new array rather than filling the existing one.
     */
    public byte value[] = null;

    public ServiceSpecificNameHolder() {
    }

    public ServiceSpecificNameHolder(byte[] initialValue) {
	value = initialValue;
    }

    public void _read (org.omg.CORBA.portable.InputStream i) {
	value = com.sybase.djc.org.omg.CSIIOP.ServiceSpecificNameHelper.read(i);
    }

    public void _write (org.omg.CORBA.portable.OutputStream o) {
	com.sybase.djc.org.omg.CSIIOP.ServiceSpecificNameHelper.write(o, value);
    }

    public org.omg.CORBA.TypeCode _type () {
	return com.sybase.djc.org.omg.CSIIOP.ServiceSpecificNameHelper.type ();
    }

}
