/*
 * Supplies an empty attribute array, so this factory adds nothing to PartitionLock.
 */
package com.sybase.djc.server;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

@SuppressWarnings("all")
public class PartitionLock$DA extends AttributeFactory
{
	public static final Attribute[] attributes = {
	};
}
