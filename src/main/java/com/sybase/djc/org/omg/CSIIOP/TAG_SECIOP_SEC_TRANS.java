package com.sybase.djc.org.omg.CSIIOP;

/** 
* com/sybase/djc/org/omg/CSIIOP/TAG_SECIOP_SEC_TRANS.java 
*/


//  The TAG_SECIOP_SEC_TRANS component indicates that the CSIv2
//  protocol SECIOP will be used and the characteristics of the SECIOP
//  protocol.
public interface TAG_SECIOP_SEC_TRANS {

    //  The associated tagged component type
    final public static int value = (int) (35L);
}
