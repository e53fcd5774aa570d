/*
 * Holds an empty attribute array for ScheduledTask, so this factory contributes no attributes.
 */
package com.sybase.djc.scheduler;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class ScheduledTask$DA extends AttributeFactory
{
    public static final Attribute attributes[] =  {
    
    };

}
