/*
 * Final subclass of DeployTool that adds no members and inherits everything.
 */
package com.sybase.djc.deploy;

public final class DeployTool_DJC extends DeployTool {


}
