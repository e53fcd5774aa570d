/*
 * Attaches attributes to SocketListener methods: getInstanceProperties, getInstanceName and
 * toString are marked DelegateToNewInstanceIfRemoved, the same three methods SocketListener_DJC
 * forwards once refreshed, and the warning method gets a log message template that fills in
 * ${name} and ${max}.
 */
package com.sybase.djc.server;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class SocketListener$SA extends AttributeFactory
{
	public static final Attribute[] attributes = new Attribute[]{
		// getInstanceProperties
		AttributeFactory.DelegateToNewInstanceIfRemoved("getInstanceProperties()"),
		// getInstanceName
		AttributeFactory.DelegateToNewInstanceIfRemoved("getInstanceName()"),
		// toString
		AttributeFactory.DelegateToNewInstanceIfRemoved("toString()"),
		AttributeFactory.LogMethod("warningUnlimitedThreadsNotSupported(java.lang.String name, int max)").message("The listener ${name} does not support an unlimited number of threads.  Using ${max} as the maximum."),
		};
	}
