/*
 * Plain data record pairing a host name with a port number. Both fields are public and mutable.
 */
package com.sybase.djc.org.omg.CSIIOP;

/** 
* com/sybase/djc/org/omg/CSIIOP/TransportAddress.java 
*/

public final class TransportAddress implements org.omg.CORBA.portable.IDLEntity {
   public String host_name = null;
   public short port = (short)0;

    /**
     * Leaves host_name null and port zero.
     */
    public TransportAddress () {
    } // ctor

    public TransportAddress(
	String _host_name,
	short _port 
    ) {
	host_name = _host_name; 
	port = _port; 
    } // ctor

} // class TransportAddress
