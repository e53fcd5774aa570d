package com.sybase.djc.org.omg.CSIIOP;

/** 
* com/sybase/djc/org/omg/CSIIOP/TAG_TLS_SEC_TRANS.java 
*/


//  The TAG_TLS_SEC_TRANS component indicates the characteristics of
//  the TLS Secure Transport protocol.
public interface TAG_TLS_SEC_TRANS {

    //  The associated tagged component type 
    final public static int value = (int) (36L);
}
