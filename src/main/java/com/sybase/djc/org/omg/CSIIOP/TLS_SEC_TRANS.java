package com.sybase.djc.org.omg.CSIIOP;

/** 
* com/sybase/djc/org/omg/CSIIOP/TLS_SEC_TRANS.java 
*/


//  If this tagged component is present then the target supports
//  CSIv2 over TLS, and the addresses on which the protocol is
//  available are in this structure.  The target_requires field
//  indicates the security association options that the server can be
//  trusted to enforce.
public final class TLS_SEC_TRANS implements org.omg.CORBA.portable.IDLEntity {
   public short target_supports = (short)0;
   public short target_requires = (short)0;
   /**
    * Null until assigned; marshalling a null list is up to the helper.
    */
   public com.sybase.djc.org.omg.CSIIOP.TransportAddress[] addresses = null;

    public TLS_SEC_TRANS () {
    } // ctor

    /**
     * Stores the array reference as given, so later changes to the caller's array show through.
     */
    public TLS_SEC_TRANS(
	short _target_supports,
	short _target_requires,
	com.sybase.djc.org.omg.CSIIOP.TransportAddress[] _addresses 
    ) {
	target_supports = _target_supports; 
	target_requires = _target_requires; 
	addresses = _addresses; 
    } // ctor

} // class TLS_SEC_TRANS
