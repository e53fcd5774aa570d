/*
 * Re-exports the client initial context factory under this package, adding nothing.
 */
package com.sybase.jms;

public class InitialContextFactory extends
		com.sybase.jms.client.InitialContextFactory {
}
