/*
 * A final, concrete subclass of UndeployTool that adds no members and inherits all of its
 * behaviour.
 */
package com.sybase.djc.deploy;

public final class UndeployTool_DJC extends UndeployTool
{
}
