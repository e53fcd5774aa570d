/*
 * Attributes for WebService: abstract methods delegate to service(), and exceptions from
 * init(String) and service() are logged.
 */
package com.sybase.djc.ws.client;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class WebService$SA extends AttributeFactory
{
	public static final Attribute[] attributes =
		new Attribute[] {
			AttributeFactory.DelegateAbstractMethods().to("service()"),
			AttributeFactory.LogExceptions("init(java.lang.String name)"),
			AttributeFactory.LogExceptions("service()") };
}
