/*
 * Declares the repository property descriptors for a resource adapter: its implementation class,
 * transaction support, authentication mechanisms, security permissions, reauthentication flag and
 * administered objects. The fields carry display, ordering and validation metadata only, while
 * MessageListener reads an adapter's stored values by name and merges its config-prop entries.
 */
package com.sybase.djc.connector;

import com.sybase.djc.properties.BooleanProperty;
import com.sybase.djc.properties.StringProperty;

public abstract class ResourceAdapter {
	
	public static final StringProperty resourceAdapterClassProperty =
		new StringProperty(ResourceAdapter.class, "resourceAdapterClass")
			.displayName("Resource Adapter Class")
			.required()
			.sortOrder(1)
			.consoleHelp("Specifies the fully qualified java class for the ResourceAdapter.");

	/**
	 * Stored values are the keys before each equals sign, e.g. LocalTransaction, which is shown as
	 * Local Transaction; the default is NoTransaction.
	 */
	public static final StringProperty transactionSupportProperty =
		new StringProperty(ResourceAdapter.class, "transactionSupport")
			.displayName("Transaction Support")
			.defaultValue("NoTransaction")
			.legalValues("NoTransaction=No Transaction," +
						 "LocalTransaction=Local Transaction," +
						 "XATransaction=XA Transaction")
			.required()
			.sortOrder(2)
			.consoleHelp("Specifies the Transaction Support for this ResourceAdapter.");

	/**
	 * Free text with no legal values and no required mark.
	 */
	public static final StringProperty authenticationMechanismsProperty =
		new StringProperty(ResourceAdapter.class, "authenticationMechanisms")
			.displayName("Authentication Mechanisms")
			.sortOrder(3)
			.consoleHelp("Specifies a list of the Authentication Mechanisms used by this ResourceAdapter.");
	
	public static final StringProperty securityPermissionsProperty =
		new StringProperty(ResourceAdapter.class, "securityPermissions")
			.displayName("Security Permissions")
			.sortOrder(4)
			.consoleHelp("Specifies a list of the Security Permissions used by this ResourceAdapter.");

	/**
	 * Boolean flag with no default value and no required mark.
	 */
	public static final BooleanProperty reauthenticationSupportProperty =
		new BooleanProperty(ResourceAdapter.class, "reauthenticationSupport")
			.displayName("Reauthentication Support")
			.sortOrder(5)
			.consoleHelp("Specifies whether or not the Resource Adapter implementation " +
						 "supports re-authentication of existing Managed Connection instances.");
		
	public static final StringProperty adminObjectsProperty =
		new StringProperty(ResourceAdapter.class, "adminObjects")
			.displayName("Administered Objects")
			.sortOrder(6)
			.consoleHelp("Specifies a list of the Administered Objects used by this ResourceAdapter.");	
	
}
