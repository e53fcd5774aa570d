/*
 * Ant task that logs each target the current project knows, one line per target, giving its name
 * and the Target object's string form.
 */
package com.sybase.djc.ant;

import java.util.Enumeration;
import java.util.Hashtable;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Project;
import org.apache.tools.ant.Target;
import org.apache.tools.ant.Task;

/**
 * ProjectInfoTask is an ant task to be used to report the ant targets found by ant for execution
 * <br>
 */
public class ProjectInfoTask extends Task {
    
    public void execute() throws BuildException {
    
        Project proj = getProject();
        
        if (proj != null) {
            // The null checks on the project, table, enumeration and each key let the task finish
            // without logging instead of failing when any of them is missing.
            Hashtable targetTable = proj.getTargets(); 
            if (targetTable != null) {
                // Hashtable keys come out in no defined order, so the log order of targets can
                // differ from the order in the build file.
                Enumeration keyEnum = targetTable.keys();
                String targetName = "";
                Target target = null;
                
                while (keyEnum != null && keyEnum.hasMoreElements() ) {
                    targetName = (String)keyEnum.nextElement();
                    if (targetName != null) {
                        target = (Target)targetTable.get(targetName);
                        log("Target Name: " + targetName 
                                + ", Target: " + target);
                    }
                }
            } 
        }
    }
}
