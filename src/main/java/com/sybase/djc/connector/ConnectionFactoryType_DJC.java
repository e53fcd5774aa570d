/*
 * Final concrete subclass of ConnectionFactoryType, adding no members of its own.
 */
package com.sybase.djc.connector;

public final class ConnectionFactoryType_DJC extends ConnectionFactoryType {

}
