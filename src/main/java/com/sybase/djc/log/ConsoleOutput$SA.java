/*
 * Declares the ConsoleOutput component's attributes. It marks the component as a shared object and
 * declares infoPrintLine as a log method whose message is just the line passed in.
 */
package com.sybase.djc.log;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class ConsoleOutput$SA extends AttributeFactory
{
    public static final Attribute[] attributes = {
    /*
     *: component: com.sybase.djc.log.ConsoleOutput
     */
    SharedObject(),
    /*
     *: component: com.sybase.djc.log.ConsoleOutput
     *: method: infoPrintLine
     */
    LogMethod("infoPrintLine(java.lang.String line)")
      .message("${line}")
    };
}
