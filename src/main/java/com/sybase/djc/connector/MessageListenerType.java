/*
 * Declares the repository property descriptors for a message listener type: the resource adapter
 * it uses, plus the listener interface and activation specification class names.
 */
package com.sybase.djc.connector;

import com.sybase.djc.properties.StringProperty;

public abstract class MessageListenerType {
	
	/**
	 * Required and read-only, with legal values drawn from ResourceAdapter entries;
	 * MessageListener reads it to find the adapter's properties.
	 */
	public static final StringProperty resourceAdapterProperty =
		new StringProperty(MessageListenerType.class, "resourceAdapter")
			.displayName("Resource Adapter")
			.legalValues(ResourceAdapter.class)
			.readOnly()
			.required()
			.sortOrder(1)
			.consoleHelp("Specifies the name of the ResourceAdapter for this MessageListenerType.");
	
	public static final StringProperty messageListenerInterfaceProperty =
		new StringProperty(MessageListenerType.class, "messageListenerInterface")
			.displayName("Message Listener Interface")
			.readOnly()
			.sortOrder(3)
			.consoleHelp("Specifies the fully qualified java class for the Message Listener Interface.");
	
	public static final StringProperty activationSpecificationClassProperty =
		new StringProperty(MessageListenerType.class, "activationSpecificationClass")
			.displayName("Activation Specification Class")
			.readOnly()
			.sortOrder(4)
			.consoleHelp("Specifies the fully qualified java class for the Activation Specification Class.");

} // MessageListenerType
