/*
 * Abstract holder whose public components array lists six classes of this package, such as
 * DeployTool and UndeployTool.
 */
package com.sybase.djc.deploy;

public abstract class PackageInfo 
{
    public static final Class[] components = new Class[] {


            AutoDeployTask.class,


            DeployTool.class,


            DeployToolLog.class,


            UndeployTool.class,


            UndeployToolLog.class,


            BindTableInfo.class,

    };

}
