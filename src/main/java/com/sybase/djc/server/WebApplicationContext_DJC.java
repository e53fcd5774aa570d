/*
 * Concrete, final WebApplicationContext subclass that adds nothing to the inherited behavior.
 */
package com.sybase.djc.server;

public final class WebApplicationContext_DJC extends WebApplicationContext {

}
