/*
 * Runs a child Ant build like the standard Ant task, but skips it silently when the project
 * property named by execUnless is set, or when undeployChild is on and the named build file is
 * missing from the home config directory.
 */
package com.sybase.djc.ant;

import com.sybase.djc.properties.SystemProperties;

import java.io.File;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.taskdefs.Ant;

public class DjcAnt extends Ant {

    private String unless = null;
    private String execUnless = null;
    private String antFile = null;
    private boolean undeployChild = false;

    public DjcAnt() {
    }

    /**
     * With undeployChild on, the missing-file check returns before the property check is reached.
     */
    public void execute() throws BuildException {
        if (undeployChild && antFile != null) {
            String antComponentPath = SystemProperties.getHome() + "/config/" + antFile;
            File file = new File(antComponentPath);
            if (!file.exists()) {
                return;
            }
        }
        String val = getProject().getProperty(execUnless);
        if (val == null) {
            super.setAntfile(antFile);
            super.execute();
        }
    }

    public void setExecUnless(String value) {
        execUnless = value;
    }

    /**
     * Keeps the name instead of passing it on, so execute can test the file before handing it to
     * the parent task.
     */
    public void setAntfile(String name) {
        antFile = name;
    }

    public void setUndeployChild(boolean x) {
        undeployChild = x;
    }
}
