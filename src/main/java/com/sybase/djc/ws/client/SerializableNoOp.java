/*
 * A shared NoOp callback instance that also implements Serializable.
 */
package com.sybase.djc.ws.client;

import java.io.Serializable;

import net.sf.cglib.proxy.NoOp;

public class SerializableNoOp implements NoOp, Serializable
{
    public static final NoOp INSTANCE = new SerializableNoOp()
    {
    };
}
