/*
 * Publishes a fixed static array of nine classes from this package, including the CDR and object
 * stream classes and SSLSocketListenerLog.
 */
package com.sybase.djc.rmi.iiop;

public abstract class PackageInfo
{
    public static final Class components[] = {
        CdrInputStream.class,
        CdrOutputStream.class,
        SimpleObjectInputStream.class,
        SimpleObjectOutputStream.class,
        ObjectInputStream.class,
        ObjectOutputStream.class,
        ObjectRef.class,
        ValueType.class,
        SSLSocketListenerLog.class
    };
}
