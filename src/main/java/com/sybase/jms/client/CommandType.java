/*
 * Common interface for commands exchanged between client and server; each command's getType
 * returns one of the codes below, which CommandTypeHelper writes as a single octet to choose the
 * decoder.
 */
package com.sybase.jms.client;

import com.sybase.djc.rmi.iiop.FastIO;

import java.io.Serializable;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Type descriptor for commands. Transported between client and server.<br/>
 */
public interface CommandType extends Serializable, IDLEntity, FastIO {

	public static final int ACKNOWLEDGE = 1;

	public static final int FORGET = 2;

	public static final int PUBLISH = 3;

	public static final int SEND = 4;

	public static final int TRANSACTION = 5;

	public static final int SUBSCRIBE = 6;

	public static final int UNSUBSCRIBE = 7;

	public static final int ADD = 8;

	public static final int REMOVE = 9;

	public int getType();

}
