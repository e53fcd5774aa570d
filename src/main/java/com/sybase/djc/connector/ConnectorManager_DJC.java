/*
 * A final concrete subclass of the abstract ConnectorManager that adds no members.
 */
package com.sybase.djc.connector;

public final class ConnectorManager_DJC extends ConnectorManager
{
}
