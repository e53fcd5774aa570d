/*
 * Supplies a one-element attribute array for TaskScheduler, built by the SharedObject() call
 * inherited from AttributeFactory.
 */
package com.sybase.djc.scheduler;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class TaskScheduler$SA extends AttributeFactory
{
    public static final Attribute[] attributes =
            {
                SharedObject()
            };

}
