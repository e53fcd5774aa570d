/*
 * Loads an Ant build file into one Project at construction, logging at info level to standard
 * output and standard error. It then runs named targets from that parsed project on request.
 */
package com.sybase.djc.deploy;

import java.io.File;
import java.util.Vector;

import org.apache.tools.ant.DefaultLogger;
import org.apache.tools.ant.Project;
import org.apache.tools.ant.ProjectHelper;

/** Runs Ant
 */
public class AntHelper {

	Project _proj = new Project();

	public AntHelper(String script) {
		DefaultLogger log = new DefaultLogger();
		log.setErrorPrintStream(System.err);
		log.setOutputPrintStream(System.out);
		log.setMessageOutputLevel(Project.MSG_INFO);
		_proj.addBuildListener(log);
		_proj.setProperty("ant.file", script);
		_proj.init();
		ProjectHelper phelper = ProjectHelper.getProjectHelper();
		_proj.addReference("ant.projectHelper", phelper);
		phelper.parse(_proj, new File(script));
	}

	/**
	 * Runs the listed targets in order against the project parsed in the constructor.
	 */
	public void runTargets(Vector targets) {
		_proj.executeTargets(targets);
	}

	public void runTarget(String target) {
		_proj.executeTarget(target);
	}
}
