package com.sybase.djc.ant.help;

import com.sybase.djc.properties.StringProperty;

/**
 * Help metadata for asynchronous invocation. Both properties are registered under
 * AsynchronousPropertyHelp.class, and the field names do not match their keys.
 */
public class AsynchronousPropertyHelp
{

    /**
     * Keyed "queue"; the default value is the empty string.
     */
    public static final StringProperty typeProperty            = new StringProperty(AsynchronousPropertyHelp.class,"queue")
                                                                        .displayName("Asynchronous Queue")
                                                                        .defaultValue("");

    /**
     * Keyed "method"; shown only while the queue property equals its empty default.
     */
    public static final StringProperty auditDenyProperty       = new StringProperty(AsynchronousPropertyHelp.class,"method")
                                                                        .displayName("Asynchronous Method Signature")
                                                                        .displayOnlyIf(typeProperty,"");


}
