/*
 * Supplies an empty attribute array for TaskScheduler, so no attributes are listed here.
 */
package com.sybase.djc.scheduler;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class TaskScheduler$DA extends AttributeFactory
{
    public static final Attribute[] attributes =
            {
            };

}
