/*
 * Final subclass that adds nothing to ConnSecurityManager's behavior.
 */
package com.sybase.djc.connector;

public final class ConnSecurityManager_DJC extends ConnSecurityManager {

}
