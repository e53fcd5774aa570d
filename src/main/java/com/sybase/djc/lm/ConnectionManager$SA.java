/*
 * Pairs ConnectionManager's two abstract message methods, each named by its full signature, with a
 * text template. Each ${name} placeholder names a parameter of that method, and
 * ConnectionManager_DJC builds the same text from the format template.
 */
package com.sybase.djc.lm;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class ConnectionManager$SA extends AttributeFactory {

    public static final Attribute[] attributes = {
        AttributeFactory.FormatMethod(
            "formatMaxConnectionsExceed(java.lang.String protocol, java.lang.String max)")
        .format("The number of max connections for protocol '${protocol}' has exceeded '${max}."),
        AttributeFactory.LogMethod(
            "errorAttemptingToRemoveConnectionWhenNoneArePresent(java.lang.String protocol)")
        .message("Attempting to remove an '${protocol}' connection when none are present.")
        };
}
