/*
 * Final subclass that adds nothing to BootstrapContextImpl's behavior.
 */
package com.sybase.djc.connector;

public final class BootstrapContextImpl_DJC extends BootstrapContextImpl {

}
