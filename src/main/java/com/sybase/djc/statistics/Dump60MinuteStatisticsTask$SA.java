package com.sybase.djc.statistics;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

/**
 * Lists one component attribute, SharedObject, and one method attribute: logging on infoWriting
 * with the message "Writing ${file}".
 */
public class Dump60MinuteStatisticsTask$SA extends AttributeFactory {

    public static final Attribute[] attributes = {
        // --- Component attributes begin here ---
        SharedObject(),
        // --- Method attributes begin here ---
        LogMethod ("infoWriting(java.lang.String file)").message("Writing ${file}"),
    };
}
