/*
 * Holds a username and password per thread through a thread-local current value, along with
 * constants used when handling security contexts. These cover four-byte tags, two GSSUP object
 * identifiers, target-support levels and association-option bit flags. The two TA_ helpers test a
 * security context's bit masks against these flags.
 */
package com.sybase.djc.rmi.iiop;

import com.sybase.djc.util.BigEndian;
import com.sybase.djc.util.FastRandom;
import com.sybase.djc.util.FastThreadLocal;

public class SecurityInfo
{
    /**
     * Each tag packs four ASCII letters into one int through BigEndian.getInt.
     */
    public static final int    TAG_USERNAME = BigEndian.getInt(new byte[] {(byte)'U', (byte)'S', (byte)'E', (byte)'R'});
    public static final int    TAG_PASSWORD = BigEndian.getInt(new byte[] {(byte)'P', (byte)'A', (byte)'S', (byte)'S'});

    // GSSUP 
    public static final byte[] GSSUP_OID    = { 0x06, 0x06, 0x67, (byte)0x81, 0x02, 0x01, 0x01, 0x01 };
    public static final byte[] GSSUPSN_OID  = { 0x06, 0x06, 0x67, (byte)0x81, 0x02, 0x01, 0x02, 0x01 };
    
    // Target supports values 
    public static final short  MUTUAL = 0x2; 
    public static final short  SERVER = 0x1; 
    public static final short  NOSSL  = 0x0; 

    // ASSOCIATION_OPTIONS 
    public static final short  EMPTY                = (short)0x00; 
    /**
     * Each option is a distinct single bit, so a mask combines options with bitwise OR.
     */
    public static final short  NOPROTECTION         = (short)0x01; 
    public static final short  INTEGRITY            = (short)0x02; 
    public static final short  CONFIDENTIALITY      = (short)0x04; 
    public static final short  DETECTREPLAY         = (short)0x08; 
    public static final short  DETECTMISORDERING    = (short)0x10;
    public static final short  ESTABLISHTRUSTINTARGET = (short)0x20; 
    public static final short  ESTABLISHTRUSTINCLIENT = (short)0x40; 
    public static final short  NODELEGATION          =  (short)0x80; 
    public static final short  SIMPLEDELEGATION      =  (short)0x100; 
    public static final short  COMPOSITEDELEGATION   =  (short)0x200; 
    public static final short  IDENTITYASSERTION     =  (short)0x400; 
    public static final short  DELEGATIONBYCLIENT    =  (short)0x800; 


    public static SecurityInfo getCurrent()
    {
        return (SecurityInfo)_current.get();
    }


    public static void setCurrent(SecurityInfo securityInfo)
    {
        _current.set(securityInfo);
    }
    
    // checks whether the assert type is supported.
    public static boolean TA_ASSERTED_TYPE(int sasCtx_ts, int supported_identity_type,
            int identity_type) {
        // True only when the context mask is positive and has the IDENTITYASSERTION bit, and the
        // supported mask is positive and shares a bit with identity_type. Example: sasCtx_ts
        // 0x400, supported 0x6 and identity_type 0x2 give true.
        return (sasCtx_ts > 0
                && ((sasCtx_ts & IDENTITYASSERTION) != 0)
                && supported_identity_type > 0 && ((supported_identity_type & identity_type) != 0));
    }

   // checks whether the target requires the client to establish trust (username/password).
    public static boolean TA_GSSUP_TOKEN(int sasCtx_tr) {
        // True when the mask is positive and has the ESTABLISHTRUSTINCLIENT bit; 0x60 passes,
        // while 0x20 alone fails.
        return (sasCtx_tr > 0 && ((sasCtx_tr & ESTABLISHTRUSTINCLIENT) != 0));
    }

    public String               username;
    public String               password;

    /*------------------------------------------------------------ 
     *  Implementation 
     *------------------------------------------------------------*/ 

    public static FastRandom _seedFactory = new FastRandom();

    private static FastThreadLocal _current = new FastThreadLocal();
}
