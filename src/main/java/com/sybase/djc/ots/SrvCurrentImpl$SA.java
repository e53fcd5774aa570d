package com.sybase.djc.ots;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;
import com.sybase.djc.org.omg.CosTransactions.Current;

/**
 * Declares the class as a shared object exposed through the CosTransactions Current interface.
 */
public class SrvCurrentImpl$SA extends AttributeFactory
{
    /**
     * This repository id must match the one the skeleton sets on the object reference it builds.
     */
    public static final Attribute[] attributes =
    {
        SharedObject(),
        RemoteInterface().value(Current.class).id("IDL:omg.org/CosTransactions/Current:1.0")
    };
}
