/*
 * Attribute factory for ScheduledTaskAdminLog$SA; its attributes array is empty.
 */
package com.sybase.djc.scheduler.admin;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class ScheduledTaskAdminLog$SA extends AttributeFactory {
	
	public final static Attribute[] attributes = new Attribute[] {
	};

}
