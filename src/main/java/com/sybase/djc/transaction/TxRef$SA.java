/*
 * Marks TxRef as a shared object and gives the text for its two log methods, with ${file} filled
 * from infoWriting's argument.
 */
package com.sybase.djc.transaction;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class TxRef$SA extends AttributeFactory {
    public static final Attribute[] attributes ={
        SharedObject(),

        LogMethod("warnNotEnabled()")
            .message("txRef was not enabled, log cannot be written"),

        LogMethod("infoWriting(java.lang.String file)")
            .message("Writing ${file}")

    };
}
