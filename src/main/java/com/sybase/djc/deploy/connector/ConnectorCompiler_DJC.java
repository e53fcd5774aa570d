/*
 * Final subclass of ConnectorCompiler that declares no members of its own.
 */
package com.sybase.djc.deploy.connector;

public final class ConnectorCompiler_DJC extends ConnectorCompiler {
}
