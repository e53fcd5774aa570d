/*
 * Lists this connector package's component classes, including MessageListener and
 * MessageListenerType, in one static array.
 */
package com.sybase.djc.connector;

public abstract class PackageInfo {

    public static final Class[] components = {
		ConnectionFactory.class,
		ConnectionFactoryType.class,
		ConnectorManager.class,
		BootstrapContextImpl.class,
		ConnectorLog.class,
		ConnSecurityManager.class,
		MessageListener.class,
		MessageListenerType.class,
		JcaRecoveryTask.class
    };
}
