/*
 * Ant task that sets a named project property to "true" when the project defines a target with a
 * given name. It checks both attributes and the project first, then scans every key of the
 * project's target table.
 */
package com.sybase.djc.ant;

import java.util.Enumeration;
import java.util.Hashtable;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Project;
import org.apache.tools.ant.Task;

public class TargetExistsTask extends Task {

    public TargetExistsTask() {
    }

    public void setProperty(String property) {
        this._property = property;
    }

    public void setTarget(String target) {
        this._target = target;
    }

    /**
     * Both attributes must be non-empty. When no target matches, the property is left untouched
     * rather than set to false.
     */
    public void execute() throws BuildException {
        if (this._target == null || this._target.length() == 0) {
            throw new BuildException("No target name specified.");
        }
        if (this._property == null || this._property.length() == 0) {
            throw new BuildException("No property name specified.");
        }
        Project proj = getProject();
        if (proj == null) {
            throw new BuildException("No project found.");
        }
        else {
            Hashtable targetTable = proj.getTargets();
            if (targetTable == null) {
                throw new BuildException("No targets found in the current project.");
            }
            Enumeration keyEnum = targetTable.keys();
            String key = "";
            if (keyEnum == null) {
                throw new BuildException("No targets found in the current project.");
            }
            // Each key is compared exactly, case included, so a target named Build does not match
            // build.
            while (keyEnum.hasMoreElements()) { 
                key = (String)keyEnum.nextElement();
                if (key.equals(this._target)) {
                    proj.setProperty(this._property, "true");
                }
            }
            
        }

    }    
    private String _target;
    private String _property;
}
