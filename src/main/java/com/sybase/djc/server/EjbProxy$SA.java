/*
 * Declares three log-method attributes, one for each info method that takes a parent server name.
 * Each pairs the method signature with a message template that fills in ${parent}.
 */
package com.sybase.djc.server;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class EjbProxy$SA extends AttributeFactory
{
    public static final Attribute[] attributes = new Attribute[]{
        LogMethod("infoWaitingForParent(java.lang.String parent)")
        .message("Waiting for parent server: ${parent}"),
        LogMethod("infoParentHasStopped(java.lang.String parent)")
        .message("Parent server has stopped: ${parent}"),
        LogMethod("infoParentNotRunning(java.lang.String parent)")
        .message("Parent server not running: ${parent}"),
    };
}
