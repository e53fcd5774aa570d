/*
 * A serializable pair of a first message key and a batch size.
 */
package com.sybase.jms.client;

public class KeyBatch implements java.io.Serializable, org.omg.CORBA.portable.IDLEntity, com.sybase.djc.rmi.iiop.FastIO {

	public MessageKey firstKey;
	public int batchSize;
}
