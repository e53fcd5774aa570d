/*
 * Wraps an array of ServiceConfiguration values behind the Streamable interface so it can be
 * marshalled as one unit. Reading, writing and the type code all go to
 * ServiceConfigurationListHelper.
 */
package com.sybase.djc.org.omg.CSIIOP;

/** 
* com/sybase/djc/org/omg/CSIIOP/ServiceConfigurationListHolder.java 
*/

final public class ServiceConfigurationListHolder implements org.omg.CORBA.portable.Streamable {
    /**
     * Starts null and is handed to the helper unchanged on _write; _read replaces the reference
     * with a newly read array.
     */
    public com.sybase.djc.org.omg.CSIIOP.ServiceConfiguration value[] = null;

    public ServiceConfigurationListHolder() {
    }

    public ServiceConfigurationListHolder (com.sybase.djc.org.omg.CSIIOP.ServiceConfiguration[] initialValue) {
	value = initialValue;
    }

    public void _read (org.omg.CORBA.portable.InputStream i) {
	value = com.sybase.djc.org.omg.CSIIOP.ServiceConfigurationListHelper.read(i);
    }

    public void _write (org.omg.CORBA.portable.OutputStream o) {
	com.sybase.djc.org.omg.CSIIOP.ServiceConfigurationListHelper.write(o, value);
    }

    public org.omg.CORBA.TypeCode _type () {
	return com.sybase.djc.org.omg.CSIIOP.ServiceConfigurationListHelper.type ();
    }

}
