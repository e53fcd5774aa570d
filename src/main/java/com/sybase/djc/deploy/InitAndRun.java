/*
 * Contract for a step that first receives a parameter list and DeployModuleInfo, then runs.
 */
package com.sybase.djc.deploy;

import java.util.List;

public interface InitAndRun {

    public void init(List parameters, DeployModuleInfo info);

    public void run();

}
